/*
 * Shows a grid of product cards and opens a product detail screen when a card is tapped.
 * onBindViewHolder fills each card from the list entry at its position and strikes through the
 * original price. Each holder keeps the same list the adapter shows. Its click handler looks up
 * the tapped entry, packs its fields into a Bundle under the keys detail_product_fragment reads,
 * and replaces main_container with that fragment on the back stack.
 */
package com.example.asifkhan.layout2;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class detailRecyclerView extends RecyclerView.Adapter<detailRecyclerView.myHolder> {

    Context context;
    /**
     * The constructor replaces this default with the caller's list. That is the same object
     * detailFirebaseClient clears and refills, and every holder also holds it.
     */
    ArrayList<information> data =  new ArrayList<>();
    MainActivity mainActivity;

    public detailRecyclerView(Context context, ArrayList<information> data,MainActivity mainActivity){
        this.mainActivity=mainActivity;
        this.context=context;
        this.data=data;
    }

    @Override
    public myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_fragment_model,parent,false);
        myHolder holder = new myHolder(v,context,data);
        return holder;

    }

    @Override
    public void onBindViewHolder(final myHolder holder, int position) {

        // The image is loaded through picassoImage, while the text views take the record's strings
        // as they are.
        picassoImage.downloadImage(context,data.get(position).getProImg(),holder.img);
        holder.proName.setText(data.get(position).getProName());
        holder.proDis.setText(data.get(position).getProDis());
        // ORs the strike-through flag into the existing paint flags, so the view keeps its other
        // flags, and setting it again on a recycled card changes nothing.
        holder.proDis.setPaintFlags(holder.proDis.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
        holder.proPrice.setText(data.get(position).getProPrice());
        holder.proDisPer.setText(data.get(position).getProDisPer());
        holder.compName.setText(data.get(position).getCompName());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the card's views plus the shared list, and handles taps on the whole card.
     */
    public class myHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView proName;
        TextView proDis;
        TextView proPrice;
        TextView proDisPer;
        TextView compName;
        ImageView img;
        Context context;
        ArrayList<information> data;


        FragmentTransaction transaction;


        public myHolder(View itemView,Context context,ArrayList<information> data) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.context=context;
            this.data=data;
            transaction = mainActivity.getSupportFragmentManager().beginTransaction();
            compName = (TextView) itemView.findViewById(R.id.compName);
            proName = (TextView) itemView.findViewById(R.id.proName);
            proDis = (TextView) itemView.findViewById(R.id.proDis);
            proPrice = (TextView) itemView.findViewById(R.id.proPrice);
            proDisPer = (TextView) itemView.findViewById(R.id.proDisPer);

            img = (ImageView) itemView.findViewById(R.id.proImg);
        }

        @Override
        public void onClick(View view) {
            int pos = getAdapterPosition();
            // a row tapped while a new adapter replaces this one has no position left
            if (pos == RecyclerView.NO_POSITION) return;
            // The adapter position indexes the holder's list reference, which is the adapter's own
            // list, so position and entry agree.
            information info = this.data.get(pos);
            detail_product_fragment fragment = new detail_product_fragment();
            // These keys must match the ones detail_product_fragment reads from its arguments.
            Bundle bundle = new Bundle();
            bundle.putString("price",info.getProPrice());
            bundle.putString("priceDis",info.getProDis());
            bundle.putString("image",info.getProImg());
            bundle.putString("percent",info.getProDisPer());
            bundle.putString("specs",info.getSpecs());
            bundle.putString("prodName",info.getProName());
            bundle.putString("proComp",info.getCompName());
            bundle.putString("category",info.getCategory());
            bundle.putString("subCategory",info.getSubCategory());
            fragment.setArguments(bundle);

            // a transaction can only be committed once, so start a new one per click
            transaction = mainActivity.getSupportFragmentManager().beginTransaction();
            // addToBackStack lets Back return from the detail screen to this grid.
            transaction.replace(R.id.main_container,fragment).addToBackStack(null).commit();

        }
    }
}

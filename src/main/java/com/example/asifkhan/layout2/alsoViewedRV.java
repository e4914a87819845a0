/*
 * Shows up to six product records in a list and opens a product detail screen when a row is
 * tapped. Each row is filled from an information record, and its image is loaded through
 * picassoImage.downloadImage. The holder reads the same list the adapter binds from, so a tapped
 * position maps to the record shown in that row. A tap copies the record's fields into a Bundle
 * for detail_product_fragment and swaps it into main_container, with a back stack entry so Back
 * returns here.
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

public class alsoViewedRV extends RecyclerView.Adapter<alsoViewedRV.myHolder> {

    Context context;
    /**
     * The empty list made here is replaced in the constructor, which keeps a reference to the
     * caller's list rather than a copy.
     */
    ArrayList<information> data =new ArrayList<information>();
    MainActivity mainActivity;

    public alsoViewedRV(Context context, ArrayList<information> data,MainActivity mainActivity){
        this.mainActivity=mainActivity;
        this.context=context;
        this.data=data;

    }

    @Override
    public myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        View v=inflater.inflate(R.layout.detail_fragment_model,parent,false);
        // The holder gets the adapter's own list, so onClick looks up the same record that
        // onBindViewHolder showed at that position.
        myHolder holder=new myHolder(v,context,data);
        return holder;
    }

    @Override
    public void onBindViewHolder(myHolder holder, final int position) {
        picassoImage.downloadImage(context,data.get(position).getProImg(),holder.img);
        holder.proName.setText(data.get(position).getProName());
        holder.proDis.setText(data.get(position).getProDis());
        // OR keeps the view's other paint flags and only adds strike-through; because holders are
        // recycled, setting it again on every bind does no harm.
        holder.proDis.setPaintFlags(holder.proDis.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        holder.proPrice.setText(data.get(position).getProPrice());
        holder.proDisPer.setText(data.get(position).getProDisPer());
        holder.compName.setText(data.get(position).getCompName());
    }

    /**
     * Example: 4 records give 4 rows and 10 records give 6, so positions 6 and above are never
     * bound or clicked.
     */
    @Override
    public int getItemCount() {
        // show at most six items
        return (data.size()<6)? data.size() :6;
    }

    public class myHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Context context;
        ArrayList<information> data =new ArrayList<information>();
        TextView proName, proDis, proPrice, proDisPer, compName;
        FragmentTransaction transaction;
        ImageView img;
        public myHolder(View itemView,Context context,ArrayList<information> data) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.context=context;
            this.data=data;

            this.transaction= mainActivity.getSupportFragmentManager().beginTransaction();

            compName= (TextView) itemView.findViewById(R.id.compName);
            proName= (TextView) itemView.findViewById(R.id.proName);
            proDis= (TextView) itemView.findViewById(R.id.proDis);
            proPrice= (TextView) itemView.findViewById(R.id.proPrice);
            proDisPer= (TextView) itemView.findViewById(R.id.proDisPer);
            img= (ImageView) itemView.findViewById(R.id.proImg);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place in the adapter, which can differ
            // from the position it was bound at.
            int pos=getAdapterPosition();
            // a row tapped while a new adapter replaces this one has no position left
            if (pos == RecyclerView.NO_POSITION) return;
            // Indexes the shared list, so the detail screen gets the same record the row displays.
            information info=data.get(pos);
            detail_product_fragment fragment=new detail_product_fragment();
            Bundle bundle=new Bundle();
            bundle.putString("price",info.getProPrice());
            bundle.putString("priceDis",info.getProDis());
            bundle.putString("image",info.getProImg());
            bundle.putString("percent",info.proDisPer);
            bundle.putString("specs",info.getSpecs());
            bundle.putString("prodName",info.getProName());
            bundle.putString("proComp",info.getCompName());
            bundle.putString("category",info.getCategory());
            bundle.putString("subCategory",info.getSubCategory());

            // The arguments are set before the commit, so the fragment can read them when it is
            // created.
            fragment.setArguments(bundle);
            // a transaction can only be committed once, so start a new one per click
            transaction = mainActivity.getSupportFragmentManager().beginTransaction();
            // replace drops whatever fragment main_container held, and addToBackStack(null) lets
            // Back restore it.
            transaction.replace(R.id.main_container, fragment).addToBackStack(null).commit();
        }
    }
}

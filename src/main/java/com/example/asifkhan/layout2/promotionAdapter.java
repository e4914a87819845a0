/*
 * Shows a list of promotions, one promotion_model row each, with the name, the offer text and an
 * image loaded through picassoImage. Each row's holder listens for its own clicks. A click reads
 * the row's adapter position and puts a fixed parent and child category into a Bundle. It then
 * swaps a new detail_fragment carrying that Bundle into main_container of the given MainActivity
 * and adds the swap to the back stack. getItemCount and onBindViewHolder both read the caller's
 * list as it stands.
 */
package com.example.asifkhan.layout2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class promotionAdapter extends RecyclerView.Adapter<promotionAdapter.myHolder> {
    ArrayList<information> data = new ArrayList<>();
    Context context;
    MainActivity mainActivity;

    /**
     * Keeps the caller's own list in place of the empty one from the field initializer, so later
     * changes to that list show once the adapter is notified.
     */
    public promotionAdapter(ArrayList<information> data, Context context, MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.data = data;
        this.context = context;

    }

    @Override
    public myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotion_model, parent, false);
        myHolder h = new myHolder(v);
        return h;
    }

    @Override
    public void onBindViewHolder(myHolder holder, final int position) {
        // RecyclerView passes only positions from 0 to data.size() - 1, the count getItemCount
        // reports.
        holder.promoName.setText(data.get(position).getPromoName());
        holder.promoOffer.setText(data.get(position).getPromoOffer());
        picassoImage.downloadImage(context, data.get(position).getPromoPic(), holder.promoImg);


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class myHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView promoName;
        TextView promoOffer;
        FragmentTransaction transaction;
        ImageView promoImg;

        public myHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            transaction = mainActivity.getSupportFragmentManager().beginTransaction();
            promoOffer = (TextView) itemView.findViewById(R.id.promoOffer);
            promoName = (TextView) itemView.findViewById(R.id.promoName);
            promoImg = (ImageView) itemView.findViewById(R.id.promoImg);

        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            Bundle bundle = new Bundle();
            detail_fragment fragment = new detail_fragment();

            // Only rows 0 and 1 map to categories. Any other position, including
            // RecyclerView.NO_POSITION (-1) while the adapter is changing, leaves the bundle
            // empty, so detail_fragment gets no parentText or childText.
            if (pos == 0) {
                bundle.putString("parentText", "Women's Clothing");
                bundle.putString("childText", "Winter Wear");
            } else if (pos == 1) {
                bundle.putString("parentText", "Hair Care");
                bundle.putString("childText", "All");
            }
            fragment.setArguments(bundle);

            // a transaction can only be committed once, so start a new one per click
            transaction = mainActivity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_container, fragment)
                    .addToBackStack(null).commit();
        }
    }
}

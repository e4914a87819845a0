/*
 * Shows a list of information records as cards, each with an image, a name and a second text, and
 * turns a tap on a card into a detail_fragment screen. The adapter keeps the caller's list and the
 * MainActivity; the inner holder class uses that activity's fragment manager on click, replacing
 * main_container with detail_fragment and putting the change on the back stack. Which arguments
 * the fragment gets depends only on the tapped row's position, never on the record bound to that
 * row.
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

public class innerAdapter extends RecyclerView.Adapter<innerAdapter.innerHolder> {

    /**
     * The constructor replaces this empty list with the caller's, kept by reference rather than
     * copied.
     */
    ArrayList<information> data = new ArrayList<>();
    Context context;
    /**
     * Read by every holder, even during holder construction, to reach the fragment manager.
     */
    MainActivity mainActivity;

    public innerAdapter(Context context, ArrayList<information> data, MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.context = context;
        this.data = data;
    }

    @Override
    public innerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_single_card,null);
        innerHolder obj = new innerHolder(v);
        return obj;
    }

    @Override
    public void onBindViewHolder(innerHolder holder, int position) {
        // Image, name and second text come from the three shopCat fields; a null name or text
        // shows as an empty TextView.
        picassoImage.downloadImage(context,data.get(position).getShopCatPic(),holder.adpImg);
        holder.prodCat.setText(data.get(position).getShopCatName());
        holder.dis.setText(data.get(position).getShopCatDis());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * An inner, not static, class so each holder can read the adapter's mainActivity.
     */
    public class innerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Begun when the holder is created, so mainActivity must already be set before the first
         * holder is built.
         */
        FragmentTransaction transaction = mainActivity.getSupportFragmentManager().beginTransaction();
        ImageView adpImg;
        TextView dis,prodCat;

        public innerHolder(View itemView) {
            super(itemView);
            // The whole card is the click target; onClick asks for the adapter position at tap
            // time, so it follows rows that moved after binding.
            itemView.setOnClickListener(this);
            adpImg = (ImageView)itemView.findViewById(R.id.itemImages);
            dis = (TextView)itemView.findViewById(R.id.dis);
            prodCat = (TextView)itemView.findViewById(R.id.productCat);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            Bundle bundle = new Bundle();
            detail_fragment fragment = new detail_fragment();
            // Fixed table from row index to category: rows 0 to 6 each set parentText and
            // childText, e.g. a tap on row 1 opens detail_fragment with "Men's Accessories" and
            // "Watches". Any other position, including NO_POSITION (-1), leaves the bundle empty.
            // Cards match these categories only when data is in the same order.
            if(pos == 0 ){
                bundle.putString("parentText","Laptops");
                bundle.putString("childText","All");
            }
            else if(pos == 1 ){
                bundle.putString("parentText","Men's Accessories");
                bundle.putString("childText","Watches");
            }
            else if(pos == 2 ){
                bundle.putString("parentText","Cameras & Accessories");
                bundle.putString("childText","All");
            }
            else if(pos == 3 ){
                bundle.putString("parentText","Printers & Scanners");
                bundle.putString("childText","All");
            }
            else if(pos == 4 ){
                bundle.putString("parentText","Fitness");
                bundle.putString("childText","All");
            }
            else if(pos == 5 ){
                bundle.putString("parentText","Mobile Accessories");
                bundle.putString("childText","Earphones & Headsets");
            }
            else if(pos == 6 ){
                bundle.putString("parentText","Furniture");
                bundle.putString("childText","All");
            }
            fragment.setArguments(bundle);
            // a transaction can only be committed once, so start a new one per click
            transaction = mainActivity.getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment main_container holds; addToBackStack lets Back
            // return to the screen with this list.
            transaction.replace(R.id.main_container,fragment).addToBackStack(null).commit();
        }
    }
}

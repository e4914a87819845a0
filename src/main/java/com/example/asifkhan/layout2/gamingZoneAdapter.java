/*
 * Shows the gaming list as rows of zone text, deal text and picture, and turns a tap on the first
 * row into a detail screen. Rows are inflated from gaming_zone_model and bound by position from
 * the list passed in. Each holder listens for clicks on its whole row.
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

public class gamingZoneAdapter extends RecyclerView.Adapter<gamingZoneAdapter.myHolderZone> {

    Context c;
    ArrayList<information> data = new ArrayList<>();
    MainActivity mainActivity;


    public gamingZoneAdapter(ArrayList<information> data,Context c,MainActivity mainActivity){
        this.mainActivity = mainActivity;
        // The constructor replaces the default list with the caller's list itself, not a copy, so
        // getItemCount follows that list's current size.
        this.data = data;
        this.c = c;
    }

    @Override
    public myHolderZone onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gaming_zone_model,parent,false);

        myHolderZone h = new myHolderZone(v);
        return h;
    }

    @Override
    public void onBindViewHolder(myHolderZone holder, int position) {
        // The position indexes the same list that getItemCount measures, so every bound position
        // exists in data.
        holder.gmZone.setText(data.get(position).getGmZone());
        holder.gmDeals.setText(data.get(position).getGmDeal());
        picassoImage.downloadImage(c,data.get(position).getGmPic(),holder.gmImg);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class myHolderZone extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView gmZone;
        TextView gmDeals;
        ImageView gmImg;

        FragmentTransaction transaction;

        public myHolderZone(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            gmZone = (TextView) itemView.findViewById(R.id.gmzone);
            gmDeals = (TextView) itemView.findViewById(R.id.exDeals);
            gmImg = (ImageView) itemView.findViewById(R.id.gmId);
        }

        /**
         * getAdapterPosition returns the row's current index, or a negative value if the row is no
         * longer bound, in which case nothing happens. Only row 0 opens a detail_fragment with
         * fixed parent and child texts. That fragment is added to the back stack, so Back returns
         * to the list.
         */
        @Override
        public void onClick(View v) {

            int pos = getAdapterPosition();
            if(pos == 0){

                Bundle bundle = new Bundle();
                bundle.putString("parentText","Video Games & Consoles");
                bundle.putString("childText","Consoles");
                detail_fragment frag = new detail_fragment();
                frag.setArguments(bundle);

                // a transaction can only be committed once, so start a new one per click
                transaction = mainActivity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container,frag).addToBackStack(null).commit();
            }

        }
    }
}

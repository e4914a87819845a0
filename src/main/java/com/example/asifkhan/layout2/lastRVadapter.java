/*
 * Lists information records as sport cards, with an image, a name and an offer text, and opens
 * detail_fragment for the tapped card. It follows the same pattern as innerAdapter: the adapter
 * keeps the caller's list and the MainActivity, and the holder's onClick builds the fragment
 * arguments and commits a back-stacked replace of main_container. The arguments depend only on the
 * row position, with parentText always "Sports" and childText picked from a fixed table.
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

public class lastRVadapter extends RecyclerView.Adapter<lastRVadapter.lRV> {

    Context context;
    /**
     * Replaced by the constructor's list, which is shared with the caller rather than copied.
     */
    ArrayList<information> data = new ArrayList<>();
    /**
     * Must be non-null before the first holder is built, because each holder starts a transaction
     * from it at construction.
     */
    MainActivity mainActivity;

    public lastRVadapter(Context context, ArrayList<information> data, MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.context = context;
        this.data = data;
    }

    @Override
    public lRV onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_single_card,null);
        lRV obj = new lRV(v);
        return obj;
    }

    @Override
    public void onBindViewHolder(lRV holder, int position) {
        // Only the three sports fields are read; the same card layout serves innerAdapter with
        // different fields.
        picassoImage.downloadImage(context,data.get(position).getSportsPic(),holder.img);
        holder.sportsName.setText(data.get(position).getSportsName());
        holder.sportOffer.setText(data.get(position).getSportsOffer());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inner class so the click handler can reach the adapter's mainActivity.
     */
    public class lRV extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Created at construction, so mainActivity must be set first.
         */
        FragmentTransaction transaction = mainActivity.getSupportFragmentManager().beginTransaction();
        ImageView img;
        TextView sportsName,sportOffer;

        public lRV(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            img = (ImageView)itemView.findViewById(R.id.itemImages);
            // The sport name goes into the productCat view and the offer into dis, the same ids
            // innerAdapter fills with its category name and second text.
            sportsName = (TextView)itemView.findViewById(R.id.productCat);
            sportOffer = (TextView)itemView.findViewById(R.id.dis);
        }

        @Override
        public void onClick(View v) {
            // Position read at tap time, so it reflects the row's current place in the list.
            int pos = getAdapterPosition();
            Bundle bundle = new Bundle();
            detail_fragment fragment = new detail_fragment();
            // Rows 0 to 6 map to one sport each under "Sports", e.g. row 3 gives childText
            // "Football"; any other position, such as NO_POSITION (-1), sends an empty bundle. The
            // table assumes data lists the sports in this order.
            if(pos == 0 ){
                bundle.putString("parentText","Sports");
                bundle.putString("childText","Cycling");
            }
            else if(pos == 1 ){
                bundle.putString("parentText","Sports");
                bundle.putString("childText","Cricket");
            }
            else if(pos == 2 ){
                bundle.putString("parentText","Sports");
                bundle.putString("childText","Camping");
            }
            else if(pos == 3 ){
                bundle.putString("parentText","Sports");
                bundle.putString("childText","Football");
            }
            else if(pos == 4 ){
                bundle.putString("parentText","Sports");
                bundle.putString("childText","Squash");
            }
            else if(pos == 5 ){
                bundle.putString("parentText","Sports");
                bundle.putString("childText","Water Sports");
            }
            else if(pos == 6 ){
                bundle.putString("parentText","Sports");
                bundle.putString("childText","Basketball");
            }
            fragment.setArguments(bundle);
            // a transaction can only be committed once, so start a new one per click
            transaction = mainActivity.getSupportFragmentManager().beginTransaction();
            // Back-stacked, so Back returns from the detail screen to this list.
            transaction.replace(R.id.main_container,fragment).addToBackStack(null).commit();
        }
    }
}

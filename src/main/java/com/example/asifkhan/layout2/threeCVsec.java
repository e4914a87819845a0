/*
 * Shows a list of information objects as three_card_view rows, each with a sale text, a sale
 * discount text and an image loaded through picassoImage. Each holder acts as its own click
 * listener. A click maps the row's adapter position to a fixed parent and child category and
 * passes them in a Bundle to a new detail_fragment. That fragment then replaces main_container of
 * the given MainActivity and goes on the back stack. The adapter reads the caller's list directly,
 * so the list's size sets the row count.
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

public class threeCVsec extends RecyclerView.Adapter<threeCVsec.myHolder> {
    ArrayList<information> data = new ArrayList<>();
    Context c;
    MainActivity mainActivity;


    public threeCVsec(ArrayList<information> data, Context c, MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.data = data;
        this.c = c;
    }

    @Override
    public myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.three_card_view, parent, false);
        myHolder h = new myHolder(v);
        return h;
    }

    @Override
    public void onBindViewHolder(myHolder holder, int position) {
        // Puts getSaltxt, getSaldis and getThreeCVsecs into the mpwTxt, mpwdis and mOneimg views
        // of three_card_view, the same views threeCardClassAdapter fills from other getters.
        holder.saltxt.setText(data.get(position).getSaltxt());
        holder.saldis.setText(data.get(position).getSaldis());
        picassoImage.downloadImage(c, data.get(position).getThreeCVsecs(), holder.threeCVsecs);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class myHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView saltxt;
        TextView saldis;
        FragmentTransaction transaction;
        ImageView threeCVsecs;


        public myHolder(View itemView) {

            super(itemView);
            itemView.setOnClickListener(this);
            transaction = mainActivity.getSupportFragmentManager().beginTransaction();
            saltxt = (TextView)itemView.findViewById(R.id.mpwTxt);
            saldis = (TextView)itemView.findViewById(R.id.mpwdis);
            threeCVsecs = (ImageView) itemView.findViewById(R.id.mOneimg);

        }

        @Override
        public void onClick(View v) {
            detail_fragment fragment = new detail_fragment();
            Bundle bundle = new Bundle();
            int pos = getAdapterPosition();

            // Rows 0 to 2 each map to a category pair. Any other position, including NO_POSITION
            // (-1) while the adapter is changing, leaves the bundle empty, so detail_fragment gets
            // no parentText or childText.
            if (pos == 0) {
                bundle.putString("parentText", "Phones");
                bundle.putString("childText", "All");

            } else if (pos == 1) {
                bundle.putString("parentText", "Large Appliances");
                bundle.putString("childText", "All");

            } else if (pos == 2) {
                bundle.putString("parentText", "TVs, Audio & Video");
                bundle.putString("childText", "Televisions");

            }

            fragment.setArguments(bundle);
            // a transaction can only be committed once, so start a new one per click
            transaction = mainActivity.getSupportFragmentManager().beginTransaction();
            // addToBackStack(null) lets the back button return to the screen this fragment
            // replaced.
            transaction.replace(R.id.main_container, fragment)
                    .addToBackStack(null).commit();


        }
    }
}

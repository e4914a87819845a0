/*
 * Fills three_card_view rows from a list of information objects with a text, a discount text and
 * an image fetched through picassoImage. Each threeViewHolder is built with the adapter's context
 * and the same three root list instances, so all holders share those lists. A click reads the
 * holder's adapter position and picks a fixed parent and child category for positions 0 to 2. It
 * then shows a detail_fragment carrying them in main_container of the given MainActivity and adds
 * the change to the back stack.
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
import java.util.List;

public class threeCardClassAdapter extends RecyclerView.Adapter<threeCardClassAdapter.threeViewHolder> {

    ArrayList<information> data = new ArrayList<>();
    List<String> root = new ArrayList<>();
    List<String> root2 = new ArrayList<>();
    List<String> root3 = new ArrayList<>();
    Context context;
    MainActivity mainActivity;

    public threeCardClassAdapter(Context context, ArrayList<information> data, MainActivity mainActivity) {
        this.context = context;
        this.data = data;
        this.mainActivity = mainActivity;
    }

    @Override
    public threeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.three_card_view, parent, false);
        // The adapter passes its own root lists, not copies, so the holder's root fields drop
        // their initial empty lists and point at these shared ones.
        threeViewHolder obj = new threeViewHolder(v, context, root, root2, root3);
        return obj;
    }

    @Override
    public void onBindViewHolder(threeViewHolder holder, int position) {

        holder.mpwTxt.setText(data.get(position).getMpwtxt());
        holder.mpwDis.setText(data.get(position).getMpwdis());
        picassoImage.downloadImage(context, data.get(position).getThreeCVimg(), holder.img);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class threeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mpwTxt;
        TextView mpwDis;
        FragmentTransaction fragmentTransaction;
        List<String> root2 = new ArrayList<String>();
        List<String> root3 = new ArrayList<String>();
        List<String> root = new ArrayList<String>();
        Context context;
        ImageView img;

        public threeViewHolder(View itemView, Context context, List<String> root, List<String> root2, List<String> root3) {
            super(itemView);
            this.root3 = root3;
            this.context = context;
            this.root = root;
            this.root2 = root2;

            fragmentTransaction = mainActivity.getSupportFragmentManager().beginTransaction();
            itemView.setOnClickListener(this);

            mpwTxt = (TextView) itemView.findViewById(R.id.mpwTxt);
            mpwDis = (TextView) itemView.findViewById(R.id.mpwdis);
            img = (ImageView) itemView.findViewById(R.id.mOneimg);

        }

        @Override
        public void onClick(View view) {
            int pos = getAdapterPosition();
            Bundle bundle = new Bundle();

            // Positions past 2, or NO_POSITION (-1) when the row is no longer bound, leave the
            // bundle empty, and the detail_fragment opens with no category keys.
            if (pos == 0) {
                bundle.putString("parentText", "Men's Clothing");
                bundle.putString("childText", "All");
            } else if (pos == 1) {
                bundle.putString("parentText", "Fragrances");
                bundle.putString("childText", "All");
            } else if (pos == 2) {
                bundle.putString("parentText", "Women's Clothing");
                bundle.putString("childText", "All");
            }

            detail_fragment frag = new detail_fragment();
            frag.setArguments(bundle);
            // a transaction can only be committed once, so start a new one per click
            fragmentTransaction = mainActivity.getSupportFragmentManager().beginTransaction();
            // addToBackStack and replace only record steps on this transaction, and nothing runs
            // until commit on the next line, so their order here does not matter.
            fragmentTransaction.addToBackStack(null).replace(R.id.main_container, frag);
            fragmentTransaction.commit();
        }
    }
}

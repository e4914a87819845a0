/*
 * Binds a list of information items to card views in a RecyclerView, each card showing a picture,
 * a name and an offer, and opens a detail_fragment when a card is tapped. The holder reads the
 * tapped adapter position and maps it to a fixed pair of parentText and childText strings. The
 * MainActivity passed in supplies the fragment manager that swaps the fragment into main_container
 * and adds the change to the back stack.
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

public class FeaturedStoresAdapter extends RecyclerView.Adapter<FeaturedStoresAdapter.fStoresHolder>{
    /**
     * The constructor replaces this empty list with the caller's list reference, so later changes
     * to that list change what the adapter counts and binds.
     */
    ArrayList<information>data = new ArrayList<information>();
    Context context;
    MainActivity mainActivity;
    public FeaturedStoresAdapter(Context context, ArrayList<information> data, MainActivity mainActivity){
        this.mainActivity = mainActivity;
        this.context = context;
        this.data = data;
    }

    @Override
    public fStoresHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but attachToRoot false, so the card gets layout params from the
        // RecyclerView while the RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.features_cards_view, parent, false);
        fStoresHolder obj = new fStoresHolder(v);
        return obj;
    }

    @Override
    public void onBindViewHolder(fStoresHolder holder, int position) {
        // Every bind sets all three views from the item at this position, because a reused holder
        // still shows its previous item.
        picassoImage.downloadImage(context, data.get(position).getFeatPic(), holder.fImg);
        holder.featName.setText(data.get(position).getFeatName());
        holder.featOffer.setText(data.get(position).getFeatOffer());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class fStoresHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView fImg;
        TextView featName, featOffer;
        FragmentTransaction transaction;

        public fStoresHolder(View itemView) {
            super(itemView);
            // The whole card is the click target, and this holder handles the click in onClick.
            itemView.setOnClickListener(this);
            fImg = (ImageView) itemView.findViewById(R.id.fImg1);
            featName = (TextView)itemView.findViewById(R.id.featName);
            featOffer = (TextView)itemView.findViewById(R.id.featOffer);
        }

        @Override
        public void onClick(View v) {
            // The category strings depend only on the card's index, not on its information item.
            // For example, tapping the fourth card (pos 3) sends Women's Accessories with All.
            int pos = getAdapterPosition();
            Bundle bundle = new Bundle();
            detail_fragment fragment = new detail_fragment();
            if(pos == 0){
                bundle.putString("parentText", "Laptops");
                bundle.putString("childText", "Tablets PCs");
            }
            else if(pos == 1){
                bundle.putString("parentText", "TVs, Audio & Video");
                bundle.putString("childText", "iPods & MP3 Players");
            }
            else if(pos == 2){
                bundle.putString("parentText", "Books & Stationery");
                bundle.putString("childText", "All");
            }
            else if(pos == 5){
                bundle.putString("parentText", "Make Up");
                bundle.putString("childText", "All");
            }
            else if(pos == 3){
                bundle.putString("parentText", "Women's Accessories");
                bundle.putString("childText", "All");
            }
            else if(pos == 4){
                bundle.putString("parentText", "Men's Shoes");
                bundle.putString("childText", "All");
            }
            // Any position outside 0 to 5 leaves the bundle empty, and the fragment is still shown
            // with it.
            fragment.setArguments(bundle);
            // A transaction can be committed only once, so start a new one per click
            transaction = mainActivity.getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment is in main_container, and addToBackStack(null)
            // lets Back return to it.
            transaction.replace(R.id.main_container, fragment).addToBackStack(null).commit();
        }
    }
}

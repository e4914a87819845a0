/*
 * Drives a four-row home screen list in which each row is a fixed section with its own layout and
 * its own Firebase-backed client. getItemCount and getItemViewType map positions 0 to 3 one-to-one
 * onto view types 0 to 3. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts the holder back and hands it to the matching configViewHolder method.
 * Each config method first drops the listeners of the client from that row's previous bind, then
 * builds a new client over the holder's inner RecyclerViews and database nodes, sets layout
 * managers and asks the client to load. The adapter keeps one client per row plus the slider Timer
 * and its page count, and removeListeners tears all of them down.
 */
package com.example.asifkhan.layout2;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class dataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Repeats the slider advance for row 0. It is replaced on each rebind of that row and
     * cancelled together with firebaseClients.
     */
    Timer timer;
    /**
     * Next page index the slider will show. It lives on the adapter, so every slider timer reads
     * and writes the same value.
     */
    int count = 0;
    /**
     * Database nodes under the root, one per kind of section content. frontEnd, GamingZone and
     * ImageSlider go to row 0, frontEndsec and shopCategory to row 1, promotions and
     * featuredStores to row 2, and sportsCategory to row 3.
     */
    DatabaseReference mRootRef = FirebaseDatabase.getInstance().getReference().child("frontEnd");
    DatabaseReference gameRoot = FirebaseDatabase.getInstance().getReference().child("GamingZone");
    DatabaseReference thirdRoot = FirebaseDatabase.getInstance().getReference().child("frontEndsec");
    DatabaseReference shopCatRoot =  FirebaseDatabase.getInstance().getReference().child("shopCategory");
    DatabaseReference promoRoot = FirebaseDatabase.getInstance().getReference().child("promotions");
    DatabaseReference featRoot = FirebaseDatabase.getInstance().getReference().child("featuredStores");
    DatabaseReference sportsCat = FirebaseDatabase.getInstance().getReference().child("sportsCategory");
    DatabaseReference imgSlider = FirebaseDatabase.getInstance().getReference().child("ImageSlider");

    /**
     * Client of the current bind of each row. Each stays null until its row is first bound, and
     * the null checks before removeListeners rely on that.
     */
    firebaseClient firebaseClients;
    MainActivity mainActivity;
    Context context;
    firebaseClientTwo firebaseClientTwos;
    firebaseClientThree firebaseClientThrees;
    firebaseClientFour firebaseClientFours;
    ArrayList<information> data;

    public dataAdapter(Context context, MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.context = context;
    }

    /**
     * Holder for row 0, inflated from single_item. It looks up the pager and the two inner lists
     * that configViewHolderOne wires to firebaseClient.
     */
    public class myHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        ImageView img;
        ViewPager viewPager;
        RecyclerView gamingRecycler;
        ImageView midImage;
        RecyclerView imgSliderRV;

        public myHolder(View itemView) {
            super(itemView);
            viewPager = (ViewPager) itemView.findViewById(R.id.viewPager);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.threeCardV);
            gamingRecycler = (RecyclerView) itemView.findViewById(R.id.gamingRecyclers);

        }
    }

    /**
     * Holder for row 1, inflated from category_two: a grid and a horizontal strip.
     */
    public class myHolderTwo extends RecyclerView.ViewHolder {

        RecyclerView threeCVsec;
        RecyclerView recycleViews;

        public myHolderTwo(View itemView) {
            super(itemView);
            threeCVsec = (RecyclerView) itemView.findViewById(R.id.threeCardVsec);
            recycleViews = (RecyclerView) itemView.findViewById(R.id.innerRecyclerView);
        }
    }

    /**
     * Holder for row 2, inflated from category_three: the promotions grid and the featured stores
     * grid.
     */
    public class myHolderThree extends RecyclerView.ViewHolder {

        RecyclerView promoRV;
        RecyclerView fRecyclerView;
        public myHolderThree(View itemView) {
            super(itemView);
            promoRV = (RecyclerView) itemView.findViewById(R.id.promoRecyclerView);
            fRecyclerView = (RecyclerView) itemView.findViewById(R.id.fStores);
        }
    }

    /**
     * Holder for row 3, inflated from category_four: a single horizontal list.
     */
    public class myHolderFour extends RecyclerView.ViewHolder {

        RecyclerView lastRecycle;
        public myHolderFour(View itemView) {
            super(itemView);
            lastRecycle = (RecyclerView) itemView.findViewById(R.id.lastRecyclerView);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for a viewType outside 0 to 3. getItemViewType yields only those values for
        // the four positions that getItemCount allows.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item, parent, false);
                viewHolder = new myHolder(v);
                break;
            case 1:
                View viewTwo = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_two, parent, false);
                viewHolder = new myHolderTwo(viewTwo);
                break;
            case 2:
                View viewThree = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_three, parent, false);
                viewHolder = new myHolderThree(viewThree);
                break;
            case 3:
                View viewFour = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_four, parent, false);
                viewHolder = new myHolderFour(viewFour);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {


        // Switches on the holder's own type rather than recomputing it from position, so each cast
        // matches the holder class that onCreateViewHolder built for that type.
        switch (holder.getItemViewType()){
            case 0:
                final myHolder vh1 = (myHolder) holder;
                configViewHolderOne(vh1,position);
                break;
            case 1:
                myHolderTwo vh2 = (myHolderTwo) holder;
                configViewHolderTwo(vh2,position);
                break;
            case 2:
                myHolderThree vh3 = (myHolderThree) holder;
                configViewHolderThree(vh3,position);
                break;
            case 3:
                myHolderFour vh4 = (myHolderFour) holder;
                configViewHolderFour(vh4,position);
                break;
            default:
                break;
        }

    }

    /**
     * Every bind of row 0 builds a new firebaseClient and overwrites the field. It also starts
     * another slider Timer, once the earlier client and timer have stopped.
     */
    private void configViewHolderOne(final myHolder vh1, int position) {
        // Order matters here. The old client's listeners and timer must stop before the fields are
        // overwritten, or they would keep feeding a recycled holder with no reference left to stop
        // them.
        if (firebaseClients != null) {
            firebaseClients.removeListeners();
            timer.cancel();
        }

        // The row 0 client gets three nodes: frontEnd for the grid, GamingZone for the vertical
        // list and ImageSlider for the pager.
        firebaseClients = new firebaseClient(context, vh1.recyclerView, mRootRef, vh1.gamingRecycler,gameRoot,vh1.viewPager,imgSlider,mainActivity);
        vh1.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        vh1.recyclerView.setHasFixedSize(true);

        vh1.gamingRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        vh1.gamingRecycler.setHasFixedSize(true);

        // Loads the slider pages before the pager is reset to page 0 and before the timer starts
        // advancing it.
        firebaseClients.sliderRefresh();
        vh1.viewPager.setCurrentItem(0);

        // Auto-advance the image slider every 3 seconds, wrapping back to the first page
        timer = new Timer();
        // The first tick comes after 500 ms and later ticks come every 3000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // count is an adapter field, so it survives rebinds. Ticks show pages 0,
                        // 1, 2, 3, 4, then start again at 0: 0,1,2,3,4,0,1,...
                        if (count <= 4) {
                            vh1.viewPager.setCurrentItem(count);
                            count++;
                        } else {
                            count = 0;
                            vh1.viewPager.setCurrentItem(count);
                            count++;
                        }
                    }
                });
            }
        }, 500, 3000);
        // The grid and the gaming list load last, both through the client built above.
        firebaseClients.refreshData();
        firebaseClients.GamingZoneRefresh();

    }

    /**
     * Row 1: a three-column grid from frontEndsec and a horizontal shop-category strip from
     * shopCategory, both filled by one firebaseClientTwo.
     */
    public void configViewHolderTwo(myHolderTwo vh2, int position) {

        vh2.threeCVsec.setHasFixedSize(true);
        vh2.threeCVsec.setLayoutManager(new GridLayoutManager(context, 3));

        vh2.recycleViews.setHasFixedSize(true);
        // A sideways-scrolling strip.
        vh2.recycleViews.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        if (firebaseClientTwos != null) {
            firebaseClientTwos.removeListeners();
        }
         firebaseClientTwos = new firebaseClientTwo(context, vh2.threeCVsec, thirdRoot, shopCatRoot,vh2.recycleViews,mainActivity);
       firebaseClientTwos.threeCVsecRefresh();

       firebaseClientTwos.shopCatRefresh();
    }

    /**
     * Row 2: promotions and featured stores, each in a two-column grid, read from promotions and
     * featuredStores.
     */
    public void configViewHolderThree(myHolderThree vh3, int position) {
        if (firebaseClientThrees != null) {
            firebaseClientThrees.removeListeners();
        }
        firebaseClientThrees = new firebaseClientThree(context, vh3.promoRV,promoRoot,vh3.fRecyclerView,featRoot,mainActivity);
        vh3.promoRV.setHasFixedSize(true);
        vh3.promoRV.setLayoutManager(new GridLayoutManager(context, 2));
        vh3.fRecyclerView.setHasFixedSize(true);
        vh3.fRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        firebaseClientThrees.promoRefresh();
        firebaseClientThrees.featRefresh();

    }

    /**
     * Row 3: a horizontal strip filled from sportsCategory.
     */
    public void configViewHolderFour(myHolderFour vh4, int position) {

        if (firebaseClientFours != null) {
            firebaseClientFours.removeListeners();
        }
        firebaseClientFours = new firebaseClientFour(context,sportsCat,vh4.lastRecycle,mainActivity);
        vh4.lastRecycle.setHasFixedSize(true);
        vh4.lastRecycle.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));

        firebaseClientFours.lastRVrefresh();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 map to themselves. Any other position gives -1, which matches none of
        // the create or bind cases.
        int viewType = -1;
        if(position==0){
            viewType=0;
        } else if(position==1){
            viewType=1;
        }else if(position==2){
            viewType=2;
        }else if(position== 3){
            viewType=3;
        }
        return viewType;
    }

    /**
     * Stops the slider timer and the updates of every row bound so far.
     */
    public void removeListeners() {
        // Row 0 owns the timer, so the timer is cancelled under the same check as its client.
        if (firebaseClients != null) {
            firebaseClients.removeListeners();
            timer.cancel();
        }
        if (firebaseClientTwos != null) {
            firebaseClientTwos.removeListeners();
        }
        if (firebaseClientThrees != null) {
            firebaseClientThrees.removeListeners();
        }
        if (firebaseClientFours != null) {
            firebaseClientFours.removeListeners();
        }
    }

    @Override
    public int getItemCount() {
        // A fixed count, so the screen has exactly these four sections no matter what data
        // arrives.
        return 4;
    }
}

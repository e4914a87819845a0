/*
 * Keeps three views in step with three database locations: the slider pager, the card list and the
 * gaming list. Each refresh method attaches a child listener to its reference and stores it in a
 * field. On every added or changed child, the matching update method rebuilds one list from that
 * child's own entries and sets a new adapter on the view. removeListeners detaches all three
 * listeners, so all three refresh methods must have run before it is called.
 */
package com.example.asifkhan.layout2;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;

public class firebaseClient {

    DatabaseReference mRootRef;
    Context c;
    RecyclerView rv;
    RecyclerView gameRV;
    DatabaseReference gameRoot;
    ViewPager viewPager;
    DatabaseReference sliderRoot;
    MainActivity mainActivity;
    /**
     * Only the refresh methods set these fields, and removeListeners passes them on, so each one
     * stays unset until its refresh method has run.
     */
    ChildEventListener sliderListener, cardListener, gamingListener;

    /**
     * Each list is cleared and refilled on every update and then handed to the new adapter by
     * reference, so it holds only the entries of the child that was delivered last.
     */
    ArrayList<information> threeCVimgs = new ArrayList<>();
    ArrayList<information> gamingArray = new ArrayList<>();

    ArrayList<information> sliderData = new ArrayList<>();

    public firebaseClient(Context c, RecyclerView rv,DatabaseReference mRootRef,RecyclerView gameRV,DatabaseReference gameRoot,
    ViewPager viewPager,DatabaseReference sliderRoot,MainActivity mainActivity){

        this.mainActivity = mainActivity;
        this.sliderRoot = sliderRoot;
        this.viewPager = viewPager;
        this.gameRoot = gameRoot;
        this.gameRV = gameRV;
        this.c = c;
        this.mRootRef = mRootRef;
        this.rv = rv;


    }


    /**
     * Firebase calls onChildAdded once for each child already present and again for each later
     * one. If sliderRoot has several children, the pager ends up showing the one delivered last.
     * Removed and moved children are not handled, so the pager keeps its current pages.
     */
    public void sliderRefresh(){
        sliderListener = sliderRoot.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                sliderGetUpdates(dataSnapshot);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                sliderGetUpdates(dataSnapshot);
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Treats the given child as a list: each entry under it is read as an information object, and
     * only the slider image is copied. For a child with three entries, the pager gets three pages.
     */
    public void sliderGetUpdates(DataSnapshot dataSnapshot){
        sliderData.clear();
        for(DataSnapshot ds : dataSnapshot.getChildren()){
            information info = new information();
            info.setSliderImage(ds.getValue(information.class).getSliderImage());
            sliderData.add(info);
        }

      // A new adapter is built on every update instead of notifying the old one. Both adapters
      // share sliderData, which was already cleared above.
      imageSliderPagerAdapter adapter = new imageSliderPagerAdapter(c,sliderData,mainActivity);
      viewPager.setAdapter(adapter);
    }





    /**
     * Follows the same flow as sliderRefresh, but for mRootRef and the card list on rv.
     */
    public void refreshData() {

        cardListener = mRootRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                getUpdates(dataSnapshot);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                getUpdates(dataSnapshot);
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

    /**
     * Follows the same flow as sliderRefresh, but for gameRoot and gameRV.
     */
    public void GamingZoneRefresh(){
        gamingListener = gameRoot.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                gamingZoneGetUpdates(dataSnapshot);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                gamingZoneGetUpdates(dataSnapshot);
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }


    /**
     * Copies the image and two text fields of each entry. getValue is called once per field, so
     * each entry is converted three times.
     */
    public void getUpdates(DataSnapshot dataSnapshot) {



            threeCVimgs.clear();
            for (DataSnapshot ds : dataSnapshot.getChildren()) {
                information info = new information();

                info.setThreeCVimg(ds.getValue(information.class).getThreeCVimg());
                info.setMpwtxt(ds.getValue(information.class).getMpwtxt());
                info.setMpwdis(ds.getValue(information.class).getMpwdis());

                threeCVimgs.add(info);
            }

            threeCardClassAdapter adapter1 = new threeCardClassAdapter(c, threeCVimgs,mainActivity);
            rv.setAdapter(adapter1);

        }

    /**
     * Follows the same shape as getUpdates, copying the zone text, picture and deal into
     * gamingArray before a new gamingZoneAdapter replaces the one on gameRV.
     */
    public void gamingZoneGetUpdates(DataSnapshot dataSnapshot){
        gamingArray.clear();
        for (DataSnapshot ds:dataSnapshot.getChildren()){
            information info = new information();

            info.setGmZone(ds.getValue(information.class).getGmZone());
            info.setGmPic(ds.getValue(information.class).getGmPic());
            info.setGmDeal(ds.getValue(information.class).getGmDeal());
            gamingArray.add(info);
        }
        gamingZoneAdapter adapter1 = new gamingZoneAdapter(gamingArray,c,mainActivity);
        gameRV.setAdapter(adapter1);
    }

    /** Stops the updates of the three refresh methods. */
    public void removeListeners() {
        // Each listener is removed from the same reference it was added to in its refresh method.
        sliderRoot.removeEventListener(sliderListener);
        mRootRef.removeEventListener(cardListener);
        gameRoot.removeEventListener(gamingListener);
    }

}

/*
 * Drives two RecyclerViews, promotions and featured stores, from two database references using the
 * same pattern. promoRefresh and featRefresh each attach a child listener and keep it in a field.
 * Every added or changed child reaches the matching update method, which clears its list, refills
 * it from that child's entries and installs a new adapter. The two paths share only the context
 * and the activity. removeListeners detaches both listeners, so both refresh methods must have run
 * first.
 */
package com.example.asifkhan.layout2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;

public class firebaseClientThree {

    DatabaseReference promoRoot;
    Context c;
    RecyclerView promoRV;
    DatabaseReference featRoot;
    RecyclerView featRV;
    MainActivity mainActivity;
    /**
     * These stay unset until promoRefresh and featRefresh run, and removeListeners depends on
     * both.
     */
    ChildEventListener promoListener, featListener;

    ArrayList<information> promoData = new ArrayList<>();
    ArrayList<information> featData = new ArrayList<>();

    public firebaseClientThree(Context c,RecyclerView promoRV,DatabaseReference promoRoot,RecyclerView featRV,DatabaseReference featRoot,MainActivity mainActivity){

        this.mainActivity = mainActivity;
        this.featRoot = featRoot;
        this.featRV = featRV;
        this.c = c;
        this.promoRV = promoRV;
        this.promoRoot = promoRoot;

    }

    /**
     * Removed, moved and cancelled events do nothing, so only additions and changes update
     * promoRV.
     */
    public void promoRefresh(){

        promoListener = promoRoot.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                promoGetUpdates(dataSnapshot);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                promoGetUpdates(dataSnapshot);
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
     * Each child is rebuilt into promoData from scratch, so if promoRoot has several children, the
     * list shows whichever child was delivered last. Three fields are copied per entry, each
     * through its own getValue call.
     */
    public void promoGetUpdates(DataSnapshot dataSnapshot){
        promoData.clear();
        for (DataSnapshot ds:dataSnapshot.getChildren()){
            information info = new information();
            info.setPromoName(ds.getValue(information.class).getPromoName());
            info.setPromoOffer(ds.getValue(information.class).getPromoOffer());
            info.setPromoPic(ds.getValue(information.class).getPromoPic());
            promoData.add(info);
        }

        promotionAdapter adapter = new promotionAdapter(promoData,c,mainActivity);
        promoRV.setAdapter(adapter);
    }



    /**
     * Mirrors promoRefresh, using featRoot and featRV.
     */
    public void featRefresh(){

        featListener = featRoot.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                featGetUpdate(dataSnapshot);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                featGetUpdate(dataSnapshot);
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
     * Performs the same rebuild as promoGetUpdates with the featured name, offer and picture. The
     * adapter here takes the context before the list, the reverse of promotionAdapter.
     */
    public void featGetUpdate(DataSnapshot dataSnapshot){
        featData.clear();
        for (DataSnapshot ds:dataSnapshot.getChildren()){
            information info = new information();
            info.setFeatName(ds.getValue(information.class).getFeatName());
            info.setFeatOffer(ds.getValue(information.class).getFeatOffer());
            info.setFeatPic(ds.getValue(information.class).getFeatPic());
            featData.add(info);
        }

        FeaturedStoresAdapter adapter = new FeaturedStoresAdapter(c,featData,mainActivity);
        featRV.setAdapter(adapter);
    }

    /** Stops the updates of both refresh methods. */
    public void removeListeners() {
        promoRoot.removeEventListener(promoListener);
        featRoot.removeEventListener(featListener);
    }
}

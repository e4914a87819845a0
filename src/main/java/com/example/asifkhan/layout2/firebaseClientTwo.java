/*
 * Keeps two RecyclerViews filled from two database references: a three-card section on rv and a
 * shop-by-category list on shopCatRV. Each refresh method registers a child listener and keeps it
 * in a field, and each added or changed child is handed to the matching update method. That method
 * clears its list, copies three fields from every entry under the child and sets a new adapter.
 * removeListeners detaches both listeners, so both refresh methods must be called first.
 */
package com.example.asifkhan.layout2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;

public class firebaseClientTwo {

    DatabaseReference rootRef;
    RecyclerView rv;
    Context c;
    MainActivity mainActivity;
    DatabaseReference shopCatRef;
    RecyclerView shopCatRV;
    /**
     * These stay unset until threeCVsecRefresh and shopCatRefresh run.
     */
    ChildEventListener threeCVListener, shopCatListener;

    /**
     * This list is passed to each adapter built from it, and it is cleared and refilled on every
     * update.
     */
    ArrayList<information> threeCVsecnd = new ArrayList<>();

    //shop by category arraylist

    ArrayList<information> shopCatData = new ArrayList<>();

    public firebaseClientTwo(Context c,RecyclerView rv,DatabaseReference rootRef,DatabaseReference shopCatRef,
    RecyclerView shopCatRV,MainActivity mainActivity){

        this.mainActivity = mainActivity;
        this.rootRef = rootRef;
        this.c = c;
        this.shopCatRV = shopCatRV;
        this.rv = rv;
        this.shopCatRef = shopCatRef;

    }

    /**
     * Initial children arrive one at a time through onChildAdded, and each one replaces the list,
     * so rv ends on the child delivered last. Removals, moves and cancellations are ignored.
     */
    public void threeCVsecRefresh() {

        threeCVListener = rootRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                threeCVGetupdate(dataSnapshot);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                threeCVGetupdate(dataSnapshot);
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
     * For a child with four entries, rv gets four rows, each holding the sale text, image and
     * discount. Fields other than these three are not carried over.
     */
    public void threeCVGetupdate(DataSnapshot dataSnapshot){
        threeCVsecnd.clear();
        for (DataSnapshot ds:dataSnapshot.getChildren()){
            information info = new information();

            info.setSaltxt(ds.getValue(information.class).getSaltxt());
            info.setThreeCVsecs(ds.getValue(information.class).getThreeCVsecs());
            info.setSaldis(ds.getValue(information.class).getSaldis());

            threeCVsecnd.add(info);
        }

        threeCVsec adapter = new threeCVsec(threeCVsecnd,c,mainActivity);
        rv.setAdapter(adapter);


    }


    /**
     * Uses the same listener pattern as threeCVsecRefresh, bound to shopCatRef.
     */
    public void shopCatRefresh(){
        shopCatListener = shopCatRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                shopCatUpdates(dataSnapshot);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                shopCatUpdates(dataSnapshot);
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
     * Copies the category name, discount and picture. The local variable shadows the innerAdapter
     * class name within this method.
     */
    public void shopCatUpdates(DataSnapshot dataSnapshot){
        shopCatData.clear();
        for (DataSnapshot ds:dataSnapshot.getChildren()){
            information info = new information();
            info.setShopCatName(ds.getValue(information.class).getShopCatName());
            info.setShopCatDis(ds.getValue(information.class).getShopCatDis());
            info.setShopCatPic(ds.getValue(information.class).getShopCatPic());
            shopCatData.add(info);
        }
        innerAdapter innerAdapter = new innerAdapter(c, shopCatData,mainActivity);
        shopCatRV.setAdapter(innerAdapter);
    }

    /** Stops the updates of both refresh methods. */
    public void removeListeners() {
        rootRef.removeEventListener(threeCVListener);
        shopCatRef.removeEventListener(shopCatListener);
    }

}

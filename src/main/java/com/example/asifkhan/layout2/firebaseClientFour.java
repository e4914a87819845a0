/*
 * Feeds one RecyclerView from one database reference. lastRVrefresh attaches a child listener and
 * keeps it in listener. Each added or changed child is passed to getUpdates, which rebuilds data
 * from that child's entries and sets a new lastRVadapter. removeListeners detaches that same
 * listener, so lastRVrefresh must run before it.
 */
package com.example.asifkhan.layout2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;

public class firebaseClientFour {

    DatabaseReference rootRef;
    RecyclerView rv;
    ArrayList<information> data = new ArrayList<>();
    Context context;
    MainActivity mainActivity;
    ChildEventListener listener;


    public firebaseClientFour(Context context,DatabaseReference rootRef,RecyclerView rv,MainActivity mainActivity){

        this.mainActivity = mainActivity;
        this.context = context;
        this.rootRef = rootRef;
        this.rv = rv;

    }

    /**
     * Firebase delivers each existing child through onChildAdded first, and each call replaces the
     * list, so the view ends up showing the child delivered last. Removals and moves leave the
     * view unchanged.
     */
    public void lastRVrefresh() {
        listener = rootRef.addChildEventListener(new ChildEventListener() {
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

    /** Stops the updates lastRVrefresh started. */
    public void removeListeners() {
        rootRef.removeEventListener(listener);
    }

    /**
     * Each entry of the child is converted three times, once for each copied field: sports name,
     * offer and picture. An empty child yields an empty list and an adapter with no rows.
     */
    public void getUpdates(DataSnapshot dataSnapshot){
        data.clear();
        for (DataSnapshot ds:dataSnapshot.getChildren()){
            information info = new information();
            info.setSportsName(ds.getValue(information.class).getSportsName());
            info.setSportsOffer(ds.getValue(information.class).getSportsOffer());
            info.setSportsPic(ds.getValue(information.class).getSportsPic());
            data.add(info);
        }
        lastRVadapter adapter = new lastRVadapter(context,data,mainActivity);
        rv.setAdapter(adapter);

    }
}

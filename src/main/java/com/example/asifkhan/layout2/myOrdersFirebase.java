/*
 * Keeps a RecyclerView of orders in step with one Firebase location: refresh registers a value
 * listener, each snapshot becomes a list of order records, and a new myOrderRecyclerView is set on
 * the view. Call refresh once and removeListeners later to stop; the listener field remembers only
 * the latest registration.
 */
package com.example.asifkhan.layout2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class myOrdersFirebase {
    RecyclerView recyclerView;
    Context context;
    DatabaseReference reference;
    MainActivity mainActivity;
    /**
     * One list reused for every update: cleared and refilled in place, then handed to the new
     * adapter, so any earlier adapter sees the same contents.
     */
    ArrayList<information> data = new ArrayList<>();
    ValueEventListener listener;


    public myOrdersFirebase(Context context, RecyclerView recyclerView, DatabaseReference reference, MainActivity mainActivity) {
        this.mainActivity = mainActivity ;
        this.context = context;
        this.recyclerView = recyclerView;
        this.reference = reference;
    }

    public void refresh(){
        // Fires once with the current data and again after every change under reference, each time
        // rebuilding the list; a cancelled read is ignored and the last list stays on screen.
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getUpdates(dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /** Stops the updates refresh started. */
    public void removeListeners() {
        // Needs refresh to have run first so listener refers to the registered one.
        reference.removeEventListener(listener);
    }

    public void getUpdates(DataSnapshot dataSnapshot) {
        data.clear();
        // Each direct child is one order, added in the order the snapshot iterates them.
        for(DataSnapshot ds : dataSnapshot.getChildren()){
            information info = new information();
            // Each getValue maps the whole child to a new information object; only total, date,
            // order number and confirmation are copied, so the rest stay null.
            info.setTotalPrice(ds.getValue(information.class).getTotalPrice());
            info.setDate(ds.getValue(information.class).getDate());
            info.setOrderNumber(ds.getValue(information.class).getOrderNumber());
            info.setOrderConfirm(ds.getValue(information.class).getOrderConfirm());
            data.add(info);
        }
        // A new adapter per snapshot replaces the previous one on the view.
        myOrderRecyclerView adapter = new myOrderRecyclerView(context,data,mainActivity);
        recyclerView.setAdapter(adapter);
    }
}

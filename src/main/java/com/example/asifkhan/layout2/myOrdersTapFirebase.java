/*
 * Same listen-and-rebuild pattern as myOrdersFirebase, for the products of a single order: refresh
 * registers a value listener on the order's reference, each snapshot becomes a list of product
 * records, and a new myOrdersTapRV is set on the RecyclerView. Pair each refresh with one
 * removeListeners call, as myOrdersOnTapFragment does in onDestroyView.
 */
package com.example.asifkhan.layout2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class myOrdersTapFirebase {
    RecyclerView recyclerView;
    Context context;
    DatabaseReference reference;
    /**
     * Cleared and refilled on every snapshot, and shared with each adapter built from it.
     */
    ArrayList<information> data = new ArrayList<>();
    ValueEventListener listener;


    public myOrdersTapFirebase(Context context, RecyclerView recyclerView, DatabaseReference reference){
        this.context = context;
        this.recyclerView = recyclerView;
        this.reference = reference;
    }

    public void refresh(){
        // Runs first with the order's current products, then after each change below reference;
        // onCancelled leaves the last list shown.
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
        // listener must come from an earlier refresh on this object.
        reference.removeEventListener(listener);
    }

    public void getUpdates(DataSnapshot dataSnapshot) {
        data.clear();
        // Each direct child of the order is one product row.
        for(DataSnapshot ds : dataSnapshot.getChildren()){
            information info = new information();
            // The mapped object is read four times; only the product fields are copied into the
            // fresh record.
            info.setProDis(ds.getValue(information.class).getProDis());
            info.setProImg(ds.getValue(information.class).getProImg());
            info.setProPrice(ds.getValue(information.class).getProPrice());
            info.setProName(ds.getValue(information.class).getProName());
            data.add(info);
        }
        myOrdersTapRV adapter = new myOrdersTapRV(context,data);
        recyclerView.setAdapter(adapter);
    }
}

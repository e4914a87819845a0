/*
 * Keeps a RecyclerView in step with a Firebase database node. client_refresh attaches a value
 * listener, and each change it reports goes to getUpdates. getUpdates rebuilds the shared list
 * from the node's children and attaches a new cartRecyclerView adapter. removeListeners detaches
 * that listener, so it must be called only after client_refresh has stored one.
 */
package com.example.asifkhan.layout2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class cartFirebaseClient {

    Context context;
    DatabaseReference root;
    RecyclerView rv;
    /**
     * One list instance serves every update: it is cleared and refilled each time, and every new
     * adapter is handed this same instance.
     */
    ArrayList<information> data=new ArrayList<information>();
    sqLiteClass sqLiteClass;
    MainActivity mainActivity;
    ValueEventListener listener;

    public cartFirebaseClient(Context context, DatabaseReference root, RecyclerView rv, sqLiteClass sqLiteClass,MainActivity mainActivity) {
        this.mainActivity=mainActivity;
        this.sqLiteClass=sqLiteClass;
        this.context=context;
        this.root=root;
        this.rv=rv;
    }
    public void client_refresh(){

        // addValueEventListener returns the listener it was given, and keeping it lets
        // removeListeners detach exactly this one; Firebase calls onDataChange once with the
        // current data and again after each change.
        listener = root.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getUpdates(dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

    }

    /** Stops the updates client_refresh started. */
    public void removeListeners(){
        root.removeEventListener(listener);
    }

    public void getUpdates(DataSnapshot dataSnapshot){
        // Clearing first means a snapshot with fewer children leaves no old rows behind, and an
        // empty node leaves an empty list.
        data.clear();
        for (DataSnapshot ds: dataSnapshot.getChildren()){
            information info=new information();
            // Each getValue call maps the child again; only these seven fields are copied, so any
            // other field keeps whatever a new information holds.
            info.setProImg(ds.getValue(information.class).getProImg());
            info.setProName(ds.getValue(information.class).getProName());
            info.setProDis(ds.getValue(information.class).getProDis());
            info.setProPrice(ds.getValue(information.class).getProPrice());
            info.setProDisPer(ds.getValue(information.class).getProDisPer());
            info.setCompName(ds.getValue(information.class).getCompName());
            info.setUniqueKey(ds.getValue(information.class).getUniqueKey());
            data.add(info);
        }
        //initializing adapter and attaching adapter to recycler view
        cartRecyclerView cartRecyclerView =new cartRecyclerView(data,context,sqLiteClass,mainActivity);
        // A new adapter is attached on every update, replacing the one from the previous snapshot.
        rv.setAdapter(cartRecyclerView);

    }
}

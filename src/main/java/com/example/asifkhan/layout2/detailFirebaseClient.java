/*
 * Reads and writes product records under a category path in the Firebase database and shows the
 * records it reads in a RecyclerView. saveOnline writes one product to two places: the exact
 * catOne/catTwo/catThree node and an "All/All Data" node under the same catOne. detail_refresh
 * attaches a value listener at root/detAct/detActCat/catOne, and every change runs getUpdate,
 * which rebuilds the list and sets a new detailRecyclerView adapter. removeListeners detaches that
 * listener and must follow a detail_refresh call, since it uses the categoryRoot and listener that
 * detail_refresh sets.
 */
package com.example.asifkhan.layout2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class detailFirebaseClient {

    MainActivity mainActivity;
    Context context;
    RecyclerView rv;
    /**
     * A single record that saveOnline refills and writes, so each call overwrites the previous
     * call's fields.
     */
    information product;
    DatabaseReference root;
    DatabaseReference categoryRoot;
    ValueEventListener listener;
    /**
     * Cleared and refilled on each data change. The adapters built from it share this same list
     * object.
     */
    ArrayList<information> data = new ArrayList<>();

    public detailFirebaseClient(Context context,DatabaseReference root, RecyclerView rv,MainActivity mainActivity){

        this.mainActivity=mainActivity;
        this.context=context;
        this.root=root;
        this.rv=rv;
        product = new information();

    }

    public void saveOnline(final String url, final String prodName, final String prodPrice, final String prodDis,
                           final String prodDisPer,final String detAct, final String detActCat, final String catOne,
                           final String catTwo, final String catThree){

        product.setProImg(url);
        product.setProName(prodName);
        product.setProPrice(prodPrice);
        product.setProDis(prodDis);
        product.setProDisPer(prodDisPer);
        // push() gives each write a new child key, so saving the same product twice creates two
        // entries.
        root.child(detAct).child(detActCat).child(catOne).child(catTwo).child(catThree).push().setValue(product);
        // Also writes a copy under catOne/All/All Data. Its push key differs from the one above.
        root.child(detAct).child(detActCat).child(catOne).child("All").child("All Data").push().setValue(product);
    }

    public void detail_refresh (String detAct,String detActCat, String catOne){

        categoryRoot = root.child(detAct).child(detActCat).child(catOne);
        listener = categoryRoot.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getUpdate(dataSnapshot);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /** Stops the updates detail_refresh started. */
    public void removeListeners() {
        categoryRoot.removeEventListener(listener);
    }

    /**
     * Each child of the snapshot is read as one product: it is deserialized into information and
     * its nine fields are copied into a fresh object. If a change under the node has three
     * children, the list ends with exactly three entries, because it was cleared first.
     */
    public void getUpdate(DataSnapshot dataSnapshot) {
        data.clear();

        for (DataSnapshot ds : dataSnapshot.getChildren()) {
            information info = new information();
            info.setProImg(ds.getValue(information.class).getProImg());
            info.setProName(ds.getValue(information.class).getProName());
            info.setProDis(ds.getValue(information.class).getProDis());
            info.setProPrice(ds.getValue(information.class).getProPrice());
            info.setProDisPer(ds.getValue(information.class).getProDisPer());
            info.setCompName(ds.getValue(information.class).getCompName());
            info.setSpecs(ds.getValue(information.class).getSpecs());
            info.setCategory(ds.getValue(information.class).getCategory());
            info.setSubCategory(ds.getValue(information.class).getSubCategory());
            data.add(info);
        }

        detailRecyclerView adapter = new detailRecyclerView(context, data,mainActivity);
        adapter.notifyDataSetChanged();
        // Setting a new adapter on every change makes the RecyclerView rebuild its rows from the
        // fresh list.
        rv.setAdapter(adapter);

    }
}

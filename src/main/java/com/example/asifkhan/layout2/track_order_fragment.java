/*
 * Lists the signed-in user's orders in a vertical RecyclerView. onCreateView points a
 * DatabaseReference at "My Orders" under the current user's uid. It then hands that reference, the
 * list view and the MainActivity to myOrdersFirebase and starts it with refresh. onDestroyView
 * calls removeListeners on that same object.
 */
package com.example.asifkhan.layout2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class track_order_fragment  extends Fragment {

    RecyclerView recyclerView;
    myOrdersFirebase firebase;
    DatabaseReference databaseReference;
    FirebaseAuth auth;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.track_order_fragment,container,false);

        auth = FirebaseAuth.getInstance();
        // getCurrentUser() is dereferenced directly, so a user must already be signed in when this
        // view is created.
        databaseReference = FirebaseDatabase.getInstance().getReference().child("My Orders").child(auth.getCurrentUser().getUid());
        recyclerView = (RecyclerView) view.findViewById(R.id.myOrderRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getActivity() is cast to MainActivity, so this fragment must be hosted by one.
        firebase = new myOrdersFirebase(getActivity(),recyclerView,databaseReference,(MainActivity)getActivity());
        firebase.refresh();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list follows the database only while this view lasts; onCreateView listens again.
        firebase.removeListeners();
    }

}

/*
 * Shows the products of one category, chosen on an earlier screen, as a two-column grid that
 * follows the database live. onCreateView reads parentText and childText from its arguments, shows
 * the Up arrow, and has a detailFirebaseClient listen at Detail Activity/parentText/childText.
 * onDestroyView detaches that listener.
 */
package com.example.asifkhan.layout2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

public class detail_fragment extends Fragment {

    View view;
    detailFirebaseClient client;
    private DatabaseReference root;
    FragmentTransaction transaction;
    private RecyclerView recyclerView;
    private String detAct;
    private String detActCat;
    private String catOne;
    private String catTwo;
    private String catThree;
    private List<String> myVal;
    private List<String> myVal2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.detail_fragment,container,false);
        ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        root = FirebaseDatabase.getInstance().getReference();

        transaction = getActivity().getSupportFragmentManager().beginTransaction();

            // The arguments must be set before this runs, since the Bundle is read without a null
            // check.
            Bundle bundle = getArguments();
            detActCat=bundle.getString("parentText");
            catOne=bundle.getString("childText");

        recyclerView = (RecyclerView) view.findViewById(R.id.recyler);
        client = new detailFirebaseClient(getActivity(),root,recyclerView,((MainActivity)getActivity()));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        // The first path segment is fixed and the other two come from the arguments. The client
        // keeps refilling the grid until onDestroyView.
        client.detail_refresh("Detail Activity",detActCat,catOne);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list follows the database only while this view lasts; onCreateView listens again.
        client.removeListeners();
    }
 }

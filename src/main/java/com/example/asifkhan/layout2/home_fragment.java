package com.example.asifkhan.layout2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Home screen: one vertical list whose four fixed rows come from dataAdapter.
 */
public class home_fragment extends Fragment {

    RecyclerView recyclerView;
    dataAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.homeRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // dataAdapter casts its context to Activity for the slider timer
        adapter = new dataAdapter(getActivity(), (MainActivity) getActivity());
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The rows follow the database only while this view lasts; onCreateView builds them again.
        adapter.removeListeners();
    }
}

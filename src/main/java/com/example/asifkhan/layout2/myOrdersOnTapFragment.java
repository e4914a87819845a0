/*
 * Shows one order: its total and status come from the arguments myOrderRecyclerView set, and its
 * products are listed live from the database. onCreateView reads the order number, points a
 * myOrdersTapFirebase at "Users order" then that number, and starts it after the views are found;
 * onDestroyView stops it, so the listener runs only while this view exists.
 */
package com.example.asifkhan.layout2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class myOrdersOnTapFragment extends Fragment {

    ScrollView scrollView;
    FirebaseAuth auth;
    DatabaseReference root;
    RecyclerView rv;
    TextView cartEmpty;
    myOrdersTapFirebase firebase;
    FragmentTransaction transaction;
    TextView totalPrice,discount,payableAmount,bottomPrice,priceText,orderstatus;
    int payPrice = 0  , totalPrices = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.orders_on_tap_fragment,container,false);

        auth = FirebaseAuth.getInstance();
        orderstatus = (TextView)view.findViewById(R.id.orderStatus);
        rv = (RecyclerView)view.findViewById(R.id.cartRV);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Arguments are set by myOrderRecyclerView's click; without any arguments this line throws
        // a NullPointerException.
        String orderNum = getArguments().getString("orderNum");
        // Each order's products sit under "Users order", keyed by the order number.
        root = FirebaseDatabase.getInstance().getReference().child("Users order").child(orderNum);


        firebase = new myOrdersTapFirebase(getActivity(),rv,root);
        payableAmount = (TextView)view.findViewById(R.id.payAmount);
        // The total is shown as passed, without the "Price Rs. " prefix the order list adds.
        payableAmount.setText(getArguments().getString("price"));
        // Status text is the order's orderConfirm value, unchanged.
        orderstatus.setText(getArguments().getString("order"));

        cartEmpty = (TextView)view.findViewById(R.id.cartEmpty);
        scrollView = (ScrollView)view.findViewById(R.id.scrollLayout);
        totalPrice = (TextView)view.findViewById(R.id.totalPrice);
        discount = (TextView)view.findViewById(R.id.discountPrice);
        bottomPrice = (TextView)view.findViewById(R.id.priceInt);
        priceText = (TextView)view.findViewById(R.id.priceText);

        transaction = getActivity().getSupportFragmentManager().beginTransaction();

        // Started after rv has its layout manager, since every snapshot sets a new adapter on rv.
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

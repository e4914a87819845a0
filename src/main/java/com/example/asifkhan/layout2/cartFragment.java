/*
 * Shows the current user's cart. The totals come from local SQLite rows read once in onCreateView,
 * while the list rows come from the user's "Shopping cart data" node in Firebase through
 * cartFirebaseClient. With SQLite rows present it shows the sums and a Checkout button that passes
 * the payable amount to checkout_fragment. Otherwise it shows the empty message and a Shop button
 * that starts MainActivity. The SQLite handle is closed in onPause and reopened in onResume, and
 * the Firebase listener is removed in onDestroyView.
 */
package com.example.asifkhan.layout2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.DecimalFormat;
import java.util.List;

public class cartFragment extends Fragment implements View.OnClickListener {

    RecyclerView rv;
    Button checkOut;
    DatabaseReference root;
    cartFirebaseClient client;
    TextView priceText,bottomPrice, payableAmount, cartEmpty, totalPrice, discount;
    ScrollView scrollView;
    FragmentTransaction transaction;
    sqLiteClass cartSize;
    List<information> cartSizeData;
    FirebaseAuth auth;
    /**
     * payPrice is the digit-only sum of every row's getPrice value and totalPrices the sum of
     * every getDiscount value.
     */
    int payPrice=0, totalPrices=0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cart_fragment, container, false);
        auth=FirebaseAuth.getInstance();

        payableAmount = (TextView) view.findViewById(R.id.payAmount);
        cartEmpty = (TextView) view.findViewById(R.id.cartEmpty);
        scrollView = (ScrollView) view.findViewById(R.id.scrollLayout);
        totalPrice = (TextView) view.findViewById(R.id.totalPrice);
        discount= (TextView) view.findViewById(R.id.discountPrice);
        bottomPrice= (TextView) view.findViewById(R.id.priceInt);
        priceText= (TextView) view.findViewById(R.id.priceText);

        checkOut = (Button) view.findViewById(R.id.checkoutNow);

        transaction=getActivity().getSupportFragmentManager().beginTransaction();

        cartSize = new sqLiteClass(getActivity());
        // The handle must be open before getAllCartItems below and before it is handed to
        // cartFirebaseClient and its adapters.
        cartSize.open();

        // Either branch below sets a new click listener, and a view keeps only the last one set,
        // so this one is replaced.
        checkOut.setOnClickListener(this);

        cartSizeData = cartSize.getAllCartItems();

        // Sql lite database if condition
        if (cartSizeData.size() > 0) {
            scrollView.setVisibility(View.VISIBLE);
            cartEmpty.setVisibility(View.GONE);
            checkOut.setText("Checkout");

            // a view created again, as on Back from checkout, counts each item once more from 0
            payPrice = 0;
            totalPrices = 0;
            for(int i=0; i<cartSizeData.size(); i++){
                // Example: "Rs. 1,299" has every non-digit removed to leave "1299", which adds
                // 1299. A decimal point is stripped too, so "12.50" counts as 1250, and text with
                // no digits gives an empty string that Integer.parseInt rejects with
                // NumberFormatException.
                payPrice = payPrice + (Integer.parseInt(cartSizeData.get(i).getPrice().replaceAll("[^0-9]", "")));
                totalPrices= totalPrices+ Integer.parseInt(cartSizeData.get(i).getDiscount().replaceAll("[^0-9]", ""));
            }
            DecimalFormat formatter =new DecimalFormat("#,###,###");

            priceText.setText("Total Price (" + cartSizeData.size()+" items)");

            // Example: totalPrices 2000 and payPrice 1500 show "Rs. 500"; the pattern groups by
            // thousands, so 1234567 shows as "1,234,567".
            discount.setText("Rs. "+formatter.format(totalPrices - payPrice));
            payableAmount.setText("Rs. "+formatter.format(payPrice));
            bottomPrice.setText("Total Rs. "+formatter.format(payPrice));
            totalPrice.setText("Rs. "+formatter.format(totalPrices));

            checkOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    checkout_fragment fragment=new checkout_fragment();

                    // payPrice is read when the button is tapped and holds the sum computed above.
                    bundle.putString("price", String.valueOf(payPrice));
                    fragment.setArguments(bundle);

                    // a transaction can only be committed once, so start a new one per click
                    transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.main_container, fragment).addToBackStack(null).commit();
                }
            });

        } else {
            scrollView.setVisibility(View.GONE);
            cartEmpty.setVisibility(View.VISIBLE);
            // Only the bottom total is reset; the other total fields sit inside the hidden scroll
            // view.
            bottomPrice.setText("Rs. 0");
            checkOut.setText("Shop");
            checkOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts MainActivity through a new Intent rather than swapping a fragment in
                    // this activity.
                    startActivity(new Intent(getActivity(), MainActivity.class));
                }
            });
        }

        //connecting to firebase database
        root= FirebaseDatabase.getInstance().getReference().child("Shopping cart data").child(auth.getCurrentUser().getUid());

        rv= (RecyclerView) view.findViewById(R.id.cartRV);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the list does not scroll by itself inside the enclosing
        // ScrollView.
        rv.setNestedScrollingEnabled(false);

        // The adapters get this same SQLite handle, so their reads depend on it being open, which
        // holds between onResume and onPause.
        client=new cartFirebaseClient(getActivity(),root,rv,cartSize,(MainActivity)getActivity());
        client.client_refresh();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reopened in onResume, so the handle is open only while the fragment is resumed.
        cartSize.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        cartSize.open();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list follows the database only while this view lasts; onCreateView listens again.
        client.removeListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.checkoutNow:

                break;
        }
    }
}

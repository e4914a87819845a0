/*
 * Shows the order confirmation after checkout: it sets the host's cart badge to zero, prints the
 * order number passed in its arguments, and its button starts the main screen again.
 */
package com.example.asifkhan.layout2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class after_checkout_fragment extends Fragment {

    Button continueBtn;
    TextView yourOrder;

    MainActivity mainActivity;

    public after_checkout_fragment() {}


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View after_checkout_view = inflater.inflate(R.layout.after_checkout_fragment, container, false);

        continueBtn = (Button) after_checkout_view.findViewById(R.id.continueBtn);
        // The cast needs the host to be MainActivity, and createCartBadge also needs the host's
        // menu to be prepared already.
        mainActivity = (MainActivity) getActivity();
        // as the fragment shows, it means shopping cart will be empty;
        mainActivity.createCartBadge(0);

        yourOrder = (TextView) after_checkout_view.findViewById(R.id.yourOrder);
        // The caller must supply arguments containing an "orderNum" string; if the key is missing,
        // the message shows null.
        String orderNum = getArguments().getString("orderNum");
        yourOrder.setText("Your order has been placed, you can view your order in My Orders menu. \n\n Your order number is \n" + orderNum + "\n Thank you for shopping.");


        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new MainActivity instead of popping back, so onCreate runs again and
                // rereads the cart.
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        });



        return after_checkout_view;
    }

}

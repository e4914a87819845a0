/*
 * Shows the checkout form with the cart total and turns the local cart into a placed order in
 * Firebase. onCreateView opens the SQLite cart helper, reads every cart row once, and formats the
 * "price" argument for display. When the form is submitted, one random order number keys all
 * writes, under "Users order", "Users address", "Admin view orders" and the user's "My Orders".
 * The local cart rows and the user's "Shopping cart data" node are then deleted, and
 * after_checkout_fragment replaces this screen with the order number. onPause closes the helper
 * and onResume reopens it.
 */
package com.example.asifkhan.layout2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.DecimalFormat;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

public class checkout_fragment extends Fragment {
    /**
     * teleNum is the only one of these fields the submit check leaves optional.
     */
    EditText fullName,cityName, address, teleNum, mobNum;
    /**
     * Snapshot taken once in onCreateView; both submit loops use it, so items added after the view
     * is built are neither ordered nor deleted.
     */
    List<information> cartData;
    FirebaseAuth auth;
    DatabaseReference reference, usersOrderRoot, adminViewRoot, usersAddress, myOrderRef;
    Button submit;
    TextView totalPrice;
    FragmentTransaction transaction;
    sqLiteClass cartSize;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view=inflater.inflate(R.layout.checkout_fragment,container,false);
        totalPrice=(TextView)view.findViewById(R.id.priceInts);
        // Begun here but committed only on a valid submit; a FragmentTransaction can be committed
        // just once, which the listener removal below keeps to.
        transaction=getActivity().getSupportFragmentManager().beginTransaction();
        // Each of these references points at the database root; they differ only by the child
        // paths used later.
        reference= FirebaseDatabase.getInstance().getReference();
        myOrderRef=FirebaseDatabase.getInstance().getReference();
        auth=FirebaseAuth.getInstance();
        fullName=(EditText)view.findViewById(R.id.fullName);
        //communication with tables in firebase
        adminViewRoot= FirebaseDatabase.getInstance().getReference();
        usersOrderRoot= FirebaseDatabase.getInstance().getReference();
        usersAddress= FirebaseDatabase.getInstance().getReference();
        submit=(Button)view.findViewById(R.id.submitBtn);
        cityName=(EditText)view.findViewById(R.id.cityName);
        address=(EditText)view.findViewById(R.id.address);
        teleNum=(EditText)view.findViewById(R.id.teleNum);
        mobNum=(EditText)view.findViewById(R.id.mobNum);
        // Opened here because getAllCartItems runs below, before onResume has had a chance to open
        // it.
        cartSize=new sqLiteClass(getActivity());
        cartSize.open();
        cartData=cartSize.getAllCartItems();
        getActivity().getWindow().setSoftInputMode(     WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Needs arguments holding "price" as a plain integer string, or parseInt throws. Example:
        // "1250000" is shown as "Total Rs. 1,250,000", since the pattern groups digits by three.
        final String price=getArguments().getString("price");
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        totalPrice.setText("Total Rs. "+formatter.format(Integer.parseInt(price)));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name, city, address and mobile must be non-empty. A field holding only spaces
                // still passes, because the text is compared with "" without trimming.
                if(!(fullName.getText().toString().equals("") || cityName.getText().toString().equals("") || address.getText().toString().equals("") || mobNum.getText().toString().equals( "") )){
                    // the order is sent once: a second tap, even one already on its way, finds no listener
                    submit.setOnClickListener(null);
                    after_checkout_fragment fragment = new after_checkout_fragment();
                    // A UUID keys the order nodes, so two checkouts never collide. It is also
                    // stored in the records and handed to the next screen.
                    String orderNum=UUID.randomUUID().toString();
                    information info = new information();
                    information infoU = new information();
                    information infoA = new information();
                    information myOrderInfo = new information();
                    Long date = GregorianCalendar.getInstance().getTimeInMillis();
                    Long date2 = GregorianCalendar.getInstance().getTimeInMillis();
                    // One auto-keyed child is pushed under the order for each cart row, holding
                    // image, name, price and discount.
                    for (int i = 0; i < cartData.size(); i++) {
                        info.setProImg(cartData.get(i).getProdImage());
                        info.setProName(cartData.get(i).getName());
                        info.setProPrice(cartData.get(i).getPrice());
                        info.setProDis(cartData.get(i).getDiscount());
                        usersOrderRoot.child("Users order").child(orderNum).push().setValue(info);
                    }
                    infoU.setName(fullName.getText().toString());
                    infoU.setAddress(address.getText().toString());
                    infoU.setCity(cityName.getText().toString());
                    infoU.setTelephone(teleNum.getText().toString());
                    infoU.setMobile(mobNum.getText().toString());
                    usersAddress.child("Users address").child(orderNum).child("Users data").setValue(infoU);

                    infoA.setName(fullName.getText().toString());
                    infoA.setDate(String.valueOf(date));
                    infoA.setOrderNumber(orderNum);
                    infoA.setTotalPrice(price);
                    infoA.setOrderConfirm("Pending");
                    // Assumes a signed-in user: getCurrentUser() is dereferenced here and twice
                    // more below.
                    infoA.setUserId(auth.getCurrentUser().getUid());
                    //for user orders
                    myOrderInfo.setOrderNumber(orderNum);
                    myOrderInfo.setDate(String.valueOf(date2));
                    myOrderInfo.setTotalPrice(price);
                    myOrderInfo.setOrderConfirm("Pending");
                    // push() gives each order its own key under the user's uid, so earlier orders
                    // stay. The admin record below is instead keyed by the order number.
                    myOrderRef.child("My Orders").child(auth.getCurrentUser().getUid()).push().setValue(myOrderInfo);
                    adminViewRoot.child("Admin view orders").child(orderNum).setValue(infoA);
                    // Each row is removed by its own id, so the local cart is empty before the
                    // next screen opens.
                    for(int i=0;i<cartData.size();i++){
                        long cartDel=cartData.get(i).getId();
                        cartSize.deleteCartItem(cartDel);
                    }
                    // Writing null deletes this user's remote cart node.
                    reference.child("Shopping cart data").child(auth.getCurrentUser().getUid()).setValue(null);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNum",orderNum);
                    fragment.setArguments(bundle);
                    transaction.replace(R.id.main_container, fragment).commit();
                }
            }
        });
        return view;
    }
    @Override
    public void onPause() {
        super.onPause();
        // The helper is released while the screen is paused.
        cartSize.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopened so the deletes in the submit handler run against an open helper after a pause.
        cartSize.open();
    }
}

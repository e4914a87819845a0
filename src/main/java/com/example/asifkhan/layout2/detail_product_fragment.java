/*
 * Shows one product's details from its arguments, a grid of other products in the same category
 * and subcategory, and buttons to add the product to the cart. onCreateView fills the views from
 * the Bundle that detailRecyclerView packs. It also opens the local SQLite cart to seed the
 * toolbar badge count and attaches a live listener under Detail Activity/category/subCategory for
 * the related-products grid. Both buttons write the product to the local cart and, tagged with a
 * fresh UUID, to the signed-in user's node under "Shopping cart data", then raise the badge. Buy
 * now also opens the cart screen. The SQLite helper is closed in onPause and reopened in onResume,
 * and the listener is removed in onDestroyView.
 */
package com.example.asifkhan.layout2;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class detail_product_fragment extends Fragment implements View.OnClickListener{

    /**
     * Related products, cleared and refilled on each database change under the category node.
     */
    ArrayList<information> data = new ArrayList<>();
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    alsoViewedRV viewedRV;
    ImageView image;
    Button addCart;
    Button buyNow;
    RecyclerView rv;
    TextView prodName;
    TextView priceDis;
    TextView disPer;
    TextView price;
    TextView specs;
    TextView compName;
     Bundle bundle;
    FirebaseAuth auth;
    DatabaseReference root;
    DatabaseReference cartRoot;
    sqLiteClass cartSize;
    List<information>cartSizeData;
    int cartCount=0;
    /**
     * Counts Add to cart taps during this view and is reset to 0 in onCreateView.
     */
    int counter;
    String category;
    String subCategory;
    ValueEventListener alsoViewedListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.detail_product_fragment,container,false);

        prodName = (TextView) v.findViewById(R.id.prodName);
        compName = (TextView) v.findViewById(R.id.compName);
        priceDis = (TextView) v.findViewById(R.id.proDis);
        price = (TextView) v.findViewById(R.id.proPrice);
        disPer = (TextView) v.findViewById(R.id.proDisPer);
        specs = (TextView) v.findViewById(R.id.specs);
        image = (ImageView) v.findViewById(R.id.proImg);
        rv = (RecyclerView) v.findViewById(R.id.rvAlsoViewed);
        addCart = (Button) v.findViewById(R.id.addCart);
        buyNow = (Button) v.findViewById(R.id.buyNow);
            // The local cart's row count seeds cartCount and the toolbar badge. Later adds raise
            // cartCount by one each.
            cartSize = new sqLiteClass(getActivity());
            cartSize.open();
            cartSizeData = cartSize.getAllCartItems();
        cartCount=cartSizeData.size();
        counter=0;
        ((MainActivity) getActivity()).createCartBadge(cartSizeData.size());
        auth = FirebaseAuth.getInstance();
        // Requires a signed-in user, because the cart node is keyed by the current user's uid.
        cartRoot = FirebaseDatabase.getInstance().getReference().child("Shopping cart data").child(auth.getCurrentUser().getUid());
        bundle = getArguments();
        root = FirebaseDatabase.getInstance().getReference().child("Detail Activity");

        addCart.setOnClickListener(this);
        buyNow.setOnClickListener(this);

        price.setText(bundle.getString("price"));
        priceDis.setText(bundle.getString("priceDis"));
        // ORs in the strike-through flag so the original price shows crossed out while the view
        // keeps its other flags.
        priceDis.setPaintFlags(priceDis.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        prodName.setText(bundle.getString("prodName"));
        compName.setText(bundle.getString("proComp"));
        disPer.setText(bundle.getString("percent"));
        specs.setText(bundle.getString("specs"));


        picassoImage.downloadImage(getActivity(),bundle.getString("image"),image);

        category = bundle.getString("category");
        subCategory = bundle.getString("subCategory");

        rv.setLayoutManager(new GridLayoutManager(getActivity(),2));
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        // category and subCategory must be present in the arguments to build this path. The
        // listener stays attached while the view lasts and rebuilds the adapter on every change
        // under the node.
        alsoViewedListener = root.child(category).child(subCategory).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The listener fires again on every change, so the list is emptied before it is
                // refilled rather than appended to.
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
                // A new adapter is set on each change, so the grid shows the list just rebuilt.
                viewedRV=new alsoViewedRV(getActivity(),data,((MainActivity) getActivity()));
                rv.setAdapter(viewedRV);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        return v;
    }

    @Override
    public void onClick(View v) {

        // Both cases build the same record from the arguments and write it to both stores. Only
        // Buy now navigates away.
        switch (v.getId()) {
            case R.id.addCart:
                counter++;
                    information info = new information();
                    cartCount++;
                    // A random UUID tags this cart entry. It is separate from the push key the
                    // database assigns below.
                    String uuid = UUID.randomUUID().toString();
                    info.setProName(bundle.getString("prodName"));
                    info.setProDis(bundle.getString("priceDis"));
                    info.setProImg(bundle.getString("image"));
                    info.setCompName(bundle.getString("proComp"));
                    info.setProDisPer(bundle.getString("percent"));
                    info.setProPrice(bundle.getString("price"));
                    info.setUniqueKey(uuid);
                // The local row stores only the image, price, original price and name, while the
                // online record also carries the company, the percent and the UUID.
                cartSize.createCart(bundle.getString("image"),bundle.getString("price"),bundle.getString("priceDis"),bundle.getString("prodName"));

                // push() makes a new child per tap, so tapping twice stores the product twice.
                // With 2 local rows, for example, the badge reads 3 after one tap and 4 after a
                // second.
                cartRoot.push().setValue(info);
                ((MainActivity) getActivity()).createCartBadge(cartCount);

                break;

            case R.id.buyNow:
                    information info2 = new information();
                    cartCount++;
                    String uuid2 = UUID.randomUUID().toString();
                    info2.setProName(bundle.getString("prodName"));
                    info2.setProDis(bundle.getString("priceDis"));
                    info2.setProImg(bundle.getString("image"));
                    info2.setCompName(bundle.getString("proComp"));
                    info2.setProDisPer(bundle.getString("percent"));
                    info2.setProPrice(bundle.getString("price"));
                    info2.setUniqueKey(uuid2);
                    cartSize.createCart(bundle.getString("image"),bundle.getString("price"),bundle.getString("priceDis"),bundle.getString("prodName"));

                    cartRoot.push().setValue(info2);
                    ((MainActivity) getActivity()).createCartBadge(cartCount);
                    // Opens the cart after writing, and the back stack entry lets Back return to
                    // this product.
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.main_container,new cartFragment()).addToBackStack(null).commit();

                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Closed while paused and reopened in onResume, so the helper is open whenever the buttons
        // can be tapped.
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
        root.child(category).child(subCategory).removeEventListener(alsoViewedListener);
    }
}

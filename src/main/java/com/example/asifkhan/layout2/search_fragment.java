/*
 * Searches product names as the user types. Each text change trims and lowercases the query, then
 * reads the whole "Detail Activity" node once, walking the category, subcategory and product
 * levels. Products whose name contains the query go into a shared list, which is cleared at the
 * start of each read. A new detailRecyclerView adapter over that list is then set on the
 * two-column grid.
 */
package com.example.asifkhan.layout2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Finds products by name under "Detail Activity" and lists them in a two-column grid; a tap opens
 * the product as in a category list.
 */
public class search_fragment extends Fragment {

    EditText searchText;
    RecyclerView recyclerView;
    DatabaseReference root;
    /**
     * Every search reuses this list: onDataChange clears and refills it before building the next
     * adapter.
     */
    ArrayList<information> data = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_fragment, container, false);
        searchText = (EditText) view.findViewById(R.id.searchText);
        recyclerView = (RecyclerView) view.findViewById(R.id.searchRV);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        root = FirebaseDatabase.getInstance().getReference().child("Detail Activity");

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both the query and each name are lowercased before matching, so case is ignored:
                // typing " JEANS" finds "Blue Jeans".
                search(s.toString().trim().toLowerCase());
            }
        });
        return view;
    }

    private void search(final String text) {
        // There is one read per text change, and no listener stays registered afterwards.
        root.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                data.clear();
                // category, then subcategory, then product; "All" repeats the other subcategories
                for (DataSnapshot category : dataSnapshot.getChildren()) {
                    for (DataSnapshot subCategory : category.getChildren()) {
                        // The key check is exact, so a subcategory named "all" in lowercase is not
                        // skipped.
                        if (subCategory.getKey().equals("All")) {
                            continue;
                        }
                        for (DataSnapshot ds : subCategory.getChildren()) {
                            information info = ds.getValue(information.class);
                            // An empty query matches nothing, so clearing the box empties the
                            // grid; a product with no name is passed over instead of reaching
                            // toLowerCase.
                            if (!text.equals("") && info.getProName() != null
                                    && info.getProName().toLowerCase().contains(text)) {
                                data.add(info);
                            }
                        }
                    }
                }
                // The grid gets a new adapter after every read, even when nothing matched, so an
                // empty result shows an empty grid.
                recyclerView.setAdapter(new detailRecyclerView(getActivity(), data, (MainActivity) getActivity()));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }
}

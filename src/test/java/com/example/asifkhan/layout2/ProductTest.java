/*
 * Seeds products with product() and checks the category list, the product screen with its
 * also-viewed list, adding to the cart, search and saveOnline. Results are read back through the
 * views, through the local SQLite cart via localCart(), and through the database via values(),
 * which reads a node the way the app reads it.
 */
package com.example.asifkhan.layout2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ProductTest extends AppTest {

    @Test
    public void categoryListsProductsAndATapShowsOneWithAtMostSixAlsoViewed() {
        signIn("ann@example.com", "secret1");
        product("Blue Jeans", "Rs. 1,299", "Rs. 1,500", "Men's Clothing", "Jeans");
        product("Black Jeans", "Rs. 999", "Rs. 1,100", "Men's Clothing", "Jeans");
        MainActivity activity = startMain();

        openCategory(activity, 0, 1);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyler);
        // Both seeded jeans are in Men's Clothing / Jeans, the category that child 1 of group 0
        // opens.
        assertEquals(2, list.getAdapter().getItemCount());
        // a second tap before the product screen shows opens it once more
        View cell = row(list, 1);
        cell.performClick();
        click(cell);

        View screen = activity.findViewById(R.id.main_container);
        assertTrue(shown(activity) instanceof detail_product_fragment);
        // Row 1 is the second seeded product, Black Jeans, and its screen shows its own name,
        // price and old price.
        assertEquals("Black Jeans", text(screen, R.id.prodName));
        assertEquals("Acme", text(screen, R.id.compName));
        assertEquals("Rs. 999", text(screen, R.id.proPrice));
        assertEquals("10%", text(screen, R.id.proDisPer));
        assertEquals("Black Jeans specs", text(screen, R.id.specs));
        TextView old = (TextView) screen.findViewById(R.id.proDis);
        assertEquals("Rs. 1,100", old.getText().toString());
        // The old price is drawn struck through by the paint flag.
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        RecyclerView alsoViewed = (RecyclerView) screen.findViewById(R.id.rvAlsoViewed);
        // Also viewed starts with the two jeans; once six more arrive the category holds eight
        // products, but the list shows only six.
        assertEquals(2, alsoViewed.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            product("Jeans " + i, "Rs. 500", "Rs. 600", "Men's Clothing", "Jeans");
        }
        idle();
        assertEquals(6, alsoViewed.getAdapter().getItemCount());
        // Tapping the first also-viewed card replaces the product screen with Blue Jeans.
        View seen = row(alsoViewed, 0);
        seen.performClick();
        click(seen);
        assertEquals("Blue Jeans", text(activity.findViewById(R.id.main_container), R.id.prodName));
    }

    @Test
    public void addToCartAndBuyNowFillBothCartsAndTheBadge() {
        String uid = signIn("ann@example.com", "secret1");
        product("Blue Jeans", "Rs. 1,299", "Rs. 1,500", "Men's Clothing", "Jeans");
        MainActivity activity = startMain();
        openCategory(activity, 0, 1);
        click(row(activity.findViewById(R.id.recyler), 0));

        // the first item of an empty cart counts once, though the cart restore has run
        click(activity.findViewById(R.id.addCart));
        // The item lands in both carts: one SQLite row with its price and old price, and one
        // database entry under the user's uid that carries a unique key.
        assertEquals(1, badge(activity));
        List<information> rows = localCart(activity);
        assertEquals(1, rows.size());
        assertEquals("Rs. 1,299", rows.get(0).getPrice());
        assertEquals("Rs. 1,500", rows.get(0).getDiscount());
        List<information> entries = values("Shopping cart data/" + uid);
        assertEquals(1, entries.size());
        assertEquals("Blue Jeans", entries.get(0).getProName());
        assertNotNull(entries.get(0).getUniqueKey());

        // Buy now adds the same product a second time and switches to the cart, so the badge and
        // both carts count two.
        click(activity.findViewById(R.id.buyNow));
        idle();
        assertTrue(shown(activity) instanceof cartFragment);
        assertEquals(2, badge(activity));
        assertEquals(2, localCart(activity).size());
        assertEquals(2, values("Shopping cart data/" + uid).size());
    }

    @Test
    public void searchFindsProductsByPartOfTheirNameAcrossCategories() {
        signIn("ann@example.com", "secret1");
        product("Blue Jeans", "Rs. 1,299", "Rs. 1,500", "Men's Clothing", "Jeans");
        // Blue Jeans is stored twice, under Jeans and under All, yet search lists it once.
        product("Blue Jeans", "Rs. 1,299", "Rs. 1,500", "Men's Clothing", "All");
        product("Jean Jacket", "Rs. 2,000", "Rs. 2,500", "Women's Clothing", "Winter Wear");
        product("Red Shirt", "Rs. 700", "Rs. 900", "Men's Clothing", "Shirts");
        MainActivity activity = startMain();
        menu(activity, R.id.searchViewBar);
        assertTrue(shown(activity) instanceof search_fragment);

        EditText search = (EditText) activity.findViewById(R.id.searchText);
        // Upper-case JEAN matches Blue Jeans and Jean Jacket, so matching ignores case and spans
        // categories, and Jean Jacket comes second.
        search.setText("JEAN");
        idle();
        RecyclerView found = (RecyclerView) activity.findViewById(R.id.searchRV);
        assertEquals(2, found.getAdapter().getItemCount());
        click(row(found, 1));
        assertEquals("Jean Jacket", text(activity.findViewById(R.id.main_container), R.id.prodName));

        activity.onBackPressed();
        idle();
        search = (EditText) activity.findViewById(R.id.searchText);
        // An empty query shows no results rather than every product.
        search.setText("");
        idle();
        found = (RecyclerView) activity.findViewById(R.id.searchRV);
        assertEquals(0, found.getAdapter().getItemCount());
    }

    @Test
    public void saveOnlineWritesTheProductUnderItsPathAndUnderAll() {
        signIn("ann@example.com", "secret1");
        MainActivity activity = startMain();
        detailFirebaseClient client = new detailFirebaseClient(activity, db(""), null, activity);
        // The last five arguments name the path. The product is written under that path and also
        // under Detail Activity/Computing/Laptops/All/All Data, where the subcategory is replaced
        // by All and the leaf by All Data.
        client.saveOnline("http://img", "Macbook Air", "Rs. 90,000", "Rs. 99,000", "9%",
                "Detail Activity", "Computing", "Laptops", "Macbooks", "Macbooks Data");
        List<information> full = values("Detail Activity/Computing/Laptops/Macbooks/Macbooks Data");
        List<information> all = values("Detail Activity/Computing/Laptops/All/All Data");
        assertEquals(1, full.size());
        assertEquals(1, all.size());
        assertEquals("Macbook Air", full.get(0).getProName());
        assertEquals("Rs. 99,000", all.get(0).getProDis());
        assertEquals("9%", all.get(0).getProDisPer());
    }

    static List<information> localCart(MainActivity activity) {
        // Makes a fresh sqLiteClass on the activity, and open() has to run before
        // getAllCartItems().
        sqLiteClass cart = new sqLiteClass(activity);
        cart.open();
        return cart.getAllCartItems();
    }

    /** The children of a database node, read once as the app reads them. */
    static List<information> values(String path) {
        final List<information> values = new ArrayList<>();
        // A single-value listener reads the node once and maps each child to an information
        // object.
        db(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    values.add(ds.getValue(information.class));
                }
            }

            // A cancelled read leaves the list empty.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // idle() runs before the list is returned, so a callback posted to the main looper has
        // already filled it.
        idle();
        return values;
    }
}

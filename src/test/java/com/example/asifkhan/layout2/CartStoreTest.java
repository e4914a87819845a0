/*
 * Tests sqLiteClass directly against the test application's context. It opens the store and
 * creates two cart rows, then checks the listing order, updates by whole object and by replacement
 * values, and lookup by id. It also checks a miss on an unknown id and deletion by id, then closes
 * the store.
 */
package com.example.asifkhan.layout2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class CartStoreTest extends AppTest {

    @Test
    public void localCartRowsAreCreatedListedUpdatedFoundAndDeleted() {
        sqLiteClass cart = new sqLiteClass(RuntimeEnvironment.getApplication());
        cart.open();
        cart.createCart("img1", "Rs. 1,299", "1500", "Blue Jeans");
        cart.createCart("img2", "Rs. 800", "1000", "Red Shirt");
        List<information> rows = cart.getAllCartItems();
        assertEquals(2, rows.size());
        assertEquals("img1", rows.get(0).getProdImage());
        assertEquals("Rs. 1,299", rows.get(0).getPrice());
        assertEquals("Blue Jeans", rows.get(0).getName());

        information first = rows.get(0);
        first.setName("Dark Jeans");
        first.setPrice("Rs. 1,199");
        // updateState must write back the changed name and price and leave the other columns as
        // they were, which the unchanged discount of "1500" checked below confirms.
        cart.updateState(first);
        cart.updateAlarm(rows.get(1), "img3", "Rs. 700", "900", "Green Shirt");
        rows = cart.getAllCartItems();
        assertEquals("Dark Jeans", rows.get(0).getName());
        assertEquals("Rs. 1,199", rows.get(0).getPrice());
        assertEquals("1500", rows.get(0).getDiscount());
        assertEquals("img3", rows.get(1).getProdImage());
        assertEquals("Green Shirt", rows.get(1).getName());

        assertEquals("Green Shirt", cart.getSingleRow((int) rows.get(1).getId()).getName());
        // An id with no row gives null rather than throwing.
        assertNull(cart.getSingleRow(99));

        cart.deleteCartItem(rows.get(0).getId());
        rows = cart.getAllCartItems();
        assertEquals(1, rows.size());
        assertEquals("Green Shirt", rows.get(0).getName());
        cart.close();
    }
}

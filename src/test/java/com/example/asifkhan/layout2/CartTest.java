/*
 * Tests the cart, checkout and order history screens of MainActivity. The fixtures put each item
 * in both the local SQLite cart and the signed-in user's "Shopping cart data" node before
 * MainActivity starts. The tests then use the toolbar menu and buttons and compare the shown
 * totals, the badge count and the database nodes an order writes.
 */
package com.example.asifkhan.layout2;

import static com.example.asifkhan.layout2.ProductTest.localCart;
import static com.example.asifkhan.layout2.ProductTest.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

public class CartTest extends AppTest {

    /** An item in both carts, as adding it on a product screen leaves it. */
    static void cartItem(String uid, String name, String price, String oldPrice) {
        sqLiteClass cart = new sqLiteClass(RuntimeEnvironment.getApplication());
        cart.open();
        // The local row gets the same image url, price, old price and name that remoteCartItem
        // writes to the database, so both copies describe the same item.
        cart.createCart("file:///img/" + name + ".png", price, oldPrice, name);
        remoteCartItem(uid, name, price, oldPrice);
    }

    static void remoteCartItem(String uid, String name, String price, String oldPrice) {
        information info = new information();
        info.setProName(name);
        info.setProImg("file:///img/" + name + ".png");
        info.setProPrice(price);
        info.setProDis(oldPrice);
        // Each entry gets a random unique key, so two entries for the same product still differ.
        info.setUniqueKey(UUID.randomUUID().toString());
        db("Shopping cart data").child(uid).push().setValue(info);
    }

    static MainActivity startWithTwoItems() {
        String uid = signIn("ann@example.com", "secret1");
        cartItem(uid, "Blue Jeans", "Rs. 1,299", "Rs. 1,500");
        cartItem(uid, "Red Shirt", "Rs. 800", "Rs. 1,000");
        // The items are stored before MainActivity starts, so its first load already sees both.
        return startMain();
    }

    @Test
    public void cartTotalsTwoRowsAndRemoveDeletesBothCopies() {
        MainActivity activity = startWithTwoItems();
        String uid = uid();
        menu(activity, R.id.shoppingCart);

        View screen = activity.findViewById(R.id.main_container);
        assertEquals("Total Price (2 items)", text(screen, R.id.priceText));
        // The old prices add to 1,500 + 1,000 = 2,500, shown as the total. The prices add to 1,299
        // + 800 = 2,099 to pay, and the discount is the difference, 401.
        assertEquals("Rs. 2,500", text(screen, R.id.totalPrice));
        assertEquals("Rs. 401", text(screen, R.id.discountPrice));
        assertEquals("Rs. 2,099", text(screen, R.id.payAmount));
        assertEquals("Total Rs. 2,099", text(screen, R.id.priceInt));
        View first = row(screen.findViewById(R.id.cartRV), 0);
        assertEquals("Blue Jeans", text(first, R.id.proName));

        // Removing the first row must drop it from both carts and from the badge, and the total
        // line must recount to one item.
        click(first.findViewById(R.id.removeBtn));
        assertEquals(1, badge(activity));
        List<information> rows = localCart(activity);
        assertEquals(1, rows.size());
        assertEquals("Red Shirt", rows.get(0).getName());
        List<information> entries = values("Shopping cart data/" + uid);
        assertEquals(1, entries.size());
        assertEquals("Red Shirt", entries.get(0).getProName());
        assertEquals("Total Price (1 items)", text(activity.findViewById(R.id.main_container), R.id.priceText));
    }

    @Test
    public void emptyCartShowsItsMessageAndShopOpensTheHomeScreen() {
        signIn("ann@example.com", "secret1");
        MainActivity activity = startMain();
        menu(activity, R.id.shoppingCart);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.cartEmpty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scrollLayout).getVisibility());
        Button shop = (Button) activity.findViewById(R.id.checkoutNow);
        assertEquals("Shop", shop.getText().toString());
        click(shop);
        // On an empty cart, Shop starts MainActivity afresh.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInRestoresTheDatabaseCartIntoAnEmptyLocalCart() {
        String uid = signIn("ann@example.com", "secret1");
        // Only the database holds these items and the local cart is empty, so starting
        // MainActivity should copy them into it and set the badge to 2.
        remoteCartItem(uid, "Blue Jeans", "Rs. 1,299", "Rs. 1,500");
        remoteCartItem(uid, "Red Shirt", "Rs. 800", "Rs. 1,000");
        MainActivity activity = startMain();

        assertEquals(2, badge(activity));
        assertEquals(2, localCart(activity).size());
        menu(activity, R.id.shoppingCart);
        assertEquals("Total Price (2 items)", text(activity.findViewById(R.id.main_container), R.id.priceText));
    }

    /** Checkout from the cart, with the mobile number given. */
    static void checkout(MainActivity activity, String mobile) {
        menu(activity, R.id.shoppingCart);
        click(activity.findViewById(R.id.checkoutNow));
        address(activity, mobile);
        click(activity.findViewById(R.id.submitBtn));
    }

    static void address(MainActivity activity, String mobile) {
        ((EditText) activity.findViewById(R.id.fullName)).setText("Ann Smith");
        ((EditText) activity.findViewById(R.id.cityName)).setText("Lahore");
        ((EditText) activity.findViewById(R.id.address)).setText("1 Mall Road");
        ((EditText) activity.findViewById(R.id.mobNum)).setText(mobile);
    }

    @Test
    public void checkoutSendsNothingWithoutAMobileAndAGoodOrderWritesAllFourNodes() {
        MainActivity activity = startWithTwoItems();
        String uid = uid();
        // With an empty mobile number, submit must stay on the checkout form and write no order.
        checkout(activity, "");
        assertTrue(shown(activity) instanceof checkout_fragment);
        assertEquals("Total Rs. 2,099", text(activity.findViewById(R.id.main_container), R.id.priceInts));
        assertEquals(0, values("My Orders/" + uid).size());

        // back on the same cart screen, each item still counts once
        activity.onBackPressed();
        idle();
        assertEquals("Rs. 2,099", text(activity.findViewById(R.id.main_container), R.id.payAmount));
        click(activity.findViewById(R.id.checkoutNow));
        assertEquals("Total Rs. 2,099", text(activity.findViewById(R.id.main_container), R.id.priceInts));
        address(activity, "0300 1234567");
        // a second tap before the order screen shows sends nothing more
        View submit = activity.findViewById(R.id.submitBtn);
        // performClick without idle leaves the first tap's work queued, so the second tap lands
        // before the order screen replaces the form.
        submit.performClick();
        click(submit);
        assertTrue(shown(activity) instanceof after_checkout_fragment);
        assertEquals(1, values("My Orders/" + uid).size());
        information order = values("My Orders/" + uid).get(0);
        String number = order.getOrderNumber();
        // The order total is stored as the plain number 2099, without the currency text or the
        // thousands separator used on screen.
        assertEquals("2099", order.getTotalPrice());
        assertEquals("Pending", order.getOrderConfirm());
        // The order number created at submit keys the product, address and admin nodes: two
        // product entries, one address with the typed mobile and city, and an admin entry naming
        // the user and the order.
        assertEquals(2, values("Users order/" + number).size());
        assertEquals("0300 1234567", values("Users address/" + number).get(0).getMobile());
        assertEquals("Lahore", values("Users address/" + number).get(0).getCity());
        List<information> admin = values("Admin view orders");
        assertEquals(uid, admin.get(0).getUserId());
        assertEquals(number, admin.get(0).getOrderNumber());
        // A completed order empties both carts and resets the badge.
        assertEquals(0, localCart(activity).size());
        assertEquals(0, values("Shopping cart data/" + uid).size());
        assertEquals(0, badge(activity));
        assertTrue(text(activity.findViewById(R.id.main_container), R.id.yourOrder).contains(number));

        click(activity.findViewById(R.id.continueBtn));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myOrdersListsOrdersAndATapShowsTheOrdersProductsWithOldPrices() {
        MainActivity activity = startWithTwoItems();
        String uid = uid();
        information older = new information();
        older.setOrderNumber("order-1");
        older.setTotalPrice("500");
        // 86400000 ms is exactly one day after the epoch, so the day shown is 01 or 02 depending
        // on the time zone, as the date check below allows.
        older.setDate("86400000");
        older.setOrderConfirm("Delivered");
        db("My Orders").child(uid).push().setValue(older);
        checkout(activity, "0300 1234567");

        menu(activity, R.id.myOrders);
        View list = activity.findViewById(R.id.myOrderRV);
        // The older order comes first in the list and the one just placed comes second.
        assertEquals("Order #order-1", text(row(list, 0), R.id.orderNum));
        assertEquals("Price Rs. 500", text(row(list, 0), R.id.totalPrice));
        assertTrue(text(row(list, 0), R.id.date).matches("0[12]/01/1970"));
        assertEquals("Price Rs. 2099", text(row(list, 1), R.id.totalPrice));

        View tapped = row(list, 1);
        // There are two taps with no idle between them, and the detail shown afterwards must still
        // be this order's.
        tapped.performClick();
        click(tapped);
        View screen = activity.findViewById(R.id.main_container);
        assertEquals("2099", text(screen, R.id.payAmount));
        assertEquals("Pending", text(screen, R.id.orderStatus));
        View products = screen.findViewById(R.id.cartRV);
        // The order's product rows show each item's old price, 1,500 and 1,000, as they were
        // stored when the cart was checked out.
        assertEquals("Rs. 1,500", text(row(products, 0), R.id.proDis));
        assertEquals("Rs. 1,000", text(row(products, 1), R.id.proDis));
    }
}

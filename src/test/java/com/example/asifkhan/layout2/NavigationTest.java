/*
 * Drives a signed-in MainActivity through the drawer, the toolbar, the back key, the home rows and
 * later screens, using the AppTest helpers to sign in, start the activity, tap views and read the
 * fragment shown. The database tests seed nodes with record() before startMain(). The last test
 * stores each list's adapter with keep() and, after the data changes, compares each one against
 * adapter().
 */
package com.example.asifkhan.layout2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class NavigationTest extends AppTest {

    @Test
    public void drawerChildOpensItsCategoryWithItsTitleAndUpBringsTheLogoBack() {
        signIn("ann@example.com", "secret1");
        MainActivity activity = startMain();
        ExpandableListView drawer = (ExpandableListView) activity.findViewById(R.id.exp_list);
        ExpandableListAdapter adapter = drawer.getExpandableListAdapter();
        // Group 0 is the first drawer category and group 26 the last of the 27 that StartTest
        // counts.
        assertEquals("Men's Clothing", adapter.getGroup(0));
        assertEquals("Books & Stationery", adapter.getGroup(26));
        assertEquals(10, adapter.getChildrenCount(0));
        // The group view swaps its icons by the expanded flag: expanded shows icon_collapse and
        // hides icon_expand, and collapsed hides icon_collapse.
        View open = adapter.getGroupView(0, true, null, drawer);
        assertEquals(View.VISIBLE, open.findViewById(R.id.icon_collapse).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.icon_expand).getVisibility());
        View closed = adapter.getGroupView(0, false, null, drawer);
        assertEquals(View.GONE, closed.findViewById(R.id.icon_collapse).getVisibility());

        // Child 1 of group 0 is Jeans, so the detail fragment gets the group title as parentText
        // and the toolbar shows the child title in place of the logo.
        openCategory(activity, 0, 1);
        assertTrue(shown(activity) instanceof detail_fragment);
        assertEquals("Men's Clothing", shown(activity).getArguments().getString("parentText"));
        TextView title = (TextView) activity.findViewById(R.id.actionBarTitle);
        assertEquals("Jeans", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.appLogo).getVisibility());

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The up button is found by type among the toolbar's children rather than by id, and each
        // ImageButton child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                click(toolbar.getChildAt(i));
            }
        }
        assertTrue(shown(activity) instanceof home_fragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.appLogo).getVisibility());
        assertEquals(View.GONE, title.getVisibility());
    }

    @Test
    public void backClosesTheDrawerThenPopsThenAsksAgainAndExitsWithinTwoSeconds() throws Exception {
        signIn("ann@example.com", "secret1");
        MainActivity activity = startMain();
        DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, but the back press closes it with one, so the looper
        // is advanced a second and computeScroll() settles the slide before the drawer is checked.
        drawerLayout.openDrawer(Gravity.START, false);
        idle();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawerLayout.computeScroll();
        idle();
        assertFalse(drawerLayout.isDrawerOpen(Gravity.START));

        // With a category shown, back pops to home and shows no toast.
        openCategory(activity, 0, 1);
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof home_fragment);
        assertEquals(null, ShadowToast.getLatestToast());

        // On home the first press only shows the warning toast and does not finish.
        activity.onBackPressed();
        assertEquals("Press again to exit", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(activity.isFinishing());
        // The sleep is real time and runs 100 ms past the two-second window, so the next press
        // counts as a first press again and only the one after it finishes.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeRowsFillFromTheDatabaseAndEachCardOpensItsCategory() {
        signIn("ann@example.com", "secret1");
        // Each call stores two records, so every home list gets two cards and the slider gets two
        // pages.
        record("ImageSlider", "sliderImage", "file:///img/slide");
        record("frontEnd", "mpwtxt", "Mens wear");
        record("GamingZone", "gmZone", "Consoles");
        record("frontEndsec", "saltxt", "Phones");
        record("shopCategory", "shopCatName", "Laptops");
        record("promotions", "promoName", "Winter");
        record("featuredStores", "featName", "Tablets");
        record("sportsCategory", "sportsName", "Cycling");
        MainActivity activity = startMain();
        RecyclerView home = (RecyclerView) activity.findViewById(R.id.homeRecyclerView);

        // Row 0's ViewPager holds the two ImageSlider records.
        assertEquals(2, ((android.support.v4.view.ViewPager) row(home, 0).findViewById(R.id.viewPager)).getAdapter().getCount());
        // Each row gives the home row position, the list id name, the expected card text, then the
        // parentText and childText its tap opens; for example, Consoles 0 is the first card of
        // gamingRecyclers in row 0 and opens Video Games & Consoles / Consoles.
        String[][] cards = {
                {"0", "threeCardV", "Mens wear 1", "Fragrances", "All"},
                {"0", "gamingRecyclers", "Consoles 0", "Video Games & Consoles", "Consoles"},
                {"1", "threeCardVsec", "Phones 1", "Large Appliances", "All"},
                {"1", "innerRecyclerView", "Laptops 1", "Men's Accessories", "Watches"},
                {"2", "promoRecyclerView", "Winter 1", "Hair Care", "All"},
                {"2", "fStores", "Tablets 1", "TVs, Audio & Video", "iPods & MP3 Players"},
                {"3", "lastRecyclerView", "Cycling 1", "Sports", "Cricket"},
        };
        for (String[] card : cards) {
            // going back builds the home screen anew
            home = (RecyclerView) activity.findViewById(R.id.homeRecyclerView);
            home.scrollToPosition(Integer.parseInt(card[0]));
            // The table holds id names, so each id is resolved from its name at run time.
            int id = activity.getResources().getIdentifier(card[1], "id", activity.getPackageName());
            View list = row(home, Integer.parseInt(card[0])).findViewById(id);
            // The card text ends in the record's index, 0 or 1, which is also its position in the
            // list, so Mens wear 1 picks the second card.
            int position = card[2].endsWith("0") ? 0 : 1;
            View item = row(list, position);
            // The card's text is its second child view.
            assertEquals(card[2], ((TextView) ((android.view.ViewGroup) item).getChildAt(1)).getText().toString());
            // a second tap before the category shows opens it once more
            item.performClick();
            click(item);
            assertEquals(card[3], shown(activity).getArguments().getString("parentText"));
            assertEquals(card[4], shown(activity).getArguments().getString("childText"));
            // The two taps pushed the category twice, so two back presses are needed to reach
            // home.
            activity.onBackPressed();
            activity.onBackPressed();
            idle();
        }
    }

    @Test
    public void screensLeftBehindStopFollowingTheDatabase() {
        // Seeds a product, a cart item and an order so that every screen visited has a list with
        // data.
        String uid = signIn("ann@example.com", "secret1");
        product("Blue Jeans", "Rs. 1,299", "Rs. 1,500", "Men's Clothing", "Jeans");
        CartTest.cartItem(uid, "Red Shirt", "Rs. 800", "Rs. 1,000");
        information order = new information();
        order.setOrderNumber("order-1");
        order.setDate("86400000");
        db("My Orders").child(uid).push().setValue(order);
        MainActivity activity = startMain();
        RecyclerView home = (RecyclerView) activity.findViewById(R.id.homeRecyclerView);
        java.util.Map<View, Object> left = new java.util.HashMap<>();
        // Each entry holds a home row position, then the ids of that row's lists; the row is
        // scrolled into view before its lists are looked up.
        int[][] homeLists = {{0, R.id.threeCardV, R.id.gamingRecyclers, R.id.viewPager},
                {1, R.id.threeCardVsec, R.id.innerRecyclerView}, {2, R.id.promoRecyclerView, R.id.fStores},
                {3, R.id.lastRecyclerView}};
        for (int[] lists : homeLists) {
            home.scrollToPosition(lists[0]);
            for (int i = 1; i < lists.length; i++) {
                keep(left, row(home, lists[0]).findViewById(lists[i]));
            }
        }
        openCategory(activity, 0, 1);
        keep(left, activity.findViewById(R.id.recyler));
        click(row(activity.findViewById(R.id.recyler), 0));
        keep(left, activity.findViewById(R.id.rvAlsoViewed));
        menu(activity, R.id.shoppingCart);
        keep(left, activity.findViewById(R.id.cartRV));
        menu(activity, R.id.myOrders);
        keep(left, activity.findViewById(R.id.myOrderRV));
        // Opening an order shows another cartRV, a new view that is kept under its own key.
        click(row(activity.findViewById(R.id.myOrderRV), 0));
        keep(left, activity.findViewById(R.id.cartRV));
        menu(activity, R.id.chPassword);

        // After every screen has been left, data is added under each node the screens listened to.
        for (String node : new String[]{"ImageSlider", "frontEnd", "GamingZone", "frontEndsec", "shopCategory",
                "promotions", "featuredStores", "sportsCategory"}) {
            record(node, "name", node);
        }
        product("Black Jeans", "Rs. 999", "Rs. 1,100", "Men's Clothing", "Jeans");
        CartTest.remoteCartItem(uid, "Blue Jeans", "Rs. 1,299", "Rs. 1,500");
        db("My Orders").child(uid).push().setValue(order);
        db("Users order").child("order-1").push().setValue(order);
        idle();
        // assertSame fails if any left screen replaced its list's adapter after the data changed,
        // and the view's toString names the failing list.
        for (java.util.Map.Entry<View, Object> list : left.entrySet()) {
            assertSame(list.getKey().toString(), list.getValue(), adapter(list.getKey()));
        }
        // the home screen's slider timer has stopped too
        final dataAdapter homeRows = (dataAdapter) home.getAdapter();
        // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, so
        // this checks that the home adapter cancelled its timer.
        assertThrows(IllegalStateException.class, new org.junit.function.ThrowingRunnable() {
            @Override
            public void run() {
                homeRows.timer.schedule(new java.util.TimerTask() {
                    @Override
                    public void run() {
                    }
                }, 1);
            }
        });
    }

    /**
     * Records the adapter a list holds right now, keyed by its view.
     */
    static void keep(java.util.Map<View, Object> lists, View list) {
        lists.put(list, adapter(list));
    }

    /**
     * Any view that is not a RecyclerView is taken as a ViewPager, and any other type throws
     * ClassCastException.
     */
    static Object adapter(View list) {
        return list instanceof RecyclerView ? ((RecyclerView) list).getAdapter()
                : ((android.support.v4.view.ViewPager) list).getAdapter();
    }

    /** Two records of one home row, under one group as the row's node holds them. */
    static void record(String node, String field, String text) {
        // push() gives each record its own key under group; for example, record("GamingZone",
        // "gmZone", "Consoles") stores the gmZone values Consoles 0 and Consoles 1.
        for (int i = 0; i < 2; i++) {
            java.util.Map<String, Object> value = new java.util.HashMap<>();
            value.put(field, text + " " + i);
            db(node).child("group").push().setValue(value);
        }
    }
}

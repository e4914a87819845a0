package com.example.asifkhan.layout2;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared steps of the tests: fresh stand-ins per test, a signed-in user, MainActivity started
 * as the launcher starts it, and reads of what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshServices() throws Exception {
        // the stand-ins keep one instance per process; a test starts with empty ones
        for (Class<?> service : new Class<?>[]{FirebaseDatabase.class, FirebaseAuth.class}) {
            java.lang.reflect.Field instance = service.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // no "press again to exit" is pending from an earlier test
        java.lang.reflect.Field back = MainActivity.class.getDeclaredField("back");
        back.setAccessible(true);
        back.setLong(null, 0);
    }

    /** A product as the shop's data holds it, under "Detail Activity"/category/subCategory. */
    static information product(String name, String price, String oldPrice, String category, String subCategory) {
        information info = new information();
        info.setProName(name);
        info.setProImg("file:///img/" + name + ".png");
        info.setProPrice(price);
        info.setProDis(oldPrice);
        info.setProDisPer("10%");
        info.setCompName("Acme");
        info.setSpecs(name + " specs");
        info.setCategory(category);
        info.setSubCategory(subCategory);
        db("Detail Activity").child(category).child(subCategory).push().setValue(info);
        return info;
    }

    /** Taps a category's child in the drawer. */
    static void openCategory(MainActivity activity, int group, int child) {
        ExpandableListView drawer = (ExpandableListView) activity.findViewById(R.id.exp_list);
        drawer.expandGroup(group);
        drawer.performItemClick(null,
                drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        idle();
    }

    /** The view of one row of a list, once pending events and layout have run. */
    static View row(View list, int position) {
        idle();
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String signIn(String email, String password) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password);
        idle();
        return uid();
    }

    /** The signed-in user's id. */
    static String uid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference().child(path);
    }

    static MainActivity startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    static int badge(MainActivity activity) {
        LayerDrawable icon = (LayerDrawable) activity.mToolbarMenu.findItem(R.id.shoppingCart).getIcon();
        String count = ((BadgeDrawable) icon.findDrawableByLayerId(R.id.ic_badge)).count;
        return count.equals("") ? 0 : Integer.parseInt(count);
    }

    static void menu(MainActivity activity, int itemId) {
        activity.onOptionsItemSelected(activity.mToolbarMenu.findItem(itemId));
        idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }
}

/*
 * Runs the shop's main screen: a toolbar with a cart badge, a drawer of expandable categories, and
 * a container that swaps fragments for the home, search, cart, detail and account pages. The cart
 * lives in a local SQLite table reached through sqLiteClass and also under the user's node in
 * Firebase. On a signed-in start, the remote cart is copied into an empty local cart, and logout
 * clears both copies before signing out. An auth listener is registered only between onStart and
 * onStop, and it sends any signed-out state to the login screen and ends this activity. A back
 * press closes the drawer, pops a fragment, or needs a second press within two seconds to exit.
 */
package com.example.asifkhan.layout2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    public Menu mToolbarMenu;  // for creating cart badges at appBar
    /**
     * Holds a snapshot of the local cart rows, whose size drives the toolbar badge; it is only
     * reread after a remote restore and at logout, not after every cart change.
     */
    List<information> cartSizeData;  // data list for database
    /**
     * Static, so the time of the last exit toast lasts for the whole process rather than one
     * activity instance; it holds milliseconds from System.currentTimeMillis and starts at 0, so
     * the first press never exits.
     */
    private static long back; // for double press to exit

    ExpandableListView expandableListView;
    ExpListDrawerAdapter expListDrawerAdapter;
    /**
     * Maps each drawer group's header text to its child texts; header_items copies the keys in map
     * order so group positions line up with the adapter.
     */
    LinkedHashMap<String, List<String>> categories;
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle actionBarDrawerToggle;
    search_fragment fragment;
    FragmentTransaction fragmentTransaction;
    FirebaseAuth auth;  // for users authentication
    FirebaseAuth.AuthStateListener authStateListener;  // for users authentication
    sqLiteClass cartSize;  // for sqlite database

    TextView actionBarTitle;
    ImageView logoImage;

    List<String> header_items;
    List<String> inner_wear;
    List<String> macbooks, mini, notebooks, ref_laptop, tab_pcs, all_in_one, desk, ink, laser, photo, print, scanner;
    List<String> fit_sup, large_eq, small_eq, shirts, t_shirts, shorts, jeans, pants, kurtas;
    List<String> spec_occ, winter_wear;
    List<String> basketball, camping, cricket, cycling, football, golf, other_sports, outdoor_act, squash, tennis, volleyball, water_sp;

    TextView debug_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Fills the per-category item lists kept on this activity; the drawer itself is filled
        // from data.getHashData below.
        exp_list_data();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        cartSize = new sqLiteClass(this);
        fragment = (search_fragment) getSupportFragmentManager().findFragmentByTag("search_fragment");
        // The helper must be open before the first read on the next line; onPause and onResume
        // later close and reopen it.
        cartSize.open();
        cartSizeData = cartSize.getAllCartItems();

        auth = FirebaseAuth.getInstance();
        // Created here but registered in onStart, and Firebase also calls it on registration, so a
        // signed-out user is sent to login as soon as the activity starts.
        authStateListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {

                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user == null) {
                    startActivity(new Intent(MainActivity.this, login_activity.class));
                    // Finishing removes this screen, so pressing back from login does not return
                    // to a signed-out main screen.
                    finish();
                }
            }
        };

        // A signed-out start goes to login, so only a signed-in user's cart is restored.
        if (auth.getCurrentUser() != null) {
            // updateCart reads getCurrentUser().getUid() without its own check, so it is only
            // called when a user is present.
            updateCart();
        }

        logoImage = (ImageView) findViewById(R.id.appLogo);
        actionBarTitle = (TextView) findViewById(R.id.actionBarTitle);
        logoImage.setImageResource(R.drawable.logofive);
        // The logo shows while the home screen is the base; the title text replaces it once a
        // drawer child is opened.
        logoImage.setVisibility(View.VISIBLE);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        expandableListView = (ExpandableListView) findViewById(R.id.exp_list);
        categories = data.getHashData();
        header_items = new ArrayList<>(categories.keySet());
        expListDrawerAdapter = new ExpListDrawerAdapter(categories, header_items, this);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPos, int childPos, long id) {

                int groupId = (int) expListDrawerAdapter.getGroupId(groupPos);
                int childId = (int) expListDrawerAdapter.getChildId(groupPos, childPos);
                // text of child
                String selected = (String) expListDrawerAdapter.getChild(groupPos, childPos);
                FragmentTransaction childTransaction = getSupportFragmentManager().beginTransaction();
                // text of parent
                String groupText = (String) expListDrawerAdapter.getGroup(groupPos);

                // The detail page gets both the group and the child text, so it can tell which
                // category was picked.
                Bundle bundle = new Bundle();
                detail_fragment frag = new detail_fragment();
                bundle.putString("parentText", groupText);
                bundle.putString("childText", selected);
                // The title stays visible until the back stack empties, when the back-stack
                // listener hides it and shows the logo again.
                actionBarTitle.setText(selected);
                actionBarTitle.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.GONE);

                drawerLayout.closeDrawer(Gravity.START);
                // Adding to the back stack fires the back-stack listener, which swaps the drawer
                // icon for an up arrow.
                childTransaction.addToBackStack(null).replace(R.id.main_container, frag);
                childTransaction.commit();
                // commit only schedules the transaction, so arguments set here still reach the
                // fragment before it is created.
                frag.setArguments(bundle);
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
        expandableListView.setAdapter(expListDrawerAdapter);

        // The home page is added without a back-stack entry, so it is the base screen and the
        // entry count is 0 while it shows.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.main_container, new home_fragment());
        fragmentTransaction.commit();

        if (toolbar != null) {
            //To create the ActionBarDrawerToggle
            actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
            //To sync/link the toggle/button with the drawerlayout
            actionBarDrawerToggle.syncState();
            // Registering the toggle as the drawer listener lets its icon follow the drawer as it
            // opens and closes.
            drawerLayout.setDrawerListener(actionBarDrawerToggle);

            // show the up arrow while fragments are on the back stack,
            // otherwise restore the drawer toggle and the logo
            getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    // Runs after every push or pop: opening one detail page gives a count of 1 and
                    // the up-arrow branch, and popping back to home gives 0 and the drawer branch.
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        // While fragments are stacked, the navigation icon acts as the back key,
                        // so it goes through the same drawer and exit checks.
                        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onBackPressed();
                            }
                        });
                    } else {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                        // syncState puts the drawer icon back in place of the up arrow.
                        actionBarDrawerToggle.syncState();
                        logoImage.setVisibility(View.VISIBLE);
                        actionBarTitle.setVisibility(View.GONE);
                        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                drawerLayout.openDrawer(Gravity.START);
                                if (drawerLayout.isDrawerOpen(Gravity.START))
                                    drawerLayout.closeDrawer(Gravity.START);
                            }
                        });
                    }
                }
            });
        }
    }


    @Override
    public void onBackPressed() {

        // The checks run in this order: an open drawer is closed first, then a recent exit toast
        // allows exiting, then an empty back stack shows the toast, and otherwise one fragment is
        // popped.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (back + 2000 > System.currentTimeMillis()) {
            // Exits when this press comes within 2000 ms of the toast; for example, a toast at
            // 10000 ms and a press at 11500 ms gives 12000 > 11500. This check comes before the
            // back-stack check, so it applies even with fragments stacked.
            finish();
            super.onBackPressed();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Context context = getApplicationContext();
            // The toast uses the custom_toast layout as its whole view instead of plain text.
            View custom_toast_root = getLayoutInflater().inflate(R.layout.custom_toast, null);
            Toast toast = new Toast(context);
            toast.setView(custom_toast_root);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            // Records the toast time, which starts the two-second window for the exiting press.
            back = System.currentTimeMillis();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only inflates the menu; the cart badge is drawn later in onPrepareOptionsMenu, once the
        // menu is stored.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A transaction is begun for every item, but only the four fragment cases commit it.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Intent shareIntent, market, browser = null;
        Uri webAddress;
        switch (item.getItemId()) {
            case R.id.searchViewBar:
                // Each fragment case replaces the container and adds a back-stack entry, so back
                // returns to the previous page and the up arrow appears.
                ft.replace(R.id.main_container, new search_fragment())
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.shoppingCart:
                ft.replace(R.id.main_container, new cartFragment())
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.chPassword:
                ft.replace(R.id.main_container, new change_password_fragment())
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.myOrders:
                ft.replace(R.id.main_container, new track_order_fragment())
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.shareApp:
                String shareBody = "Hi! I'm using this app, please install this app, thanks. \n " +
                        "\n \n https://play.google.com/store/apps/details?id=com.aksonline.aks4life.com";
                // A plain-text ACTION_SEND wrapped in a chooser lets the user pick which app
                // receives the share text.
                shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Share App");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share app with others"));
                break;
            case R.id.rateApp:
                // The market scheme targets an installed store app; the flags keep it out of this
                // app's history and open it as its own task.
                webAddress = Uri.parse("market://details?id=com.aksonline.aks4life.com");
                market = new Intent(Intent.ACTION_VIEW, webAddress);
                market.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(market);
                } catch (ActivityNotFoundException e) {
                    // no store app installed, fall back to the browser
                    browser = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.aksonline.aks4life.com"));
                    startActivity(browser);
                }
                break;
            case R.id.logout:
                // Closing and reopening the helper and rereading the rows makes the delete loop
                // below work on the current rows, including any added since onCreate.
                cartSize.close();
                cartSize = new sqLiteClass(this);
                cartSize.open();
                cartSizeData = cartSize.getAllCartItems();

                // for removing cart data from firebase database
                DatabaseReference mFbRef = FirebaseDatabase.getInstance().getReference();
                FirebaseAuth mFbAuth = FirebaseAuth.getInstance();
                long cartDel;

                // Setting the user's node to null deletes the remote cart; this has to come before
                // signOut, because getCurrentUser returns null once signed out.
                mFbRef.child("Shopping cart data")
                        .child(mFbAuth.getCurrentUser().getUid()).setValue(null);

                // for removing data from sqlite database
                if (cartSizeData.size() != 0) {
                    for (int i = 0; i < cartSizeData.size(); i++) {
                        // Each row is deleted by the id read from the fresh snapshot, so after the
                        // loop the local table has no rows from that snapshot.
                        cartDel = cartSizeData.get(i).getId();
                        cartSize.deleteCartItem(cartDel);
                    }
                }
                // Signing out fires the auth listener, which opens login and finishes this
                // activity.
                auth.signOut();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds one list per leaf category with five strings each: "Detail Activity", the top
     * category, the middle category, the leaf name, and the leaf name followed by " Data";
     * inner_wear has only the first three kinds. The drawer does not read these lists here,
     * because its groups come from data.getHashData.
     */
    private void exp_list_data() {
        inner_wear = new ArrayList<String>();
        inner_wear.add("Detail Activity");
        inner_wear.add("Mens Clothing");
        inner_wear.add("Innerwear");

        macbooks = new ArrayList<String>();
        macbooks.add("Detail Activity");
        macbooks.add("Computing");
        macbooks.add("Laptops");
        macbooks.add("Macbooks");
        macbooks.add("Macbooks Data");

        mini = new ArrayList<String>();
        mini.add("Detail Activity");
        mini.add("Computing");
        mini.add("Laptops");
        mini.add("Mini and Netbooks");
        mini.add("Mini and Netbooks Data");

        notebooks = new ArrayList<String>();
        notebooks.add("Detail Activity");
        notebooks.add("Computing");
        notebooks.add("Laptops");
        notebooks.add("Notebooks");
        notebooks.add("Notebooks Data");

        ref_laptop = new ArrayList<String>();
        ref_laptop.add("Detail Activity");
        ref_laptop.add("Computing");
        ref_laptop.add("Laptops");
        ref_laptop.add("Refurbished Laptops");
        ref_laptop.add("Refurbished Laptops Data");

        tab_pcs = new ArrayList<String>();
        tab_pcs.add("Detail Activity");
        tab_pcs.add("Computing");
        tab_pcs.add("Laptops");
        tab_pcs.add("Tablet PCs");
        tab_pcs.add("Tablet PCs Data");

        all_in_one = new ArrayList<String>();
        all_in_one.add("Detail Activity");
        all_in_one.add("Computing");
        all_in_one.add("Printers and Scanners");
        all_in_one.add("All-in-Ones");
        all_in_one.add("All-in-Ones Data");

        desk = new ArrayList<String>();
        desk.add("Detail Activity");
        desk.add("Computing");
        desk.add("Printers and Scanners");
        desk.add("Deskjet & Inkjet Printers");
        desk.add("Deskjet & Inkjet Printers Data");

        ink = new ArrayList<String>();
        ink.add("Detail Activity");
        ink.add("Computing");
        ink.add("Printers and Scanners");
        ink.add("Ink Cartridges & Toners");
        ink.add("Ink Cartridges & Toners Data");

        laser = new ArrayList<String>();
        laser.add("Detail Activity");
        laser.add("Computing");
        laser.add("Printers and Scanners");
        laser.add("Laser Printers");
        laser.add("Laser Printers Data");

        photo = new ArrayList<String>();
        photo.add("Detail Activity");
        photo.add("Computing");
        photo.add("Printers and Scanners");
        photo.add("Photo Printers");
        photo.add("Photo Printers Data");

        print = new ArrayList<String>();
        print.add("Detail Activity");
        print.add("Computing");
        print.add("Printers and Scanners");
        print.add("Print & Photo Papers");
        print.add("Print & Photo Papers Data");

        scanner = new ArrayList<String>();
        scanner.add("Detail Activity");
        scanner.add("Computing");
        scanner.add("Printers and Scanners");
        scanner.add("Scanners");
        scanner.add("Scanners Data");

        fit_sup = new ArrayList<String>();
        fit_sup.add("Detail Activity");
        fit_sup.add("Sports and Fitness");
        fit_sup.add("Fitness");
        fit_sup.add("Fitness Suppliments");
        fit_sup.add("Fitness Suppliments Data");

        large_eq = new ArrayList<String>();
        large_eq.add("Detail Activity");
        large_eq.add("Sports and Fitness");
        large_eq.add("Fitness");
        large_eq.add("Large Fitness Equipment");
        large_eq.add("Large Fitness Equipment Data");

        small_eq = new ArrayList<String>();
        small_eq.add("Detail Activity");
        small_eq.add("Sports and Fitness");
        small_eq.add("Fitness");
        small_eq.add("Small Fitness Equipment");
        small_eq.add("Small Fitness Equipment Data");

        basketball = new ArrayList<String>();
        basketball.add("Detail Activity");
        basketball.add("Sports and Fitness");
        basketball.add("Sports");
        basketball.add("Basketball");
        basketball.add("Basketball Data");

        camping = new ArrayList<String>();
        camping.add("Detail Activity");
        camping.add("Sports and Fitness");
        camping.add("Sports");
        camping.add("Camping");
        camping.add("Camping Data");

        cricket = new ArrayList<String>();
        cricket.add("Detail Activity");
        cricket.add("Sports and Fitness");
        cricket.add("Sports");
        cricket.add("Cricket");
        cricket.add("Cricket Data");

        cycling = new ArrayList<String>();
        cycling.add("Detail Activity");
        cycling.add("Sports and Fitness");
        cycling.add("Sports");
        cycling.add("Cycling");
        cycling.add("Cycling Data");

        football = new ArrayList<String>();
        football.add("Detail Activity");
        football.add("Sports and Fitness");
        football.add("Sports");
        football.add("Football");
        football.add("Football Data");

        golf = new ArrayList<String>();
        golf.add("Detail Activity");
        golf.add("Sports and Fitness");
        golf.add("Sports");
        golf.add("Golf");
        golf.add("Golf Data");

        other_sports = new ArrayList<String>();
        other_sports.add("Detail Activity");
        other_sports.add("Sports and Fitness");
        other_sports.add("Sports");
        other_sports.add("Other Sports");
        other_sports.add("Other Sports Data");

        outdoor_act = new ArrayList<String>();
        outdoor_act.add("Detail Activity");
        outdoor_act.add("Sports and Fitness");
        outdoor_act.add("Sports");
        outdoor_act.add("Outdoor Activities");
        outdoor_act.add("Outdoor Activities Data");

        squash = new ArrayList<String>();
        squash.add("Detail Activity");
        squash.add("Sports and Fitness");
        squash.add("Sports");
        squash.add("Squash");
        squash.add("Squash Data");

        tennis = new ArrayList<String>();
        tennis.add("Detail Activity");
        tennis.add("Sports and Fitness");
        tennis.add("Sports");
        tennis.add("Tennis");
        tennis.add("Tennis Data");

        volleyball = new ArrayList<String>();
        volleyball.add("Detail Activity");
        volleyball.add("Sports and Fitness");
        volleyball.add("Sports");
        volleyball.add("Volleyball");
        volleyball.add("Volleyball Data");

        water_sp = new ArrayList<String>();
        water_sp.add("Detail Activity");
        water_sp.add("Sports and Fitness");
        water_sp.add("Sports");
        water_sp.add("Water Sports");
        water_sp.add("Water Sports Data");
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is stored before the badge is drawn, because createCartBadge, which fragments
        // also call, finds the cart item through this field.
        mToolbarMenu = menu;  // for creating cart badges
        // For example, three local rows give a badge showing 3.
        createCartBadge(cartSizeData.size());
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Needs mToolbarMenu to be set already, and the cart item's icon must be a LayerDrawable with
     * an ic_badge layer for the cast and lookup to work.
     */
    public void createCartBadge(int cartCount) {
        // the badge is only drawn on API 16 and above
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            MenuItem cartItem = mToolbarMenu.findItem(R.id.shoppingCart);
            LayerDrawable icon = (LayerDrawable) cartItem.getIcon();
            Drawable badgeDrawable = icon.findDrawableByLayerId(R.id.ic_badge);
            BadgeDrawable badge;
            // An existing BadgeDrawable is reused only when the count is below 20: a count of 3
            // updates it in place, while 25 or a missing layer gets a new badge.
            if (badgeDrawable != null && badgeDrawable instanceof BadgeDrawable
                    && cartCount < 20) {
                // Reuse the existing badge
                badge = (BadgeDrawable) badgeDrawable;
            } else {
                badge = new BadgeDrawable(this);
            }
            badge.setCount(cartCount);
            // mutate gives this icon its own drawable state, so the changes are not shared with
            // other drawables loaded from the same resource.
            icon.mutate();
            icon.setDrawableByLayerId(R.id.ic_badge, badge);
            // Setting the icon again makes the menu item redraw with the updated badge.
            cartItem.setIcon(icon);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with removal in onStop, so login redirects happen only while the activity is
        // started.
        auth.addAuthStateListener(authStateListener);
    }


    @Override
    public void onStop() {
        super.onStop();
        if (authStateListener != null) {
            auth.removeAuthStateListener(authStateListener);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Closed on pause and reopened on resume, so the helper is open whenever the activity is
        // in the foreground.
        cartSize.close();
    }


    @Override
    public void onResume() {
        super.onResume();
        cartSize.open();
    }


    // restores the user's cart from firebase into the local database when it is empty
    public void updateCart() {
        // This restores the remote cart into the local table only when the local cart snapshot is
        // empty. It requires a signed-in user. The remote cart is read once, so items added later
        // are not copied a second time.
        final ArrayList<information> data = new ArrayList<>();
        DatabaseReference mFbRef = FirebaseDatabase.getInstance().getReference();
        FirebaseAuth mFbAuth = FirebaseAuth.getInstance();

        mFbRef.child("Shopping cart data").child(mFbAuth.getCurrentUser().getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Each child of the user's node is one cart item, deserialized into
                        // information; only the image, name, discount and price are copied, so the
                        // new objects keep their default id.
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {

                            information information = new information();
                            information.setProImg(ds.getValue(information.class).getProImg());
                            information.setProName(ds.getValue(information.class).getProName());
                            information.setProDis(ds.getValue(information.class).getProDis());
                            information.setProPrice(ds.getValue(information.class).getProPrice());

                            data.add(information);
                        }
                        if (data.size() != 0) {
                            // Tests the snapshot from onCreate, not a fresh read of the table, so
                            // remote rows are added only if the cart was empty when the activity
                            // was created.
                            if (cartSizeData.size() == 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    // createCart takes its fields in the order image, price,
                                    // discount, name, which differs from the setter order above.
                                    cartSize.createCart(data.get(i).getProImg(),
                                            data.get(i).getProPrice(),
                                            data.get(i).getProDis(),
                                            data.get(i).getProName());
                                }
                                // The snapshot is reread and the menu prepared again, so the
                                // badge shows the restored row count even if the menu is not
                                // there yet.
                                cartSizeData = cartSize.getAllCartItems();
                                invalidateOptionsMenu();
                            }
                        }
                    }

                    // A cancelled read does nothing, so the local cart stays as it was.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

    }
}

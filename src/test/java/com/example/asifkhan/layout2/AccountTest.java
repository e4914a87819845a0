/*
 * Drives the sign-in screen and the account entries of MainActivity's toolbar menu under
 * Robolectric, checking what each one shows, starts or writes. login builds a fresh
 * login_activity, fills both fields and taps the button, so each call gets its own activity. The
 * other tests sign in directly through FirebaseAuth, start MainActivity and pick menu items with
 * AppTest's helpers. They then read the next started intent, the latest toast, field errors and
 * database paths.
 */
package com.example.asifkhan.layout2;

import static com.example.asifkhan.layout2.ProductTest.localCart;
import static com.example.asifkhan.layout2.ProductTest.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

    static login_activity login(String email, String password) {
        // setup takes the activity through create, start and resume, so the views and the click
        // listener exist before the fields are filled.
        login_activity activity = Robolectric.buildActivity(login_activity.class).setup().get();
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        click(activity.findViewById(R.id.signIn));
        return activity;
    }

    @Test
    public void signInRefusesEmptyFieldsOpensMainAndReportsAWrongPassword() {
        login_activity empty = login("", "secret1");
        assertEquals("Enter email", ((EditText) empty.findViewById(R.id.email)).getError().toString());
        assertEquals("Enter password", ((EditText) login("ann@example.com", "").findViewById(R.id.password)).getError().toString());
        // Neither empty-field case reaches Firebase, so no user is signed in yet.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        login_activity good = login("ann@example.com", "secret1");
        assertEquals(MainActivity.class.getName(), shadowOf(good).getNextStartedActivity().getComponent().getClassName());
        assertTrue(good.isFinishing());

        // Signing out first makes the next check depend only on the wrong password, not on the
        // session left by the good sign-in.
        FirebaseAuth.getInstance().signOut();
        login_activity refused = login("ann@example.com", "wrong12");
        assertEquals("Sign in failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(refused).getNextStartedActivity());
    }

    @Test
    public void changePasswordChecksTheEntriesAndUpdatesTheSignedInUser() {
        signIn("ann@example.com", "secret1");
        MainActivity activity = startMain();
        menu(activity, R.id.chPassword);
        EditText newPass = (EditText) activity.findViewById(R.id.new_passwordss);
        EditText confPass = (EditText) activity.findViewById(R.id.conf_password);

        // Ticking show-password must swap in HideReturnsTransformationMethod, which displays the
        // characters.
        click(activity.findViewById(R.id.showPassword));
        assertTrue(((CheckBox) activity.findViewById(R.id.showPassword)).isChecked());
        assertTrue(newPass.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        click(activity.findViewById(R.id.btn_change_pw));
        assertEquals("Enter password", newPass.getError().toString());
        // Surrounding spaces are expected to be trimmed: "  abc  " leaves three characters and so
        // fails the six-character rule.
        newPass.setText("  abc  ");
        click(activity.findViewById(R.id.btn_change_pw));
        assertEquals("Password must be 6 characters long", newPass.getError().toString());

        newPass.setText("secret22");
        // The mismatch error comes from focus changes, not from the button: focus moves to the
        // confirm field, the text is typed, then focus leaves it and the check runs.
        newPass.requestFocus();
        confPass.requestFocus();
        confPass.setText("secret23");
        newPass.requestFocus();
        assertEquals("Password didn't match", confPass.getError().toString());

        click(activity.findViewById(R.id.btn_change_pw));
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        // The old password must no longer sign in. The closing signIn reads the user's uid, so it
        // fails with an exception if the new password was not stored.
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", "secret1");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        signIn("ann@example.com", "secret22");
    }

    @Test
    public void shareAppOffersTheShareTextInAChooser() {
        signIn("ann@example.com", "secret1");
        MainActivity activity = startMain();
        menu(activity, R.id.shareApp);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.aksonline.aks4life.com"));
    }

    @Test
    public void rateAppOpensTheStoreOrTheWebPageWhenNoStoreAppAnswers() {
        signIn("ann@example.com", "secret1");
        MainActivity activity = startMain();
        menu(activity, R.id.rateApp);
        // By default Robolectric records any started intent without resolving it, so the
        // market-scheme intent counts as handled.
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());

        // With activity checks on, starting an intent that no activity handles throws, so the
        // market intent fails and the menu code must fall back. The browser entry added below
        // makes the web address the only target that resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.aksonline.aks4life.com"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        menu(activity, R.id.rateApp);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void logoutEmptiesBothCartsSignsOutAndOpensLogin() {
        MainActivity activity = CartTest.startWithTwoItems();
        // The uid is read before logout, since afterwards there is no signed-in user to read it
        // from.
        String uid = uid();
        menu(activity, R.id.logout);

        // Logout must clear the user's database cart as well as the local cart.
        assertEquals(0, values("Shopping cart data/" + uid).size());
        assertEquals(0, localCart(activity).size());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(login_activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

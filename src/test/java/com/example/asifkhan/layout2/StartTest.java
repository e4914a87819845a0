/*
 * Starts MainActivity with and without a signed-in user. Signed out, it starts login_activity and
 * finishes. Signed in, it stays and shows the logo, a 27-group drawer and the home fragment.
 */
package com.example.asifkhan.layout2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void signedOutStartOpensLoginAndFinishes() {
        MainActivity activity = startMain();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(login_activity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedInStartShowsLogoDrawerAndHome() {
        signIn("ann@example.com", "secret1");
        MainActivity activity = startMain();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.appLogo).getVisibility());
        ExpandableListView drawer = (ExpandableListView) activity.findViewById(R.id.exp_list);
        assertEquals(27, drawer.getExpandableListAdapter().getGroupCount());
        assertTrue(shown(activity) instanceof home_fragment);
        // No activity was started, so a signed-in start does not bounce to login.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }
}

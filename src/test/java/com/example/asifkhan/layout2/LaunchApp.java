/*
 * Resolves this package's MAIN/LAUNCHER activity through the package manager, builds it by
 * reflection with that same intent, runs it through setup, and prints the activity it started
 * next, or null if it started none.
 */
package com.example.asifkhan.layout2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: launches the manifest's MAIN/LAUNCHER activity under Robolectric,
 * the app's host here, and prints where it went.
 */
public class LaunchApp extends AppTest {

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match, and with no launcher activity it throws
        // IndexOutOfBoundsException.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher)
                .setup().get();
        idle();
        System.out.println("Started " + name + ", which opened " + shadowOf(activity).getNextStartedActivity());
    }
}

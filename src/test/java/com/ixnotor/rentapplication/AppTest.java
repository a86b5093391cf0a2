/*
 * Base for the app's Robolectric tests. It makes AsyncTasks run inline and drains the main looper
 * after each start and click, so posted results are applied before assertions. It also adds device
 * accounts for sign-in and reads the stub API directly over HTTP to check stored data.
 */
package com.ixnotor.rentapplication;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Runs the app in Robolectric against the stub servers (stubs/start.sh); AsyncTasks run in turn. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final String API = "http://api.rental.example/webservice/";

    @Before
    public void runTasksInTurn() {
        // Running each AsyncTask body on the calling thread keeps network work in order, and idle
        // then delivers the posted results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs in through the home screen with this Google account on the device. */
    static MainActivity signIn(String email) {
        // The account is added before MainActivity starts, so it is already on the device when
        // sign-in is clicked.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account(email, "com.google"));
        MainActivity main = start(MainActivity.class, null);
        click(main, com.rent.app.R.id.btn_sign_in);
        return main;
    }

    /** Asks the stub directly, as a check from outside the app. */
    static String get(String call) throws Exception {
        try (InputStream in = new URL(API + call).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // transferTo copies the whole response, and the bytes are then decoded as UTF-8.
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }
}

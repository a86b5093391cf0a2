/*
 * Signs in with the account named by the "account" system property, or a default address when it
 * is unset, then prints the main activity's title and the text of every visible TextView in its
 * window.
 */
package com.ixnotor.rentapplication;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** The start (README): launches MainActivity, signs in with the device's account, prints the home screen. */
public class Start extends AppTest {

    @Test
    public void start() {
        MainActivity main = signIn(System.getProperty("account", "renter@rental.example"));
        System.out.println("== " + main.getTitle());
        print(main.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first, so texts print in child order; returning on any view that
     * is not VISIBLE skips its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println("[ " + ((TextView) view).getText() + " ]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}

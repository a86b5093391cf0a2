/*
 * Robolectric tests of MainActivity sign-in, run through the base-class helpers: they check what
 * CommonClass stores for the user, which frames show, and which dashboard each button opens.
 */
package com.ixnotor.rentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnotor.support.CommonClass;
import com.rent.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

    @Test
    public void signInStoresTheUserAndOpensBothDashboards() {
        MainActivity main = signIn("renter@rental.example");
        CommonClass cc = new CommonClass(main);
        // The renter account is expected to be stored with user id "2".
        assertEquals("2", cc.getString(main.getString(R.string.user_id)));
        assertEquals("renter@rental.example", cc.getString(main.getString(R.string.user_email)));
        assertTrue(cc.getBoolean(main.getString(R.string.user_appovred)));
        // The stored country must resolve to a list of more than one entry.
        assertTrue(cc.getCountry(cc.getString("country")).getCountryModelList().size() > 1);
        assertFalse(shown(main, R.id.signinFrame));
        assertTrue(shown(main, R.id.linearRentButton));

        // Each click is checked against the intent from next before the second button is clicked.
        click(main, R.id.btnSearchRent);
        assertEquals(UserDashboardActivity.class.getName(), next(main).getComponent().getClassName());
        click(main, R.id.btnPostRent);
        assertEquals(OwnerDashboardActivity.class.getName(), next(main).getComponent().getClassName());

        // signed in already: the buttons show at once
        assertTrue(shown(start(MainActivity.class, null), R.id.linearRentButton));
    }

    @Test
    public void pendingUserIsStoredAsNotApproved() {
        // The pending account must store the approval flag as false.
        MainActivity main = signIn("pending@rental.example");
        assertFalse(new CommonClass(main).getBoolean(main.getString(R.string.user_appovred)));
    }

    @Test
    public void noGoogleAccountGivesAMessage() {
        // Starts without calling signIn, so pressing sign-in gives the toast and the sign-in frame
        // stays shown.
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.btn_sign_in);
        assertEquals("Add a Google account to this device to sign in", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main, R.id.signinFrame));
    }
}

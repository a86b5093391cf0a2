/*
 * Owner-side tests that sign in as the owner account before each test. They drive the owner
 * dashboard, the add-property form with its preview and submit, and the payment screens against
 * the stubs. Rows are found by rendering each adapter position and matching its title. Results are
 * checked in the views and also by querying the stub API and its mail folder directly, so the
 * expected values come from the stub data set.
 */
package com.ixnotor.rentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rent.app.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

public class OwnerTest extends AppTest {

    @Before
    public void signInAsOwner() {
        signIn("owner@rental.example");
    }

    private static String started(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Each position is rendered without a recycled view, and the first row whose title matches is
     * returned; an unmatched title fails the test.
     */
    private static View row(OwnerDashboardActivity dashboard, String title) {
        ListView list = dashboard.lvPostReantl;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, R.id.tvTitle).equals(title)) return row;
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * The status label's background must be a ColorDrawable of exactly the given color resource;
     * the returned id is not used by the callers.
     */
    private static int color(View row, int colorId) {
        assertEquals(row.getResources().getColor(colorId),
                ((ColorDrawable) row.findViewById(R.id.tvPaymentStatus).getBackground()).getColor());
        return colorId;
    }

    @Test
    public void dashboardShowsTheOwnersListingsWithTheirStatus() {
        OwnerDashboardActivity dashboard = start(OwnerDashboardActivity.class, null);
        assertFalse(shown(dashboard, R.id.btnPostRent));
        // A one-element array lets the anonymous observer raise a count that the test reads
        // afterwards.
        int[] changes = {0};
        // The observer is registered before any row is drawn, so a data-set change announced while
        // getView runs would be counted and fail the last check.
        dashboard.lvPostReantl.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        View paid = row(dashboard, "1 BHK in Bandra #1");
        assertEquals("Payment Successfully", text(paid, R.id.tvPaymentStatus));
        color(paid, R.color.light_green);
        assertEquals("15-02-2027", text(paid, R.id.tv_expiry_date));
        assertEquals("2026-11-01", text(paid, R.id.tv_posted_Date));
        // Only the label prefix is compared, since this listing's stored view count rises whenever
        // a renter test opens it.
        assertEquals("Views:", text(paid, R.id.tv_views).substring(0, 6));
        assertEquals("Approved", text(paid, R.id.tvStatus));
        assertEquals("Rs. 800", text(paid, R.id.tvAmount));
        View expired = row(dashboard, "3 BHK in Venice #3");
        assertEquals("Property Expire", text(expired, R.id.tvPaymentStatus));
        color(expired, R.color.light_orange);
        View unpaid = row(dashboard, "1 BHK in Bandra #5");
        assertEquals("Payment Remain", text(unpaid, R.id.tvPaymentStatus));
        color(unpaid, R.color.light_red);
        assertEquals("drawing rows changes no data", 0, changes[0]);

        click(dashboard, R.id.img_add_new);
        assertEquals(AddPropertyActivity.class.getName(), started(dashboard));
        // The add icon and the toolbar menu item both lead to AddPropertyActivity.
        shadowOf(dashboard).clickMenuItem(R.id.add_new);
        assertEquals(AddPropertyActivity.class.getName(), started(dashboard));
        // Position 0 is the paid listing #1; the edit screen receives its id and the signed-in
        // owner's email.
        dashboard.lvPostReantl.performItemClick(null, 0, 0);
        Intent edit = next(dashboard);
        assertEquals(OwnerPropertyEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("1", edit.getStringExtra("property_id"));
        assertEquals("owner@rental.example", edit.getStringExtra("emailAddress"));
        // Back on the dashboard starts MainActivity.
        dashboard.onBackPressed();
        assertEquals(MainActivity.class.getName(), started(dashboard));
    }

    @Test
    public void ownerWithoutListingsSeesPostRent() {
        // The owner account added in setup is removed, so the newcomer, who has no listings, is
        // the only account on the device.
        shadowOf(android.accounts.AccountManager.get(org.robolectric.RuntimeEnvironment.getApplication())).removeAllAccounts();
        signIn("newcomer@rental.example");
        assertTrue(shown(start(OwnerDashboardActivity.class, null), R.id.btnPostRent));
    }

    @Test
    public void postedListingIsUploadedMailedAndShownUnpaid() throws Exception {
        // A nanosecond suffix keeps each run's title distinct and easy to find in the stub data.
        String title = "Garden flat " + System.nanoTime();
        AddPropertyActivity form = start(AddPropertyActivity.class, null);
        // values and ids are parallel arrays, and an id of 0 leaves that field at its default.
        // Positions 1 and 6 stay null here, and the preview later shows them as Offering and 1 RK.
        String[] values = {"Flat", null, title, "Quiet street", "9500", "720", null, "Semi Furnished",
                "India", "Maharashtra", "Pune", "Kothrud", "individual", "Asha Rao", "owner@rental.example", "9820000999", "INR"};
        int[] ids = {R.id.spHouseType, 0, R.id.etTitle, R.id.etDescription, R.id.etPrice, R.id.etAreaOfSquare, 0,
                R.id.spFurnished, R.id.etCountry, R.id.etState, R.id.etCity, R.id.etArea, R.id.spSellerInforamtion,
                R.id.etName, R.id.etEmail, R.id.etNumber, R.id.tv_currency};
        // Each nonzero id is cast to EditText, so the spinner and currency ids must name text
        // inputs in this form's layout.
        for (int i = 0; i < ids.length; i++) if (ids[i] != 0) ((EditText) form.findViewById(ids[i])).setText(values[i]);
        Path image = Files.createTempFile("room", ".png");
        // A real file is needed so that the picked URI resolves and its file name can be traced in
        // the stored listing.
        Files.copy(Paths.get("stubs/placeholder.png"), image, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        click(form, R.id.btnAddImage);
        // The image picker the click started is answered with the temp file's URI, as if the user
        // had chosen it.
        shadowOf(form).receiveResult(next(form), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image.toFile())));
        shadowOf(form).clickMenuItem(R.id.done);
        Intent preview = next(form);
        ArrayList<String> list = preview.getStringArrayListExtra("list");
        // The preview receives all 17 values in form order; for example, index 11 is the area
        // field, Kothrud.
        assertEquals(17, list.size());
        assertEquals("Offering", list.get(1));
        assertEquals("1 RK", list.get(6));
        assertEquals("Kothrud", list.get(11));
        assertEquals(image.toString(), preview.getStringArrayListExtra("imageList").get(0));

        OwnerDetailActivity detail = start(OwnerDetailActivity.class, preview);
        assertEquals("INR", ((TextView) detail.findViewById(R.id.tv_currency)).getText().toString());
        click(detail, R.id.btnSubmit);
        // Submit only opens the terms dialog; nothing is uploaded until Agree succeeds.
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue("Submit shows the terms first", terms.isShowing());
        // Mail files are counted first, so exactly one new message can be expected after the
        // upload.
        int mails = mails().length;

        terms.findViewById(R.id.btnAgree).performClick();
        idle();
        // With the terms box unchecked, Agree only shows a toast.
        assertEquals("Please check on term and conditions", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) terms.findViewById(R.id.cb_tearmcondition)).setChecked(true);
        ConnectivityManager cm = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the app reports itself offline, and the stub must then hold no
        // listing with this title.
        shadowOf(cm).setActiveNetworkInfo(null);
        terms.findViewById(R.id.btnAgree).performClick();
        idle();
        assertEquals(detail.getString(R.string.please_check_your_internet_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(get("getPropertyByUser?user_id=1").contains(title));

        // The saved network info is restored so the same dialog can submit again.
        shadowOf(cm).setActiveNetworkInfo(online);
        terms.findViewById(R.id.btnAgree).performClick();
        idle();
        assertEquals(OwnerDashboardActivity.class.getName(), started(detail));
        String stored = get("getPropertyByUser?user_id=1");
        // The stored JSON must list area and the defaulted room count side by side, with this
        // exact spacing and order.
        assertTrue(stored.contains("\"area\": \"720\", \"no_of_room\": \"1 RK\""));
        assertTrue(stored.contains("\"area_name\": \"Kothrud\""));
        // The uploaded image is stored under a name that contains _1_ followed by the temp file's
        // name.
        assertTrue(stored.contains("_1_" + image.getFileName()));
        File[] now = mails();
        assertEquals(mails + 1, now.length);
        String mail = new String(Files.readAllBytes(now[now.length - 1].toPath()));
        assertTrue(mail.contains("To: owner@rental.example"));
        assertTrue(mail.contains(title));

        View row = row(start(OwnerDashboardActivity.class, null), title);
        assertEquals("Payment Remain", text(row, R.id.tvPaymentStatus));
        assertEquals("00-00-0000", text(row, R.id.tv_expiry_date));
        assertEquals("Not Approved", text(row, R.id.tvStatus));
        assertEquals("Views:0", text(row, R.id.tv_views));
    }

    /**
     * Mail files start with an integer before the first dot, and sorting them by number (10 after
     * 9) puts the newest last. The folder must exist, since listFiles returns null otherwise.
     */
    private static File[] mails() {
        File[] files = new File("stubs/run/mail").listFiles();
        java.util.Arrays.sort(files, (a, b) -> Integer.compare(Integer.parseInt(a.getName().split("\\.")[0]),
                Integer.parseInt(b.getName().split("\\.")[0])));
        return files;
    }

    @Test
    public void unpaidListingLeadsThroughThePaymentScreensAndStaysUnpaid() throws Exception {
        OwnerDashboardActivity dashboard = start(OwnerDashboardActivity.class, null);
        // Position 2 is the unpaid listing #5.
        dashboard.lvPostReantl.performItemClick(null, 2, 0);
        OwnerPropertyEditActivity edit = start(OwnerPropertyEditActivity.class, next(dashboard));
        assertEquals("1 BHK in Bandra #5", ((TextView) edit.findViewById(R.id.tvTitle)).getText().toString());
        click(edit, R.id.btnSubmit);
        PaymentImageActivity image = start(PaymentImageActivity.class, next(edit));
        click(image, R.id.img_pay);
        // Tapping pay finishes the image screen as it starts the transaction screen.
        assertTrue(image.isFinishing());
        UserTransactionActivity transaction = start(UserTransactionActivity.class, next(image));
        // The transaction form comes prefilled with the owner's email and country.
        assertEquals("owner@rental.example", ((TextView) transaction.findViewById(R.id.etEmail)).getText().toString());
        assertEquals("India", ((TextView) transaction.findViewById(R.id.etCountry)).getText().toString());
        click(transaction, R.id.btnSubmit);
        // Starting the PayPal screen alone records nothing: listing 5 stays in the stub without
        // that transaction id.
        start(PaypalPaymentActivity.class, next(transaction));
        assertTrue(get("getPropertyByUser?user_id=1").contains("\"property_id\": \"5\""));
        assertFalse(get("getPropertyByUser?user_id=1").contains("\"payment_transaction_id\": \"PAY-0005\""));

        // The paid listing at position 0 hides its submit button.
        dashboard.lvPostReantl.performItemClick(null, 0, 0);
        assertFalse("a paid listing offers no payment",
                shown(start(OwnerPropertyEditActivity.class, next(dashboard)), R.id.btnSubmit));
    }
}

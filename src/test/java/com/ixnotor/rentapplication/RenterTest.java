/*
 * Renter-side tests that sign in as the renter account and reset UserDashboardActivity's static
 * filter fields before each test. Those statics carry over between activities and between tests.
 * The tests cover paged browsing, the search filter's chained spinners, the details screen with
 * its view count and image pager, and the comment thread with its replies, edits and deletes.
 * Expected counts and titles come from the stub data set, and view counts are read from the stub
 * API directly.
 */
package com.ixnotor.rentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixnotor.model.Comment_;
import com.rent.app.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RenterTest extends AppTest {

    @Before
    public void signInAsRenter() {
        signIn("renter@rental.example");
        // The dashboard builds its query from these statics, so a value left by an earlier test
        // would filter this one.
        UserDashboardActivity.checkPrice = UserDashboardActivity.checkType = UserDashboardActivity.checkAreainSq = "";
        UserDashboardActivity.checkFurnished = UserDashboardActivity.city = UserDashboardActivity.country = "";
        UserDashboardActivity.state = UserDashboardActivity.area_name = UserDashboardActivity.propertyType = "";
        UserDashboardActivity.adsType = "";
        UserDashboardActivity.isFilter = false;
        UserDashboardActivity.checkItemList.clear();
    }

    private static void scrollToEnd(UserDashboardActivity dashboard) {
        // Selecting the last row and then advancing the main looper by one second lets the list's
        // scroll handling ask for the next page.
        dashboard.lvPostReantl.setSelection(dashboard.adapter.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void browseLoadsTenAPageUntilAShortPage() {
        UserDashboardActivity dashboard = start(UserDashboardActivity.class, null);
        // The first page holds ten listings.
        assertEquals(10, dashboard.adapter.getCount());
        assertTrue(shown(dashboard, R.id.lvPostReantl));
        assertFalse(shown(dashboard, R.id.btnPostRent));

        ConnectivityManager cm = (ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // While offline, reaching the end loads nothing and the count stays at ten.
        shadowOf(cm).setActiveNetworkInfo(null);
        scrollToEnd(dashboard);
        assertEquals(10, dashboard.adapter.getCount());
        shadowOf(cm).setActiveNetworkInfo(online);
        scrollToEnd(dashboard);
        // The second page adds 3 listings, so 10 + 3 = 13.
        assertEquals("back online, the next page loads", 13, dashboard.adapter.getCount());
        scrollToEnd(dashboard);
        // The page of 3 is shorter than 10, so it ends the paging: a further scroll adds nothing
        // and page stays at 2.
        assertEquals("a short page ends the paging", 13, dashboard.adapter.getCount());
        assertEquals(2, dashboard.page);

        // Resetting page to 1 and running the load task directly reloads the list from the first
        // page.
        dashboard.page = 1;
        dashboard.new getPropertyByUserAsynce().execute();
        // While the reload is still pending, the ListView's own count must equal the adapter's,
        // which holds only if each change reached the list.
        assertEquals("the list hears of each change while reloading",
                dashboard.lvPostReantl.getAdapter().getCount(), dashboard.lvPostReantl.getCount());
        idle();
        // After the reload the adapter holds only the first ten, not 13 plus 10.
        assertEquals(10, dashboard.adapter.getCount());
    }

    @Test
    public void laterPagesKeepTheAdsTypeFilter() {
        // With adsType set, the second page brings one more listing, giving 11. The last listing
        // opened must still show Offering.
        UserDashboardActivity.adsType = "Offering";
        UserDashboardActivity dashboard = start(UserDashboardActivity.class, null);
        scrollToEnd(dashboard);
        assertEquals(11, dashboard.adapter.getCount());
        UserDetailsActivity1 details = openListing(dashboard, 10);
        assertEquals("Offering", details.headerViewHolder.spAdsType.getText().toString());
    }

    @Test
    public void noResultShowsPostRent() {
        // A city that has no listings in the stub data gives an empty result.
        UserDashboardActivity.city = "Ahmedabad";
        UserDashboardActivity dashboard = start(UserDashboardActivity.class, null);
        assertTrue(shown(dashboard, R.id.btnPostRent));
        assertFalse(shown(dashboard, R.id.lvPostReantl));
    }

    @Test
    public void filterFillsSpinnersAppliesAndIsRestored() {
        ActivityController<SearchFilterActivity> controller = Robolectric.buildActivity(SearchFilterActivity.class).setup();
        SearchFilterActivity filter = controller.get();
        Spinner country = (Spinner) filter.findViewById(R.id.spCountry), state = (Spinner) filter.findViewById(R.id.spState),
                city = (Spinner) filter.findViewById(R.id.spCity), area = (Spinner) filter.findViewById(R.id.spArea);
        // Before any choice, the country spinner shows a prompt and selects nothing, and state
        // stays disabled until a country is chosen.
        assertNull("nothing chosen yet", country.getSelectedItem());
        assertEquals("Select your country", shownText(country));
        assertFalse(state.isEnabled());
        // Each choice is followed by idle, so the next spinner's list has loaded before it is
        // used.
        country.setSelection(0);
        idle();
        assertEquals("India", shownText(country));
        // India gives two states. The first state's cities list Pune at index 1, and index 0 is
        // later restored as Mumbai.
        assertEquals(2, state.getCount());
        assertTrue(state.isEnabled());
        state.setSelection(0);
        idle();
        assertEquals("Pune", city.getItemAtPosition(1));
        city.setSelection(0);
        idle();
        // Area index 1 and property type index 1 come back as Bandra and 1 BHK when the screen
        // reopens.
        area.setSelection(1);
        ((Spinner) filter.findViewById(R.id.spPropertyType)).setSelection(1);
        ((CheckBox) filter.findViewById(R.id.cb_price1000below)).setChecked(true);
        shadowOf(filter).clickMenuItem(R.id.done);
        assertTrue(filter.isFinishing());
        assertEquals("Bandra", UserDashboardActivity.area_name);
        // The below-1000 box maps to the price range 0-1000.
        assertEquals("0-1000", UserDashboardActivity.checkPrice);
        // The first screen is fully destroyed, so the second instance cannot reuse its views and
        // must restore every choice itself.
        controller.pause().stop().destroy();

        SearchFilterActivity again = start(SearchFilterActivity.class, null);
        assertEquals("India", ((Spinner) again.findViewById(R.id.spCountry)).getSelectedItem());
        assertEquals("Mumbai", ((Spinner) again.findViewById(R.id.spCity)).getSelectedItem());
        assertEquals("Bandra", ((Spinner) again.findViewById(R.id.spArea)).getSelectedItem());
        assertEquals("1 BHK", ((Spinner) again.findViewById(R.id.spPropertyType)).getSelectedItem());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_price1000below)).isChecked());

        UserDashboardActivity dashboard = start(UserDashboardActivity.class, null);
        // The combined filter leaves a single listing, #1.
        assertEquals(1, dashboard.adapter.getCount());
        View row = dashboard.adapter.getView(0, null, dashboard.lvPostReantl);
        assertEquals("1 BHK in Bandra #1", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
    }

    private static String shownText(Spinner spinner) {
        return ((TextView) spinner.getSelectedView()).getText().toString();
    }

    @Test
    public void cityWithoutAreasLeavesTheAreaSpinnerOff() {
        SearchFilterActivity filter = start(SearchFilterActivity.class, null);
        ((Spinner) filter.findViewById(R.id.spCountry)).setSelection(0);
        idle();
        ((Spinner) filter.findViewById(R.id.spState)).setSelection(1);
        idle();
        ((Spinner) filter.findViewById(R.id.spCity)).setSelection(0);
        idle();
        // In India's second state, the first city has no areas, so the area spinner stays
        // disabled.
        assertFalse(filter.findViewById(R.id.spArea).isEnabled());
    }

    private UserDetailsActivity1 openListing(UserDashboardActivity dashboard, int position) {
        // idle lets the click's work finish before the started intent is read and used to launch
        // the details screen.
        dashboard.lvPostReantl.performItemClick(null, position, 0);
        idle();
        return start(UserDetailsActivity1.class, next(dashboard));
    }

    @Test
    public void detailsCountTheViewAndShowFieldsAndImages() throws Exception {
        // The stub's view count is read before and after, so a single open must add exactly one.
        int before = views("13");
        // Position 0 of the unfiltered list is listing #13.
        UserDetailsActivity1 details = openListing(start(UserDashboardActivity.class, null), 0);
        assertEquals(before + 1, views("13"));
        assertEquals("1 BHK in Bandra #13", details.headerViewHolder.etTitle.getText().toString());
        assertEquals("Offering", details.headerViewHolder.spAdsType.getText().toString());
        assertEquals("1650", details.headerViewHolder.etAreaOfSquare.getText().toString());
        assertEquals("Mumbai", details.headerViewHolder.etCity.getText().toString());
        // The listing has two images. Clicking the page built at index 1 opens the pager dialog at
        // that same index.
        assertEquals(2, details.headerViewHolder.viewPager.getAdapter().getCount());

        View page = (View) details.headerViewHolder.viewPager.getAdapter().instantiateItem(details.headerViewHolder.viewPager, 1);
        page.performClick();
        Intent intent = next(details);
        ViewpagerDialog dialog = start(ViewpagerDialog.class, intent);
        assertEquals(1, dialog.pager.getCurrentItem());
        assertEquals(2, dialog.pager.getAdapter().getCount());
    }

    /**
     * Finds the listing's property_id in the raw JSON, then the first views key after it. It skips
     * the 10 characters of the views key and its opening quote and parses up to the closing quote,
     * so for "views": "4" it returns 4. The lookup depends on this exact spacing.
     */
    private static int views(String propertyId) throws Exception {
        String list = get("getPropertyByUser?user_id=1");
        int at = list.indexOf("\"property_id\": \"" + propertyId + "\"");
        String tail = list.substring(list.indexOf("\"views\": \"", at) + 10);
        return Integer.parseInt(tail.substring(0, tail.indexOf('"')));
    }

    /**
     * When text is given it fills the latest dialog's comment field; otherwise it only confirms.
     * Then it presses the positive button, with an idle before so the dialog is there and after so
     * the request finishes.
     */
    private static void answer(String text) {
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (text != null) ((EditText) dialog.findViewById(R.id.edtWriteCmnt)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void commentsShowRepliesAndTheirOwnerCanPostEditAndDelete() {
        // The price filter decides which listing is at position 0, and so which comment thread is
        // tested.
        UserDashboardActivity.checkPrice = "0-1000";
        UserDetailsActivity1 details = openListing(start(UserDashboardActivity.class, null), 0);
        ExpandableListAdapter comments = details.lvExpandable.getExpandableListAdapter();
        int groups = comments.getGroupCount();
        // Groups are top-level comments and children are their replies: the first group has one
        // reply and the second has none.
        assertTrue(groups >= 2);
        Comment_ question = (Comment_) comments.getGroup(0);
        assertEquals("Is it still free?", question.getComment());
        assertEquals("Yes, call me.", ((Comment_) comments.getChild(0, 0)).getComment());
        assertEquals(0, comments.getChildrenCount(1));

        // Edit shows on the renter's own first comment, delete is hidden on the second, and edit
        // is hidden on the reply shown here.
        View own = comments.getGroupView(0, true, null, details.lvExpandable);
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_edit_cmnt).getVisibility());
        View other = comments.getGroupView(1, true, null, details.lvExpandable);
        assertEquals(View.GONE, other.findViewById(R.id.tv_delete_cmnt).getVisibility());
        View reply = comments.getChildView(0, 0, true, null, details.lvExpandable);
        assertEquals(View.GONE, reply.findViewById(R.id.tv_edit_cmnt).getVisibility());

        // Text made only of spaces counts as empty and adds no group.
        details.headerViewHolder.edtComment.setText("   ");
        details.headerViewHolder.ivPostComment.performClick();
        idle();
        assertEquals("an empty comment is not posted", groups, comments.getGroupCount());
        details.headerViewHolder.edtComment.setText("Any pets allowed?");
        details.headerViewHolder.ivPostComment.performClick();
        idle();
        assertEquals(groups + 1, comments.getGroupCount());
        Comment_ mine = (Comment_) comments.getGroup(groups);
        assertEquals("Any pets allowed?", mine.getComment());
        // A successful post clears the input box.
        assertEquals("", details.headerViewHolder.edtComment.getText().toString());

        // The reply becomes the first child of the new comment.
        details.rplyComment(mine);
        answer("Cats only, please.");
        assertEquals("Cats only, please.", ((Comment_) comments.getChild(groups, 0)).getComment());

        details.editComment((Comment_) comments.getGroup(groups));
        // The edit dialog opens prefilled with the comment's current text.
        assertEquals("Any pets allowed?", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtWriteCmnt)).getText().toString());
        answer("Are dogs allowed?");
        assertEquals("Are dogs allowed?", ((Comment_) comments.getGroup(groups)).getComment());

        details.deleteComment((Comment_) comments.getGroup(groups));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        answer(null);
        // Confirming the delete removes the group along with its reply, bringing the count back to
        // where it started.
        assertEquals("the comment goes with its reply", groups, comments.getGroupCount());

        // mine is the comment deleted above, so editing or deleting it again fails at the stub.
        // Each failure must still dismiss the progress dialog, and the failed edit shows the retry
        // toast.
        details.editComment(mine);
        answer("Still there?");
        assertTrue("a failed edit closes the progress dialog", ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        details.deleteComment(mine);
        answer(null);
        assertTrue("a failed delete closes the progress dialog", ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}

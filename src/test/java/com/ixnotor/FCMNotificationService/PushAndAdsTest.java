/*
 * Robolectric tests that feed data messages to MyFirebaseMessagingService and check the single
 * notification it posts: its title, its text, its big picture and the intent that a tap sends. A
 * last test clicks the advertisement image on both dashboards. The push helper builds each message
 * from a sender and key/value pairs, runs the service, reads what the shadow NotificationManager
 * holds and returns the one notification. The opens helper reads the intent saved inside a
 * notification's content PendingIntent.
 */
package com.ixnotor.FCMNotificationService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.ixnotor.rentapplication.MainActivity;
import com.ixnotor.rentapplication.OwnerDashboardActivity;
import com.ixnotor.rentapplication.UserDashboardActivity;
import com.rent.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowResolveInfo;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushAndAdsTest {

    /** Hands the service a message as the push service would deliver it. */
    private static Notification push(String from, String... data) {
        Bundle bundle = new Bundle();
        // Tests vary the from key between a plain sender id and a /topics/ path, which is what
        // separates direct messages from topic messages here.
        bundle.putString("from", from);
        // Data comes as alternating keys and values, read two at a time; an odd count throws on
        // the missing value.
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        // Each push builds and creates a new service instance before delivering the message.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted, so a second push in the same test fails here
        // unless the earlier one is cancelled first.
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static Intent opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void directMessageShowsItsMessage() {
        Notification n = push("1234567890", "message", "Your listing was approved");
        assertEquals("Your listing was approved", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), opens(n).getComponent().getClassName());
    }

    @Test
    public void everyDirectMessageOpensTheAppAfterAnotherWasTapped() throws Exception {
        // The first notification is cancelled before the second push so that the helper again
        // finds a single posted notification.
        Notification first = push("1234567890", "message", "One");
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        Notification second = push("1234567890", "message", "Two");
        // Both taps are sent only after the second message was posted, and the started activity
        // they lead to must still be MainActivity.
        first.contentIntent.send();
        second.contentIntent.send();
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topicMessageShowsTitleAndMessage() {
        Notification n = push("/topics/news", "title", "New flats", "message", "Ten new flats in Pune");
        assertEquals("New flats", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten new flats in Pune", n.extras.getString(Notification.EXTRA_TEXT));
        // A topic message without an image key gets no big picture.
        assertNull(n.extras.get(Notification.EXTRA_PICTURE));
        // The tap hands the message text on as the message extra.
        assertEquals("Ten new flats in Pune", opens(n).getStringExtra("message"));
    }

    @Test
    public void topicImageIsFetchedIntoABigPicture() {
        // The image address is on the stub API host, and only the presence of a picture is
        // checked, not its content.
        Notification n = push("/topics/news", "title", "Open house", "message", "Sunday",
                "image", "http://api.rental.example/images/house1.png");
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(MainActivity.class.getName(), opens(n).getComponent().getClassName());
    }

    @Test
    public void videoIdShowsTheVideoPicture() {
        Notification n = push("/topics/news", "title", "Tour", "message", "Watch it", "y_id", "abc123");
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE));
        // The video id reaches the opened activity under the key yID.
        assertEquals("abc123", opens(n).getStringExtra("yID"));
    }

    @Test
    public void appUrlOpensTheStorePage() {
        // Registering a store app for the market URI gives the package manager something to
        // resolve. The tap must then open the details URI built from the app_url value, with no
        // message extra.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.rent.app")),
                ShadowResolveInfo.newResolveInfo("Store", "com.android.vending"));
        Notification n = push("/topics/news", "title", "Update", "message", "New version", "app_url", "com.rent.app");
        assertEquals("market://details?id=com.rent.app", opens(n).getDataString());
        assertFalse(opens(n).hasExtra("message"));
    }

    @Test
    public void advertisementImagesOpenTheirWebAddress() {
        // Each dashboard is built fresh; clicking its ad image must start a VIEW intent whose
        // address begins with the asserted prefix.
        for (Class<? extends Activity> type : new Class[]{UserDashboardActivity.class, OwnerDashboardActivity.class}) {
            Activity dashboard = Robolectric.buildActivity(type).setup().get();
            dashboard.findViewById(R.id.iv_advertisment).performClick();
            Intent intent = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString().startsWith("http://www.ads"));
        }
    }
}

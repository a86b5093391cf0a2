package com.ixnotor.FCMNotificationService;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixnotor.rentapplication.MainActivity;
import com.rent.app.R;

import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a system notification for each FCM message: topic messages go through handleDataMessage,
 * all others through sendNotification with the "message" value.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    private NotificationUtils notificationUtils;
    String message;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(TAG, "onMessageReceived: "+remoteMessage.getData().toString() );
        Map<String, String> params = remoteMessage.getData();
        // The data map becomes a JSONObject so keys can be read by name. A missing "message" key
        // throws JSONException, which is logged and leaves the message null.
        JSONObject object = new JSONObject(params);
        Log.e(TAG, "===>>" + object.toString());

        try {
            message = object.get("message").toString();
            Log.e(TAG, "message: " + message);

        } catch (JSONException e) {
            e.printStackTrace();
            message = null;
        }

        // Handle data payload of FCM messages.
        if (remoteMessage != null) {
            Log.e(TAG, "From: " + remoteMessage.getFrom());

            // Messages sent to a topic are handled as data messages.
            if (remoteMessage.getFrom().contains("topics/")) {
                try {
                    Map<String, String> params1 = remoteMessage.getData();
                    JSONObject object1 = new JSONObject(params1);
                    Log.e(TAG, "--->> " + object1.toString());
                    handleDataMessage(object1);
                } catch (Exception e) {
                    Log.e(TAG, "Eroor : " + e.getMessage());
                }

            } else {

                // Only the data "message" value becomes the text; the notification payload is
                // logged but never read.
                sendNotification(message);
                Log.e(TAG, "onMessageReceived: "+remoteMessage.getNotification() );
                // Check if message contains a notification payload.
                if (remoteMessage.getNotification() != null) {
                }
            }
        }

    }

    private void sendNotification(String messageBody) {
        Log.e(TAG, "sendNotification:");

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // All direct-message notifications share this pending intent, so it must keep firing
        // after one of them is tapped. CLEAR_TOP brings an existing MainActivity forward and
        // closes activities above it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Random ID so that notifications do not replace each other
        int notificationId = new Random().nextInt(8999) + 1000;
        // nextInt(8999) returns 0..8998, so IDs fall in 1000..9998. Two notifications can still
        // draw the same ID, and the later one then replaces the earlier.
        notificationManager.notify(notificationId, notificationBuilder.build());

    }

    /**
     * Precedence: a non-empty y_id wins. It opens MainActivity with a "yID" extra and builds the
     * image URL from y_id, overriding "image". Otherwise a non-empty app_url opens the store page
     * for that package id, in the store app or else on the web, and if neither is set MainActivity
     * opens with a "message" extra.
     * optString returns an empty string for absent keys.
     */
    private void handleDataMessage(JSONObject json) {
        try {
            String title = json.optString("title");
            String message = json.optString("message");
            String imageUrl = json.optString("image");
            String appUrl = json.optString("app_url");
            String y_id = json.optString("y_id");

            if (y_id!=null && !y_id.isEmpty()){
                Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
                resultIntent.putExtra("yID", y_id);
                imageUrl = "http://img.youtube.com/vi" + "/" + y_id + "/0.jpg";
                showNotificationMessageWithBigImage(getApplicationContext(), title, message, System.currentTimeMillis() + "", resultIntent, imageUrl);
            }else {
                Intent resultIntent;
                if (appUrl != null && !appUrl.isEmpty()) {
                    try {
                        resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market" +
                                "://details?id=" + appUrl));
                        if (resultIntent.resolveActivity(getPackageManager()) == null) throw new ActivityNotFoundException();
                    } catch (ActivityNotFoundException anfe) {
                        resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                                + appUrl));
                    }
                } else {
                    resultIntent = new Intent(getApplicationContext(), MainActivity.class);
                    resultIntent.putExtra("message", message);
                }


                // The big-picture layout is used only when an image URL is present.
                if (TextUtils.isEmpty(imageUrl)) {
                    showNotificationMessage(getApplicationContext(), title, message, System.currentTimeMillis() + "", resultIntent);


                } else {
                    showNotificationMessageWithBigImage(getApplicationContext(), title, message, System.currentTimeMillis() + "", resultIntent, imageUrl);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }

    }

    private void showNotificationMessage(Context context, String title, String message, String
            timeStamp, Intent intent) {
        Log.e(TAG, "showNotificationMessage: ");
        notificationUtils = new NotificationUtils(context);
        // setFlags replaces any flags already on the intent. NEW_TASK|CLEAR_TASK starts the target
        // in a fresh task in place of the existing one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }

    private void showNotificationMessageWithBigImage(Context context, String title, String
            message, String timeStamp, Intent
                                                             intent, String imageUrl) {
        Log.e(TAG, "showNotificationMessageWithBigImage: ");
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl);
    }


}

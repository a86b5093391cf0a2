package com.ixnotor.FCMNotificationService;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.rent.app.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Shows a plain or a big-picture system notification that opens the given intent. */
public class NotificationUtils {

    private static final String TAG = "NotificationUtils";
    private Context mContext;

    public NotificationUtils(Context context) {
        this.mContext = context;
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        show(builder(title, message, timeStamp, intent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message)));
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        Bitmap bitmap = getBitmapFromURL(imageUrl);
        NotificationCompat.Builder builder = builder(title, message, timeStamp, intent);
        if (bitmap != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(message));
        }
        show(builder);
    }

    private NotificationCompat.Builder builder(String title, String message, String timeStamp, Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(Long.parseLong(timeStamp))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
    }

    private void show(NotificationCompat.Builder builder) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }

    public Bitmap getBitmapFromURL(String imageUrl) {
        try (InputStream in = new URL(imageUrl).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "getBitmapFromURL: " + e.getMessage());
            return null;
        }
    }
}

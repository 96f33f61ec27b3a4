/*
 * Keeps a started-only foreground service alive behind a silent custom notification. Each start
 * without the close action builds the channel and notification and sets the static running flag.
 * Tapping the cancel view sends the close action back here, which leaves the foreground and stops
 * the service, and onDestroy clears the flag that isRunning reports.
 */
package com.norrolor.sound.booster.headphones;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

public class NotificationServiceSimple extends Service
{

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is driven only through start
        // intents.
        return null;
    }

    /*                                  System methods                                  */

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopForeground(true);

        running = false;
    }

    private void createNotificationChannel(String channelId)
    {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from Android O; on older versions nothing is created and the builder
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // High importance is paired with no sound, lights or vibration, so the notification is
            // prominent but silent.
            NotificationChannel channel = new NotificationChannel(channelId, "VolumeBoosterChannel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("");
            channel.enableLights(false);
            channel.setSound(null, null);
            channel.setLightColor(Color.BLUE);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static boolean isRunning() {
        return running;
    }

    private static boolean running;

    private void showNotification()
    {

        String CHANNEL_ID = "channelId";
        createNotificationChannel(CHANNEL_ID);

        Intent openMainActivity;

        {
            // The app's own launch intent is reused, and setPackage(null) drops the package
            // restriction from it before the extras below are added.
            openMainActivity = getPackageManager()
                    .getLaunchIntentForPackage(getPackageName())
                    .setPackage(null)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }

        openMainActivity.putExtra("notification",true);
        openMainActivity.putExtra("show_relaunch",false);

        Intent cancelNotification = new Intent(this, NotificationServiceSimple.class);
        cancelNotification.setAction("action_close");

        // Both pending intents can share request code 100 because service and activity pending
        // intents are kept apart by type.
        PendingIntent cancelPIntent = PendingIntent.getService(this, 100, cancelNotification,PendingIntent.FLAG_IMMUTABLE);

        PendingIntent pIntent = PendingIntent.getActivity(this, 100, openMainActivity,PendingIntent.FLAG_IMMUTABLE);

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_layout);

        remoteViews.setImageViewResource(R.id.image, R.drawable.ic_notification);
        remoteViews.setTextViewText(R.id.title, getResources().getString(R.string.app_name));

        remoteViews.setOnClickPendingIntent(R.id.cancel, cancelPIntent);

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setNotificationSilent()
                .setContentIntent(pIntent)
                .setCustomContentView(remoteViews)
                .setAutoCancel(true)
                .build();

        // Notification id 1 is used on every start, so repeated starts replace the same
        // notification.
        startForeground(1, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent.getAction() != null && intent.getAction().equals("action_close"))
        {
            stopForeground(true);
            stopSelf();
        }
        else
        {
            showNotification();
            running=true;
        }

        // START_NOT_STICKY keeps the system from recreating the service after it is killed, so no
        // restart arrives with a null intent.
        return START_NOT_STICKY;
    }

}

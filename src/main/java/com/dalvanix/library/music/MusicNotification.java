/*
 * Builds the ongoing notification that shows a track's title and author, and keeps the system
 * notification manager so the notification can be reposted later. One shared instance is handed
 * out by getInstance and created on its first call. The manager field stays null until
 * createNotificationChannel runs, so any caller posting through getManager depends on that call
 * having happened first; createNotification needs no manager and can be called at any time.
 */
package com.dalvanix.library.music;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dalvanix.library.R;
import com.dalvanix.library.music.data.MusicData;

public class MusicNotification {

    private static MusicNotification instance;

    /**
     * Assigned only in createNotificationChannel and null before that call.
     */
    private NotificationManager manager;

    public static MusicNotification getInstance() {

        if (instance == null) {

            instance = new MusicNotification();
        }

        return instance;
    }

    public void createNotificationChannel(Context context){
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O onward. Below that, no channel is created.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel("1","garvivan-audio",NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
    }

    public Notification createNotification(Context context, MusicData data){
        // Channel id "1" matches the channel created above, which on Android O and later must
        // exist for the notification to be shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"1")
                .setSmallIcon(R.mipmap.icon_app)
                .setContentTitle(data.getTitle())
                .setContentText(data.getAuthorName())
                .setColor(ContextCompat.getColor(context,R.color.colorPrimary))
                .setShowWhen(false)
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                .setCategory(NotificationCompat.CATEGORY_TRANSPORT);
        return builder.build();
    }

    public NotificationManager getManager(){
        return manager;
    }
}

/*
 * Runs as a started service that moves itself to the foreground with the track notification. A
 * start that carries a MusicData extra under "data" builds the notification and passes it to
 * startForeground with id 1; a start without that extra changes nothing. Binding is not supported.
 */
package com.dalvanix.library.music;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dalvanix.library.music.data.MusicData;

public class MusicService extends Service {

    private MusicData data;
    private MusicNotification manager;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent!=null && intent.getParcelableExtra("data")!=null){
            data = intent.getParcelableExtra("data");
            // Creates the channel before the notification is posted, and assigns the manager that
            // later updates with id 1 go through.
            MusicNotification.getInstance().createNotificationChannel(this);
            Notification notification = MusicNotification.getInstance().createNotification(this,data);
            startForeground(1,notification);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

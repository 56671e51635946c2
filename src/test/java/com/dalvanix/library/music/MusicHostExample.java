/*
 * Runs a scripted session against MusicModule under Robolectric and prints the state left after
 * each call. run splits the calls property and passes each name and optional JSON to invoke, which
 * picks an annotated method by reflection. It then drains Robolectric's records of started and
 * stopped services and started activities, so each printout shows only that call's effects. One
 * ServiceController lives across calls: the first start builds the service, later starts reach the
 * same instance, and a stop destroys it.
 */
package com.dalvanix.library.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Plays the uni-app host: makes the real MusicModule, calls its @UniJSMethod methods by name as
 * JavaScript does, with -Dcalls="name {json}; name; ...", does the part of Android that Robolectric
 * leaves to the caller (running and stopping the service) and prints what a user would see.
 * -Dnotifications=off turns this app's notifications off first.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicHostExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the exact value "off" disables them; an absent or other value leaves them on.
        shadowOf(notifications).setNotificationsEnabled(!"off".equals(System.getProperty("notifications")));
        MusicModule module = new MusicModule();
        module.mUniSDKInstance = new UniSDKInstance(app);
        ServiceController<MusicService> service = null;
        // An absent property yields one empty entry, skipped below; split(" ", 2) keeps everything
        // after the first space as the argument, spaces inside the JSON included.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] parts = call.trim().split(" ", 2);
            if (parts[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + call.trim());
            invoke(module, parts[0], parts.length > 1 ? JSON.parseObject(parts[1]) : null);
            // Reading the record consumes it, so each start request is handled once; null means
            // the call asked for none.
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null) {
                // As on a device, a start sent to a running service goes to the same instance as a
                // new onStartCommand with that intent; startCommand passes flags 0 and start ID 1.
                service = (service == null ? Robolectric.buildService(MusicService.class, started).create() : service.withIntent(started)).startCommand(0, 1);
            }
            // A stop recorded while nothing runs is consumed and ignored.
            if (shadowOf(app).getNextStoppedService() != null && service != null) {
                service.destroy();
                service = null;
            }
            for (StatusBarNotification posted : notifications.getActiveNotifications()) {
                Notification n = posted.getNotification();
                System.out.println("  notification " + posted.getId() + " on channel " + n.getChannelId() + ": "
                        + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT)
                        + ((n.flags & Notification.FLAG_ONGOING_EVENT) != 0 ? ", ongoing" : ""));
            }
            // A nonzero last foreground ID means startForeground was called; isForegroundStopped
            // tells whether stopForeground followed.
            System.out.println("  service: " + (service == null ? "not running"
                    : shadowOf(service.get()).getLastForegroundNotificationId() != 0 && !shadowOf(service.get()).isForegroundStopped() ? "in the foreground" : "running"));
            Intent activity = shadowOf(app).getNextStartedActivity();
            if (activity != null) {
                System.out.println("  opened " + activity.getAction() + " for " + activity.getStringExtra(Settings.EXTRA_APP_PACKAGE));
            }
        }
    }

    private static void invoke(MusicModule module, String name, JSONObject params) throws Exception {
        for (Method method : MusicModule.class.getMethods()) {
            // The first method from getMethods whose shape fits the argument wins; that order is
            // unspecified, so two fitting overloads of one name could be picked either way.
            if (!method.getName().equals(name) || !method.isAnnotationPresent(UniJSMethod.class)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            if (params != null && types.length == 1 && types[0] == JSONObject.class) {
                method.invoke(module, params);
                return;
            }
            if (params == null && types.length == 1 && types[0] == UniJSCallback.class) {
                method.invoke(module, (UniJSCallback) data -> System.out.println("  callback: " + data));
                return;
            }
            if (params == null && types.length == 0) {
                method.invoke(module);
                return;
            }
        }
        // Reached when no annotated method has the name or none takes the given shape, e.g.
        // "stopService {}" against the no-argument stopService; the exception ends run.
        throw new IllegalArgumentException("no @UniJSMethod " + name + (params == null ? "()" : "(JSONObject)"));
    }
}

/*
 * Unit tests that drive MusicModule as the uni-app host would and then do the system's part by
 * hand, building MusicService from the intent the module asked to start. Assertions read
 * Robolectric's shadows: the notifications posted, the recorded service starts and stops, the
 * activity opened and the service's foreground state. setUp gives every test a fresh module with
 * the application context and clears MusicNotification's static instance, so one test's state
 * cannot reach the next. Two tests stand apart: a Parcel round trip of MusicData and checks on the
 * static helpers of Trace$$ExternalSyntheticApiModelOutline0.
 */
package com.dalvanix.library.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Region;
import android.media.AudioManager;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.os.Parcel;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.tracing.Trace$$ExternalSyntheticApiModelOutline0;

import com.alibaba.fastjson.JSONObject;
import com.dalvanix.library.R;
import com.dalvanix.library.music.data.MusicData;

import io.dcloud.feature.uniapp.UniSDKInstance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MusicModuleTest {

    private Application app;
    private NotificationManager notifications;
    private MusicModule module;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        module = new MusicModule();
        // Set before any call, as the host would, so the module has a context to work with.
        module.mUniSDKInstance = new UniSDKInstance(app);
        // As in a new process: no MusicNotification is kept from an earlier test.
        ReflectionHelpers.setStaticField(MusicNotification.class, "instance", null);
    }

    /**
     * These are the keys the module reads; music("A", "B") gives a notification titled "B" with
     * text "A", as the first test shows.
     */
    private static JSONObject music(String author, String name) {
        JSONObject params = new JSONObject();
        params.put("musicAuthor", author);
        params.put("musicName", name);
        return params;
    }

    /** Does the system's part: runs the service that the module asked to start. */
    private ShadowService startMusic(String author, String name) {
        module.startService(music(author, name));
        // The module only records a start request; the test takes that intent and runs create and
        // onStartCommand itself, with flags 0 and start ID 1.
        Intent started = shadowOf(app).getNextStartedService();
        return shadowOf(Robolectric.buildService(MusicService.class, started).create().startCommand(0, 1).get());
    }

    @Test
    public void startServicePutsTheMusicInAForegroundNotification() {
        ShadowService service = startMusic("A", "B");

        // Foreground ID 1 is also the ID under which the manager holds the notification read next.
        assertEquals(1, service.getLastForegroundNotificationId());
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("B", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("1", notification.getChannelId());
        // Low importance is checked on the channel object, since the notification only names
        // channel "1".
        assertEquals(NotificationManager.IMPORTANCE_LOW, notifications.getNotificationChannel("1").getImportance());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(app.getColor(R.color.colorPrimary), notification.color);
    }

    @Test
    public void notifyNotificationReplacesTheTitleAndTextOnceStarted() {
        module.notifyNotification(music("A", "B"));
        // Before any start the update posts nothing.
        assertEquals(0, shadowOf(notifications).size());

        startMusic("A", "B");
        module.notifyNotification(music("C", "D"));

        // Still one notification: the update replaces ID 1 rather than adding another.
        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("D", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("C", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void notifyNotificationWorksBelowOreo() {
        // Only the value the code reads changes, to API 25, steering it into its pre-Oreo branch;
        // the Robolectric runtime's classes stay as they are.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        startMusic("A", "B");
        module.notifyNotification(music("C", "D"));

        assertEquals("D", shadowOf(notifications).getNotification(1).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void stopServiceStopsTheStartedServiceAndNothingBeforeAStart() {
        module.stopService();
        // A stop with no earlier start records no stop.
        assertNull(shadowOf(app).getNextStoppedService());

        module.startService(music("A", "B"));
        Intent started = shadowOf(app).getNextStartedService();
        module.stopService();
        // The stop names the very intent object that the start used.
        assertSame(started, shadowOf(app).getNextStoppedService());
    }

    @Test
    public void checkNotificationPermissionHandsOnWhetherNotificationsAreEnabled() {
        List<Object> answers = new ArrayList<>();
        // Answers collect in call order: the shadow starts with notifications enabled, giving
        // true, then false after disabling.
        module.checkNotificationPermission(answers::add);
        shadowOf(notifications).setNotificationsEnabled(false);
        module.checkNotificationPermission(answers::add);

        assertEquals(List.of(true, false), answers);
    }

    @Test
    public void toSettingPageOpensThisAppsNotificationSettingsInANewTask() {
        module.toSettingPage();

        // The started activity is read from the shadow's record; the page itself never opens under
        // Robolectric.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());
        assertEquals(app.getPackageName(), opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aStartWithoutMusicDataDoesNotGoForeground() {
        // A null intent is what Android passes when it restarts a killed sticky service; the
        // second intent has no "data" extra. Neither start may go foreground or post.
        ShadowService restarted = shadowOf(Robolectric.buildService(MusicService.class, null).create().startCommand(0, 1).get());
        ShadowService plain = shadowOf(Robolectric.buildService(MusicService.class, new Intent(app, MusicService.class)).create().startCommand(0, 1).get());

        assertEquals(0, restarted.getLastForegroundNotificationId());
        assertEquals(0, plain.getLastForegroundNotificationId());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void musicDataComesBackWholeFromAParcel() {
        Parcel parcel = Parcel.obtain();
        new MusicData("A", "B").writeToParcel(parcel, 0);
        // Rewinds to the start, since writing leaves the position after the last string and
        // reading from there would find nothing.
        parcel.setDataPosition(0);
        MusicData data = MusicData.CREATOR.createFromParcel(parcel);

        assertEquals("A", data.getAuthorName());
        assertEquals("B", data.getTitle());
    }

    @Test
    public void platformWrappersReturnOrSetWhatTheyName() {
        assertNotNull(Trace$$ExternalSyntheticApiModelOutline0.createDecoratedMediaCustomViewStyle());
        assertEquals(AudioManager.AUDIOFOCUS_GAIN,
                Trace$$ExternalSyntheticApiModelOutline0.createAudioFocusRequestBuilder(AudioManager.AUDIOFOCUS_GAIN).build().getFocusGain());
        MediaSessionManager.RemoteUserInfo user =
                Trace$$ExternalSyntheticApiModelOutline0.createRemoteUserInfo("p", 2, 3);
        assertEquals("p", user.getPackageName());
        assertEquals(2, user.getPid());
        assertEquals(3, user.getUid());

        EditorInfo editorInfo = new EditorInfo();
        String[] types = {"image/png"};
        Trace$$ExternalSyntheticApiModelOutline0.setContentMimeTypes(editorInfo, types);
        // assertSame shows the array itself is stored, not a copy.
        assertSame(types, editorInfo.contentMimeTypes);

        // One region mapped to one view gives a region count of 1.
        assertEquals(1, Trace$$ExternalSyntheticApiModelOutline0.createTouchDelegateInfo(
                Collections.singletonMap(new Region(0, 0, 1, 1), new View(app))).getRegionCount());

        int[] styleable = {android.R.attr.padding};
        // No assertion follows: this call passes as long as it throws nothing, here with the
        // padding attribute, no AttributeSet and zero default attribute and style.
        Trace$$ExternalSyntheticApiModelOutline0.saveAttributeDataForStyleable(new RecyclerView(app), app, styleable, null,
                app.obtainStyledAttributes(styleable), 0, 0);
    }
}

package com.dalvanix.library.music;

import android.app.Notification;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dalvanix.library.music.data.MusicData;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

/**
 * JS-callable bridge methods, each run on the UI thread. They start and stop the playback service
 * and update its notification.
 */
public class MusicModule extends UniModule {

    /**
     * Stays null until startService(JSONObject) runs. It is kept so that stopService stops the
     * same service that was started.
     */
    private Intent intent;

    @UniJSMethod(uiThread = true)
    public void startService(){

    }

    @UniJSMethod(uiThread = true)
    public void startService(JSONObject params){
        MusicData data = new MusicData(params.getString("musicAuthor"),params.getString("musicName"));
        intent = new Intent(mUniSDKInstance.getContext(), MusicService.class);
        // The key "data" must match the one MusicService reads.
        intent.putExtra("data",data);
        mUniSDKInstance.getContext().startService(intent);
    }

    @UniJSMethod(uiThread = true)
    public void stopService(){
        // If startService never ran, there is nothing to stop, so the call is skipped.
        if(intent!=null){
            mUniSDKInstance.getContext().stopService(intent);
        }
    }

    @UniJSMethod(uiThread = true)
    public void notifyNotification(JSONObject params){
        MusicData data = new MusicData(params.getString("musicAuthor"),params.getString("musicName"));
        Notification notification = MusicNotification.getInstance().createNotification(mUniSDKInstance.getContext(),data);
        // Id 1 is the same id the service passes to startForeground, so this replaces the title
        // and text of the running notification instead of adding a second one. It expects the
        // service to have started first, because that is where the manager is assigned; before
        // that there is no notification to replace, so the call is skipped.
        if(MusicNotification.getInstance().getManager()!=null){
            MusicNotification.getInstance().getManager().notify(1,notification);
        }
    }

    @UniJSMethod(uiThread = true)
    public void checkNotificationPermission(UniJSCallback uniJSCallback){
        uniJSCallback.invoke(NotificationUtil.isNotifyEnabled(mUniSDKInstance.getContext()));
    }

    @UniJSMethod(uiThread = true)
    public void toSettingPage() {
        NotificationUtil.toSettingPage(mUniSDKInstance.getContext());
    }
}

/*
 * Static one-line helpers that each construct or call a single Android platform object or method
 * and hand back its result unchanged. Arguments pass straight through with no checks or
 * conversion, and the methods share no state and need no call order.
 */
package androidx.tracing;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Region;
import android.media.AudioFocusRequest;
import android.media.session.MediaSessionManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static Notification.DecoratedMediaCustomViewStyle createDecoratedMediaCustomViewStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    /**
     * The builder is returned unbuilt, so callers must still call build() to get an
     * AudioFocusRequest.
     */
    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int audioFocusGain) {
        return new AudioFocusRequest.Builder(audioFocusGain);
    }

    /**
     * The pid and uid are forwarded as given; nothing here checks that they match packageName.
     */
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    /**
     * Stores the caller's array reference itself, so later edits to that array show through
     * editorInfo.
     */
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

    // Intentionally empty.
    public static void doNothing() {
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map<Region, View> values) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(values);
    }

    /**
     * Forwards all six arguments, in the same order, to the view's own
     * saveAttributeDataForStyleable method.
     */
    public static void saveAttributeDataForStyleable(RecyclerView recyclerView, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        recyclerView.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }
}

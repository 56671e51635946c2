// Stand-in for androidx.core's NotificationCompat, which only Google's Maven serves: the members
// that MusicNotification calls, each handed on to the platform's Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.content.Context;

public class NotificationCompat {
    public static final int VISIBILITY_PUBLIC = Notification.VISIBILITY_PUBLIC;
    public static final int BADGE_ICON_LARGE = Notification.BADGE_ICON_LARGE;
    public static final String CATEGORY_TRANSPORT = Notification.CATEGORY_TRANSPORT;

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            // Notification.Builder(Context, String) exists only from API 26, unlike androidx's
            // builder, which accepts the channel ID on any level and ignores it before Oreo.
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setColor(int argb) {
            builder.setColor(argb);
            return this;
        }

        public Builder setShowWhen(boolean show) {
            builder.setShowWhen(show);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder setVisibility(int visibility) {
            builder.setVisibility(visibility);
            return this;
        }

        public Builder setBadgeIconType(int icon) {
            builder.setBadgeIconType(icon);
            return this;
        }

        public Builder setCategory(String category) {
            builder.setCategory(category);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}

// Stand-in for androidx.core's ContextCompat, which only Google's Maven serves: hands on to the
// platform's Context.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}

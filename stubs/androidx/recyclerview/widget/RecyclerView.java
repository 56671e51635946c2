// Stand-in for androidx's RecyclerView, which only Google's Maven serves: a plain ViewGroup, so the
// platform's own View methods run on it.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}

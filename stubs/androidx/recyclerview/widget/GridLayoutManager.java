// Stand-in for androidx.recyclerview's GridLayoutManager (not served by any registry here): the span count is ignored; items are laid out in one line like LinearLayoutManager.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}

// Stand-in for androidx.recyclerview's LinearLayoutManager (not served by any registry here): only carries the orientation the RecyclerView stand-in lays its children in.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {}

    /**
     * reverseLayout is ignored; the library lays items out from the end when it is true.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) { this.orientation = orientation; }
}

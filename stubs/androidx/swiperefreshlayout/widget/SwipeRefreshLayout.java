// Stand-in for androidx.swiperefreshlayout's SwipeRefreshLayout (not served by any registry here): a FrameLayout that keeps its listener (no swipe gesture) and refreshing flag.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener { void onRefresh(); }

    private OnRefreshListener mListener;
    private boolean mRefreshing;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnRefreshListener(OnRefreshListener listener) { mListener = listener; }
    /**
     * This only stores the flag; no progress spinner is shown or hidden, unlike the library.
     */
    public void setRefreshing(boolean refreshing) { mRefreshing = refreshing; }
}

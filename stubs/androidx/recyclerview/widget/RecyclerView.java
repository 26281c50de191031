// Stand-in for androidx.recyclerview's RecyclerView (not served by any registry here): a LinearLayout (vertical unless its layout manager says otherwise) whose children are the holders' item views, one per adapter position, in order.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class RecyclerView extends LinearLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ViewHolder> holders = new ArrayList<>();
    private final TreeSet<Integer> changed = new TreeSet<>();
    private Adapter<?> adapter;
    private boolean all, posted;

    public RecyclerView(Context context) { this(context, null); }
    public RecyclerView(Context context, AttributeSet attrs) { super(context, attrs); setOrientation(VERTICAL); }

    public void setLayoutManager(LayoutManager layout) { setOrientation(layout.orientation); }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.view = null;
        this.adapter = adapter;
        if (adapter != null) adapter.view = this;
        holders.clear();
        rebuild();
    }

    // Like the real view, changes are laid out on the next main-looper turn, after the caller (e.g. a click) finishes.
    void update(int position) {
        if (position < 0) all = true; else changed.add(position);
        if (!posted) {
            posted = true;
            handler.post(() -> {
                posted = false;
                if (all) rebuild();
                else for (int p : changed) if (p < holders.size()) bind(holders.get(p), p);
                all = false;
                changed.clear();
            });
        }
    }

    // Binds every position again, reusing the holder already at that position when its view type still matches.
    private void rebuild() {
        // Every position gets a holder and a child view at once, with no scrolling window; the
        // real RecyclerView creates holders only for visible items and recycles them.
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int p = 0; p < count; p++) {
            int type = adapter.getItemViewType(p);
            ViewHolder holder = p < holders.size() ? holders.get(p) : null;
            if (holder == null || holder.type != type) {
                holder = adapter.onCreateViewHolder(this, type);
                holder.type = type;
                if (p < holders.size()) holders.set(p, holder); else holders.add(holder);
            }
            bind(holder, p);
            addView(holder.itemView);
        }
        while (holders.size() > count) holders.remove(holders.size() - 1);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void bind(ViewHolder holder, int position) {
        holder.position = position;
        ((Adapter) adapter).onBindViewHolder(holder, position);
    }

    public abstract static class LayoutManager {
        int orientation = VERTICAL;
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1, type;

        public ViewHolder(View itemView) { this.itemView = itemView; }

        /**
         * This returns the last bound position even while a notifyDataSetChanged rebuild is
         * pending, where the real view gives NO_POSITION (-1).
         */
        public final int getAdapterPosition() { return position; }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();
        public int getItemViewType(int position) { return 0; }

        public final void notifyDataSetChanged() { if (view != null) view.update(-1); }
        public final void notifyItemChanged(int position) { if (view != null && position >= 0) view.update(position); }
    }
}

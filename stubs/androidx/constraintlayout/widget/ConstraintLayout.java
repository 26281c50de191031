// Stand-in for androidx.constraintlayout's ConstraintLayout (not served by any registry here): a FrameLayout; layout_constraint* attributes are ignored.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}

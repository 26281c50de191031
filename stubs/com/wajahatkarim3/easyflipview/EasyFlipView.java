// Stand-in for EasyFlipView (not served by any registry here): a FrameLayout whose first child is the back and second the front;
// a flip swaps which one shows at once (no animation) and tells the listener.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    public enum FlipState { FRONT_SIDE, BACK_SIDE }

    public interface OnFlipAnimationListener {
        void onViewFlipCompleted(EasyFlipView easyFlipView, FlipState newCurrentSide);
    }

    private FlipState state = FlipState.FRONT_SIDE;
    private boolean flipEnabled = true;
    private boolean flipOnTouch = true;
    private OnFlipAnimationListener listener;

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // More than two children are ignored here, whereas EasyFlipView throws on inflating them.
        showSide();
    }

    private void showSide() {
        if (getChildCount() < 2) return;
        getChildAt(0).setVisibility(state == FlipState.BACK_SIDE ? View.VISIBLE : View.GONE);
        getChildAt(1).setVisibility(state == FlipState.FRONT_SIDE ? View.VISIBLE : View.GONE);
    }

    public void flipTheView() {
        if (!flipEnabled || getChildCount() < 2) return;
        state = state == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
        showSide();
        if (listener != null) listener.onViewFlipCompleted(this, state);
    }

    /** A tap (click) on the view flips it while flip-on-touch is on. */
    @Override
    public boolean performClick() {
        if (flipOnTouch) flipTheView();
        return super.performClick();
    }

    public boolean isBackSide() { return state == FlipState.BACK_SIDE; }

    public void setFlipEnabled(boolean flipEnabled) { this.flipEnabled = flipEnabled; }

    public void setFlipOnTouch(boolean flipOnTouch) { this.flipOnTouch = flipOnTouch; }

    public void setOnFlipListener(OnFlipAnimationListener listener) { this.listener = listener; }
}

// Stand-in for Lottie's LottieAnimationView (not served by any registry here): keeps the animation and value callbacks it is given; no rendering.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LottieAnimationView extends ImageView {
    private String animation;
    private boolean animating;
    private final Map<KeyPath, SimpleLottieValueCallback<?>> valueCallbacks = new LinkedHashMap<>();

    public LottieAnimationView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** An animation file in the app's assets. */
    public void setAnimation(String assetName) { animation = assetName; }

    public void setAnimationFromJson(String json) { animation = json; }

    public void playAnimation() { animating = true; }

    public boolean isAnimating() { return animating; }

    public <T> void addValueCallback(KeyPath keyPath, T property, SimpleLottieValueCallback<T> callback) {
        // Keyed by path only, unlike Lottie: a second property replaces the first.
        valueCallbacks.put(keyPath, callback);
    }
}

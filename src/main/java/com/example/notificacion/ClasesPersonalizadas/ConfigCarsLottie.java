/*
 * Loads a Lottie animation from the given asset name into the view and tints all of its content
 * with one color.
 */
package com.example.notificacion.ClasesPersonalizadas;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public class ConfigCarsLottie {

    public static void ConfigMembreciaLottie(String lottieAsset, LottieAnimationView lottie, final int color) {
        lottie.setAnimation(lottieAsset);
        // KeyPath "**" matches every content at any depth. SRC_ATOP keeps each shape's alpha but
        // replaces its color with the given one, so the whole animation takes a single tint.
        lottie.addValueCallback(
                new KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                new SimpleLottieValueCallback<ColorFilter>() {
                    @Override
                    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    }
                });
    }
}

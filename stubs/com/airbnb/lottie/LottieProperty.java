// Stand-in for Lottie's LottieProperty (not served by any registry here): the property keys used with addValueCallback.
package com.airbnb.lottie;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public interface LottieProperty {
    ColorFilter COLOR_FILTER = new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
}

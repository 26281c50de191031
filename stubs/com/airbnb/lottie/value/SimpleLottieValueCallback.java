// Stand-in for Lottie's SimpleLottieValueCallback (not served by any registry here).
package com.airbnb.lottie.value;

public interface SimpleLottieValueCallback<T> {
    T getValue(LottieFrameInfo<T> frameInfo);
}

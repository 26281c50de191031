// Stand-in for Lottie's LottieFrameInfo (not served by any registry here): frame data handed to value callbacks (none here, as nothing renders).
package com.airbnb.lottie.value;

public class LottieFrameInfo<T> {
}

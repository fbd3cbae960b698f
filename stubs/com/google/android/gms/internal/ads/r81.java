// Stand-in for the null checks that StartActivity calls from the Google Mobile Ads SDK's
// internal class r81 (not served), in Kotlin's style.
package com.google.android.gms.internal.ads;

public final class r81 {
    public static void h(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void w(String property) {
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }
}

package app.util;

import androidx.fragment.app.n_2;

public final class TextJoiner {
    public static String join(String prefix, n_2 separator, String suffix) {
        // The separator goes in through its toString(); a null separator appears as "null".
        return prefix + separator + suffix;
    }
}

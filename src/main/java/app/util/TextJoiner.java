/*
 * Concatenates the prefix, the fragment's toString text and the suffix into one string.
 */
package app.util;

import androidx.fragment.app.Fragment;

public final class TextJoiner {
    public static String join(String prefix, Fragment separator, String suffix) {
        return prefix + separator + suffix;
    }
}

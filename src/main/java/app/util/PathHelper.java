/*
 * Provides miscellaneous static helpers. One is an assertion that throws AssertionError with a
 * formatted message. Others convert a boxed Integer or Long to Long and check for scalar integer
 * codes. A pair of functions splits a slash path into non-empty segments and joins segments back
 * together.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import coroutine.Resumable;

public class PathHelper {
    public static void hardAssert(boolean condition, String message, Object... args) {
        if (!condition) {
            // message is a String.format pattern filled from args only when the check fails, so
            // passing checks do no formatting.
            throw new AssertionError(android.support.v4.media.a_2.a("hardAssert failed: ").append(String.format(message, args))
                    .toString());
        }
    }

    public static final <T> Resumable<T> nullFilter(Resumable<? super T> continuation) {
        Intrinsics.checkNotNullParameter(null, "<this>");
        return null;
    }

    public static final boolean isScalarType(int value) {
        // True only for the codes 1 and 2; every other value gives false.
        return value == 1 || value == 2;
    }

    /**
     * An Integer is widened to Long and a Long is returned as is. Anything else, including null or
     * other number types, gives null.
     */
    public static Long toLongOrNull(Object type) {
        if (type instanceof Integer) {
            return Long.valueOf(((Integer) type).intValue());
        }
        if (type instanceof Long) {
            return (Long) type;
        }
        return null;
    }

    public static String joinPath(List<String> parts) {
        boolean first = true;

        // An empty list becomes "/". A non-empty list is joined without a leading slash, so
        // ["a","b"] gives "a/b", and joinPath(splitPath("/")) returns "/".
        if (parts.isEmpty()) {
            return "/";
        }
        StringBuilder path = new StringBuilder();
        for (String part : parts) {
            if (first) {
                first = false;
            } else {
                path.append("/");
            }
            path.append(part);
        }
        return path.toString();
    }

    public static List<String> splitPath(String path) {
        ArrayList<String> segmentList = new ArrayList<>();
        // Limit -1 keeps trailing empty strings, which the loop then drops along with every other
        // empty segment, so "/a//b/" gives [a, b].
        String[] segments = path.split("/", -1);
        int i = 0;
        while (i < segments.length) {
            String segment = segments[i];
            if (!segment.isEmpty()) {
                segmentList.add(segment);
            }
            i++;
        }
        return segmentList;
    }
}

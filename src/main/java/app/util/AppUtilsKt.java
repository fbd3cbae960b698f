/*
 * Holds static helpers shared across the app. They build navigation Options from a builder lambda
 * and parse keyframe lists from JSON into typed frame holders through FrameListParser. They also
 * cover small float math, slash-path normalization and debug strings for objects and
 * continuations. The parse methods differ only in their ValueReader, the factor passed to the
 * parser (1.0 or ScreenMetrics.scale()) and the final parser flag, which only the point parser
 * sets to true.
 */
package app.util;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import core.NoValue;
import core.Outcome;

import coroutine.Resumable;

import dispatch.Dispatched;

import failure.Failures;

import frame.Frame;

import function.Action;

import java.util.List;

import json.JsonInput;
import json.JsonInputException;

import loader.Loader;

import metrics.ScreenMetrics;

import nav.Options;
import nav.OptionsBuilder;

import parser.ColorReader;
import parser.FloatReader;
import parser.FrameListParser;
import parser.IntReader;
import parser.PointReader;
import parser.ValueReader;

import scene.Composition;

import values.ColorFrames;
import values.FloatFrames;
import values.IntFrames;
import values.PointFrames;

public class AppUtilsKt {
    public static Loader defaultLoader;

    public static final Options buildOptions(Action<? super OptionsBuilder, NoValue> optionsBuilder) {
        Intrinsics.checkNotNullParameter(optionsBuilder, "optionsBuilder");
        // Runs the caller's lambda on a fresh OptionsBuilder, then copies the collected settings
        // onto its Options.Builder. restoreState is always forced off.
        OptionsBuilder builder = new OptionsBuilder();
        optionsBuilder.invoke(builder);
        Options.Builder result = builder.builder;
        result.singleTop = builder.singleTop;
        result.restoreState = false;
        String popUpToRoute = builder.popUpToRoute;
        // A route target takes precedence. The numeric popUpToId is reset to -1 and the pop is
        // non-inclusive. Without a route, the id goes through setPopUpTo, which is also
        // non-inclusive.
        if (popUpToRoute != null) {
            boolean saveState = builder.saveState;
            result.popUpToRoute = popUpToRoute;
            result.popUpToId = -1;
            result.popUpToInclusive = false;
            result.popUpToSaveState = saveState;
        } else {
            result.setPopUpTo(builder.popUpToId, false, builder.saveState);
        }
        return result.build();
    }

    public static FloatFrames parseFloat(JsonInput reader, Composition composition, boolean scaled) throws JsonInputException {
        // When scaled is true the screen scale factor is passed to the parser; otherwise 1.0 is
        // passed.
        return new FloatFrames(FrameListParser.parse(reader, composition, scaled ? ScreenMetrics.scale() : 1.0F, FloatReader.INSTANCE, false));
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        // hypot gives the Euclidean length without overflow in the intermediate squares. For
        // example, (0,0) to (3,4) gives 5.
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String identityHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static float lerp(float start, float end, float fraction) {
        // Fraction 0 yields start and fraction 1 yields end. For example, fraction 0.25 between 0
        // and 8 gives 0.25*8 + 0.75*0 = 2. Fractions outside 0..1 extrapolate past the endpoints.
        return fraction * end + (1.0F - fraction) * start;
    }

    // Drops leading, trailing and repeated slashes.
    public static String normalizePath(String path) {
        // TextUtils.isEmpty is true for null as well as "", so both inputs return an empty string.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Fast path: a path with no leading, trailing or doubled slash is returned unchanged.
        if (!path.startsWith("/") && !path.endsWith("/") && !path.contains("//")) {
            return path;
        }
        StringBuilder builder = new StringBuilder();
        // Limit -1 keeps every empty segment so the loop can skip it. For example, "/a//b/" splits
        // into "", "a", "", "b", "" and rebuilds as "a/b".
        for (String segment : path.split("/", -1)) {
            if (!TextUtils.isEmpty(segment)) {
                if (builder.length() > 0) {
                    builder.append("/");
                }
                builder.append(segment);
            }
        }
        return builder.toString();
    }

    public static <T> List<Frame<T>> parseFrames(JsonInput reader, Composition composition, ValueReader<T> valueReader) throws JsonInputException {
        return FrameListParser.parse(reader, composition, 1.0F, valueReader, false);
    }

    public static ColorFrames parseColor(JsonInput reader, Composition composition) throws JsonInputException {
        return new ColorFrames(parseFrames(reader, composition, ColorReader.INSTANCE));
    }

    public static FloatFrames parseScaledFloat(JsonInput reader, Composition composition) throws JsonInputException {
        return parseFloat(reader, composition, true);
    }

    public static IntFrames parseInt(JsonInput reader, Composition composition) throws JsonInputException {
        return new IntFrames(parseFrames(reader, composition, IntReader.INSTANCE));
    }

    public static PointFrames parsePoint(JsonInput reader, Composition composition) throws JsonInputException {
        // Points are the only frames parsed with the last flag true, and they are always passed
        // the screen scale.
        return new PointFrames(FrameListParser.parse(reader, composition, ScreenMetrics.scale(), PointReader.INSTANCE, true));
    }

    public static final String toDebugString(Resumable<?> continuation) {
        String text;
        // Dispatched continuations are shown with their own toString. Any other continuation gets
        // its toString followed by "@" and its identity hash in hex.
        if (continuation instanceof Dispatched) {
            text = continuation.toString();
        } else {
            Object result;
            try {
                result = continuation + "@" + identityHex(continuation);
            } catch (Throwable e) {
                result = Failures.wrap(e);
            }
            // If building that text threw, the wrapped failure has a non-null error, and the class
            // name replaces the toString text.
            text = (String) (Outcome.errorOf(result) != null ? continuation.getClass().getName() + "@" + identityHex(continuation) : result);
        }
        return text;
    }
}

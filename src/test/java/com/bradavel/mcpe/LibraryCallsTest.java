/*
 * Tests the app code that sits on top of library calls. SkinAdapter fills a native ad view from a
 * NativeAd and binds an ad row, CollectionToArrayKt copies collections into arrays, and
 * NavigationUtils searches a view tree. Each test builds its input from the ad classes, from
 * hand-made collections or from hand-built view trees. It then asserts on what the app code left
 * in them. JUnit makes a new instance for each test method, so every test gets its own
 * StartActivity from the activity field, fully set up by Robolectric.
 */
package com.bradavel.mcpe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.SkinAdapter;

import app.util.NavigationUtils;

import collections.CollectionToArrayKt;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import model.ModelAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    private final Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

    private NativeAdView populate(NativeAd ad) {
        // Inflating with no parent returns the layout's root view, and the cast requires that root
        // to be a NativeAdView.
        NativeAdView view = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        // An adapter with an empty list and the "Girls" label is built only to call
        // populateNativeAdView on it.
        new SkinAdapter(activity, new ArrayList<>(), "Girls").populateNativeAdView(ad, view);
        return view;
    }

    @Test
    public void nativeAdViewIsFilledFromTheAdAndHidesWhatTheAdLacks() {
        // This controller reports video content, so lifecycle callbacks are expected to be
        // registered on it.
        VideoController video = new VideoController(true);
        ColorDrawable icon = new ColorDrawable(0xFF00FF00);
        NativeAd ad = new NativeAd("Headline", "Body", "Install", new NativeAd.Image(icon), new MediaContent(video));
        NativeAdView view = populate(ad);
        assertEquals("Headline", ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Body", ((TextView) view.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Install", ((TextView) view.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertSame(icon, ((ImageView) view.findViewById(R.id.ad_app_icon)).getDrawable());
        // These views keep whatever they are handed, so these checks prove that the ad and its
        // media content were attached, not just displayed.
        assertSame(ad, view.nativeAd);
        assertSame(ad.getMediaContent(), view.getMediaView().mediaContent);
        assertNotNull(video.callbacks);

        // Second pass: an ad with no body, no icon and no video. The body must keep its layout
        // space (INVISIBLE), the icon must be removed (GONE), and no callbacks may be set.
        VideoController still = new VideoController(false);
        NativeAdView bare = populate(new NativeAd("Headline", null, "Install", null, new MediaContent(still)));
        assertEquals(View.INVISIBLE, bare.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.ad_app_icon).getVisibility());
        assertNull(still.callbacks);
    }

    @Test
    public void adRowKeepsItsProgressIndicatorAndLogs() {
        // A single ModelAd entry makes position 0 an ad row; its view type is asked of the adapter
        // rather than assumed.
        SkinAdapter adapter = new SkinAdapter(activity, Collections.singletonList(new ModelAd()), "Girls");
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // createViewHolder and bindViewHolder are RecyclerView.Adapter's public wrappers around
        // onCreateViewHolder and onBindViewHolder, so the row is built and bound as the list
        // itself would do it.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.progressCircular).getVisibility());
        // Binding the ad row must log exactly once under the mLog tag.
        assertEquals(1, ShadowLog.getLogsForTag("mLog").size());
    }

    /** A collection whose size says one thing and whose iterator another. */
    private static Collection<Object> sized(int size, Object... elements) {
        // size() returns the given number whatever the iterator yields, so toArray can be checked
        // against a size that is too large or too small.
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return Arrays.asList(elements).iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void toArrayFollowsTheIterationAndMarksTheEndInALargerArray() {
        // A size of 3 with one element must give a one-element array. A size of 1 with three
        // elements must give all three, so the result follows the iteration, not size().
        assertArrayEquals(new Object[] {"a"}, CollectionToArrayKt.toArray(sized(3, "a")));
        assertArrayEquals(new Object[] {"a", "b", "c"}, CollectionToArrayKt.toArray(sized(1, "a", "b", "c")));

        // Three slots and one element: "a" goes to index 0 and null marks the end at index 1.
        // Index 2 keeps its old "x", and the same array is returned.
        Object[] larger = {"x", "x", "x"};
        assertSame(larger, CollectionToArrayKt.toArrayInto(sized(3, "a"), larger));
        assertArrayEquals(new Object[] {"a", null, "x"}, larger);
        // When the target is too small for what the iterator yields, a new array holding all three
        // elements is returned.
        assertArrayEquals(new Object[] {"a", "b", "c"}, CollectionToArrayKt.toArrayInto(sized(1, "a", "b", "c"), new Object[1]));
        Object[] unused = {"x"};
        // An empty collection still writes the end marker, so index 0 becomes null.
        CollectionToArrayKt.toArrayInto(Collections.emptyList(), unused);
        assertNull(unused[0]);
    }

    @Test
    public void findChildViewByIdLooksBelowTheChildrenAndNeverAtTheRoot() {
        // Builds a three-level tree with ids 1 (root), 2 (child) and 3 (grandchild).
        FrameLayout root = new FrameLayout(activity);
        root.setId(1);
        LinearLayout child = new LinearLayout(activity);
        child.setId(2);
        TextView text = new TextView(activity);
        text.setId(3);
        child.addView(text);
        root.addView(child);
        // The root's own id gives null, because only views below the root are searched.
        assertNull(NavigationUtils.findChildViewById(root, 1));
        assertSame(child, NavigationUtils.findChildViewById(root, 2));
        // A match two levels down means the search recurses through nested groups.
        assertSame(text, NavigationUtils.findChildViewById(root, 3));
        // A view with no children gives null, even for its own id.
        assertNull(NavigationUtils.findChildViewById(text, 3));
        // runAsCallerInline must hand back the lambda's result directly.
        assertEquals("done", NavigationUtils.runAsCallerInline(() -> "done"));
    }
}

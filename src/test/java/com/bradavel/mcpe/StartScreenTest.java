/*
 * Tests the start screen's policy text and action button, and the data binding mapper for the
 * app's three bound layouts. The first test reads the URLSpan in the policy text, its link color
 * and the view's movement method. It then clicks the button and reads the next started activity
 * from Robolectric's shadow. The second test inflates each layout through
 * ViewDataBinding.inflateInternal. It then calls the app's mapper directly with views whose tag is
 * missing or names another layout.
 */
package com.bradavel.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import databinding.ActivityStartScreenBindingImpl;
import databinding.ViewNativeAdSmallBindingImpl;
import databinding.ViewNativeAdSmallInfoBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    @Test
    public void startScreenShowsThePolicyLinkInPurpleAndItsButtonOpensTheMainScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView policy = start.findViewById(R.id.policyText);
        Spanned text = (Spanned) policy.getText();
        // Exactly one link, and it must cover only the words "Privacy Policy".
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://policy.example/privacy", links[0].getURL());
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals(start.getColor(R.color.purple), policy.getLinkTextColors().getDefaultColor());
        // The span reacts to taps only when the TextView has LinkMovementMethod.
        assertTrue(policy.getMovementMethod() instanceof LinkMovementMethod);

        start.findViewById(R.id.actionButton).performClick();
        // Robolectric records the started intent instead of launching it, so its component must
        // name MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mapperBindsItsLayoutsAndRefusesViewsWithoutOrWithAnotherLayoutsTag() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        assertTrue(ViewDataBinding.inflateInternal(inflater, R.layout.activity_start_screen, null) instanceof ActivityStartScreenBindingImpl);
        assertTrue(ViewDataBinding.inflateInternal(inflater, R.layout.view_native_ad_small, null) instanceof ViewNativeAdSmallBindingImpl);
        assertTrue(ViewDataBinding.inflateInternal(inflater, R.layout.view_native_ad_small_info, null) instanceof ViewNativeAdSmallInfoBindingImpl);

        // The unqualified name resolves to this package's DataBinderMapperImpl, the app's own
        // mapper, not the androidx one.
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View untagged = new View(RuntimeEnvironment.getApplication());
        // A view without a tag is refused with a RuntimeException carrying this exact message.
        assertEquals("view must have a tag",
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(untagged, R.layout.view_native_ad_small)).getMessage());
        View small = inflater.inflate(R.layout.view_native_ad_small, null);
        // An inflated small ad view carries the tag layout/view_native_ad_small_0. Asking for the
        // info layout with it is rejected, and the message names the tag received.
        assertEquals("The tag for view_native_ad_small_info is invalid. Received: layout/view_native_ad_small_0",
                assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(small, R.layout.view_native_ad_small_info)).getMessage());
        // For a layout the mapper does not handle, such as rate, it returns null instead of
        // throwing.
        assertNull(mapper.getDataBinder(small, R.layout.rate));
    }
}

/*
 * Robolectric tests of two dialogs: the help dialog opened from the question image or text, and
 * the rating dialog that MainActivity's timer shows once. shown idles the main looper and looks a
 * dialog fragment up by tag, giving null once it is dismissed. The rating tests check which store
 * address Rate opens and that Cancel opens nothing.
 */
package com.bradavel.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import app.dialog.RateDialogFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void resetLists() {
        TestData.resetLists();
    }

    private static DialogFragment shown(MainActivity main, String tag) {
        // Idling first commits pending fragment transactions, so a dialog just shown or just
        // dismissed is seen in its new state.
        ListsTest.idle();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void questionImageAndTextOpenTheHelpDialogAtNinetyPercentWidthAndOkClosesIt() throws Exception {
        MainActivity main = DetailTest.openSkin(folder.getRoot(), "http://127.0.0.1:9/none.png", false);
        for (int id : new int[] {R.id.questionImg, R.id.questionText}) {
            main.findViewById(id).performClick();
            DialogFragment help = shown(main, "Dialog");
            // The int cast truncates, so a 1079 pixel wide display expects 971.
            int width = (int) (main.getResources().getDisplayMetrics().widthPixels * 0.9);
            assertEquals(width, help.requireDialog().getWindow().getAttributes().width);
            help.requireDialog().findViewById(R.id.dialogOkBtn).performClick();
            assertNull(shown(main, "Dialog"));
        }
    }

    @Test
    public void rateDialogComesOnceWhenTheTimerEndsAndRateOpensTheStorePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shown(main, "RateDialog"));
        // Sixty seconds of looper time match the 60000 ms timer that MainActivity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        DialogFragment rate = shown(main, "RateDialog");
        assertTrue(main.preferences.getBoolean("first_day_rate", false));

        // Rate both starts the store intent and dismisses the dialog.
        rate.requireDialog().findViewById(R.id.btnRate).performClick();
        assertEquals("market://details?id=com.bradavel.mcpe", shadowOf(main).getNextStartedActivity().getData().toString());
        assertNull(shown(main, "RateDialog"));

        // A second activity finds first_day_rate already true, starts no timer and so shows no
        // dialog.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNull(shown(again, "RateDialog"));
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreAppAndCancelOnlyCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String web = "https://play.google.com/store/apps/details?id=com.bradavel.mcpe";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web address gets a handler. With checkActivities on, starting an intent that
        // nothing resolves fails, so Rate has to fall back to this address.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(main.getApplication()).checkActivities(true);

        new RateDialogFragment().show(main.getSupportFragmentManager(), "RateDialog");
        shown(main, "RateDialog").requireDialog().findViewById(R.id.btnRate).performClick();
        assertEquals(web, shadowOf(main).getNextStartedActivity().getData().toString());
        assertNull(shown(main, "RateDialog"));

        new RateDialogFragment().show(main.getSupportFragmentManager(), "RateDialog");
        shown(main, "RateDialog").requireDialog().findViewById(R.id.btnCancel).performClick();
        assertNull(shown(main, "RateDialog"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

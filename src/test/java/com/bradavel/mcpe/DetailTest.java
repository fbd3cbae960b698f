/*
 * Robolectric tests of the skin detail. openSkin builds a test database whose skins all point at
 * one link, starts MainActivity, optionally switches to Boys and taps the first row; detail then
 * fetches the fragment shown in nav_host. The tests check the title, theme colours and hidden list
 * choice, the bitmap handed to the renderer, the pause and speed buttons, and that both the back
 * button and system back return to the list.
 */
package com.bradavel.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SkinRenderer;

import com.bradavel.mcpe.ui.FragmentItemInfo;

import java.io.File;

import luthfipun.minecraft3dskinrender.skins.render.SkinGLSurfaceView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes bitmaps and colours come from real graphics code rather than shadow
 * stubs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    MainActivity main;

    /**
     * Runs before every test because the list fragments keep isLoading and their counts in static
     * fields, which would otherwise carry over from an earlier test.
     */
    @Before
    public void resetLists() {
        TestData.resetLists();
    }

    /** Starts the app on a database whose skins link to link, and taps the first skin of a list. */
    static MainActivity openSkin(File dir, String link, boolean boys) throws Exception {
        TestData.database(dir, 2, 2, link);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The app opens on Girls, so only the Boys list needs a tap.
        if (boys) {
            main.findViewById(R.id.boysBtn).performClick();
        }
        // Idling lets navigation and the list load finish before the first row is tapped.
        ListsTest.idle();
        ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        ListsTest.idle();
        return main;
    }

    static FragmentItemInfo detail(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // The primary navigation fragment of the host's child manager is the destination now on
        // top.
        return (FragmentItemInfo) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int background(int id) {
        // Assumes the background is a plain ColorDrawable; any other drawable fails the cast.
        return ((ColorDrawable) main.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void girlsSkinOpensInGirlsColoursAndItsOldSkinReachesTheRendererAs64By64() throws Exception {
        // The served image is 64 by 32, so the checks below show it reaching the renderer at 64 by
        // 64.
        main = openSkin(folder.getRoot(), TestData.serve("/old.png", TestData.skin(64, 32, 0xFF3F51B5)), false);
        FragmentItemInfo detail = detail(main);
        assertEquals("Skin g01", ((TextView) main.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals(ContextCompat.getColor(main, R.color.dark_violet), background(R.id.backBtn));
        assertEquals(ContextCompat.getColor(main, R.color.dark_violet), background(R.id.itemTitle));
        assertEquals(View.GONE, main.findViewById(R.id.categories).getVisibility());

        SkinRenderer renderer = detail.skinTexture;
        assertSame(renderer, ((SkinGLSurfaceView) main.findViewById(R.id.surfaceView)).renderer);
        // The bitmap arrives asynchronously, so the test waits before reading its size.
        TestData.waitFor(() -> renderer.skinBitmap != null);
        assertEquals(64, renderer.skinBitmap.getWidth());
        assertEquals(64, renderer.skinBitmap.getHeight());
        assertTrue(renderer.needsUpload);
        assertTrue(renderer.model.mirrored);
    }

    @Test
    public void pauseStopsTheModelAndSpeedChangesOnlyWhilePlaying() throws Exception {
        // A link not expected to load, so only the buttons are exercised.
        main = openSkin(folder.getRoot(), "http://127.0.0.1:9/none.png", false);
        SkinRenderer renderer = detail(main).skinTexture;
        Button pause = main.findViewById(R.id.pauseBtn);
        Button speed = main.findViewById(R.id.speedBtn);
        // A nonzero rotation lets the test see pause reset it to 0.
        renderer.model.rotation[1] = 30;

        pause.performClick();
        assertEquals("Play", pause.getText().toString());
        assertFalse(renderer.model.mirrored);
        assertEquals(0, renderer.model.rotation[1], 0);
        // While paused, the click leaves rotating false and the label at Speed up.
        speed.performClick();
        assertEquals("Speed up", speed.getText().toString());
        assertFalse(renderer.rotating);

        pause.performClick();
        assertEquals("Pause", pause.getText().toString());
        assertTrue(renderer.model.mirrored);
        // While playing, each click flips rotating and swaps the label between Speed down and
        // Speed up.
        speed.performClick();
        assertEquals("Speed down", speed.getText().toString());
        assertTrue(renderer.rotating);
        speed.performClick();
        assertEquals("Speed up", speed.getText().toString());
        assertFalse(renderer.rotating);
    }

    @Test
    public void backButtonAndSystemBackReturnToTheList() throws Exception {
        main = openSkin(folder.getRoot(), "http://127.0.0.1:9/none.png", true);
        // Boys skins open in dark_blue, where Girls skins open in dark_violet.
        assertEquals(ContextCompat.getColor(main, R.color.dark_blue), background(R.id.backBtn));
        main.findViewById(R.id.backBtn).performClick();
        ListsTest.idle();
        assertEquals(R.id.fragmentBoys, Navigation.findNavController(main, R.id.nav_host).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.categories).getVisibility());

        ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        ListsTest.idle();
        assertEquals("Skin b02", ((TextView) main.findViewById(R.id.itemTitle)).getText().toString());
        main.getOnBackPressedDispatcher().onBackPressed();
        ListsTest.idle();
        assertEquals(R.id.fragmentBoys, Navigation.findNavController(main, R.id.nav_host).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.categories).getVisibility());
        // A null itemTitle shows the detail view is gone after system back.
        assertNull(main.findViewById(R.id.itemTitle));
    }
}

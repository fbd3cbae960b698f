/*
 * Drives MainActivity's girls and boys skin lists end to end against a JSON database file written
 * by TestData. The tests check pages of 16 rows, the two-column grid, loading a page again after
 * it fails, and the state carried from one screen to the next. The lists and paging flags are
 * static and outlive an activity, so they are reset before each test. Each test writes its
 * database into a temporary folder, builds the activity, and calls idle() so posted loads and
 * scroll callbacks finish before asserting. Native graphics mode lets the first test decode a real
 * PNG into a row's image.
 */
package com.bradavel.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import config.AppConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.Skins;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import ui.boys.BoysViewModel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void resetLists() {
        TestData.resetLists();
    }

    static void idle() {
        // Advances the main looper's clock by 500 ms and runs every task due by then, including
        // delayed ones that a plain idle() would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Casts every entry to Skins, so a list that holds an ad entry makes this throw
     * ClassCastException.
     */
    private static List<String> titles(List<?> skins) {
        List<String> titles = new ArrayList<>();
        for (Object entry : skins) {
            titles.add(((Skins) entry).getTitle());
        }
        return titles;
    }

    private static List<String> titles(RecyclerView list) {
        // Reads the adapter's backing list rather than the rows on screen, so entries not yet laid
        // out are counted too.
        return titles(((ads.SkinAdapter) list.getAdapter()).getRecyclerList());
    }

    @Test
    public void girlsListShowsItsFirstPageInTwoColumnsThenTheRestOnScroll() throws Exception {
        // 20 girls and 18 boys, all pointing at a PNG served by the local test server, so the
        // first row's image can really load.
        TestData.database(folder.getRoot(), 20, 18, TestData.serve("/girl.png", TestData.skin(64, 64, 0xFFE91E63)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The first page holds 16 of the 20 girls.
        assertEquals(16, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Skin g01", ((TextView) row.findViewById(R.id.recyclerTitle)).getText().toString());
        // Polls for up to ten seconds until the row's image appears, rather than idling once.
        TestData.waitFor(() -> ((android.widget.ImageView) row.findViewById(R.id.recyclerImage)).getDrawable() != null);

        // Scrolling to the last loaded row must bring in the second page, after which all 20 girls
        // are listed in key order, g01 to g20.
        list.scrollToPosition(15);
        idle();
        List<String> titles = titles(list);
        assertEquals(20, titles.size());
        for (int i = 0; i < 20; i++) {
            assertEquals(String.format("Skin g%02d", i + 1), titles.get(i));
        }
    }

    @Test
    public void boysListShowsItsSkinsPageByPage() throws Exception {
        // This link is not served by TestData.serve, so only the titles are checked.
        TestData.database(folder.getRoot(), 20, 18, "http://127.0.0.1:9/none.png");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After the click, the same recyclerView id is expected to show the boys list.
        main.findViewById(R.id.boysBtn).performClick();
        idle();

        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals("Skin b01", titles(list).get(0));
        list.scrollToPosition(15);
        idle();
        // The second page adds only the remaining 2 boys, making 18.
        assertEquals(18, titles(list).size());
        assertEquals("Skin b18", titles(list).get(17));
    }

    @Test
    public void secondMainScreenListsEachSkinOnceAndPagesAsTheFirst() throws Exception {
        // Only 3 boys, fewer than one page.
        TestData.database(folder.getRoot(), 20, 3, "http://127.0.0.1:9/none.png");
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        ((RecyclerView) first.get().findViewById(R.id.recyclerView)).scrollToPosition(15);
        idle();
        // The static caches survive the first screen's destruction. The second screen must start
        // again at one page and must not list any skin twice.
        first.pause().stop().destroy();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // 20 girls were cached by the first screen, yet the new screen shows 16 until it is
        // scrolled.
        assertEquals(16, titles(list).size());
        list.scrollToPosition(15);
        idle();
        assertEquals(20, titles(list).size());
        assertEquals("Skin g20", titles(list).get(19));
        main.findViewById(R.id.boysBtn).performClick();
        idle();
        // The short boys list shows each of its 3 skins exactly once.
        assertEquals(List.of("Skin b01", "Skin b02", "Skin b03"), titles((RecyclerView) main.findViewById(R.id.recyclerView)));
    }

    @Test
    public void aPageThatFailsToLoadIsAskedForAgainOnTheNextScroll() throws Exception {
        TestData.database(folder.getRoot(), 20, 18, "http://127.0.0.1:9/none.png");
        String database = System.getProperty(AppConfig.DATABASE_FILE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Each pass points the database setting at a missing file and scrolls, so the list must
        // stay at 16. It then restores the setting and scrolls up and down again, so the same page
        // is asked for once more. The first pass runs on girls, and the click at the end of it
        // switches the second pass to boys.
        for (String expectedLast : new String[] {"Skin g20", "Skin b18"}) {
            RecyclerView list = main.findViewById(R.id.recyclerView);
            System.setProperty(AppConfig.DATABASE_FILE, folder.getRoot() + "/missing.json");
            list.scrollToPosition(15);
            idle();
            assertEquals(16, titles(list).size());
            System.setProperty(AppConfig.DATABASE_FILE, database);
            // Scrolling to the top first gives the list a fresh scroll down to its end.
            list.scrollToPosition(0);
            idle();
            list.scrollToPosition(15);
            idle();
            assertEquals(expectedLast, titles(list).get(titles(list).size() - 1));
            main.findViewById(R.id.boysBtn).performClick();
            idle();
        }
    }

    @Test
    public void nextPageContinuesAfterTheLastKeyRead() throws Exception {
        // No girls, and a link that is never loaded; only the boys view model is exercised, with
        // no activity.
        TestData.database(folder.getRoot(), 0, 18, "x");
        BoysViewModel viewModel = new BoysViewModel();
        idle();
        // The first page of 16 must end at key b16.
        assertEquals("b16", viewModel.lastKey);
        // Moves on one page by hand and refreshes with false. The new page must begin after
        // lastKey, so b17 lands at index 16 and the cache ends at b18 with 18 skins.
        viewModel.page++;
        viewModel.refresh(false);
        idle();
        assertEquals("b18", viewModel.lastKey);
        List<String> titles = titles(BoysViewModel.cachedSkins);
        assertEquals(18, titles.size());
        assertEquals("Skin b17", titles.get(16));
    }

    @Test
    public void unreadableDatabaseKeepsTheProgressBarAndLogsAWarning() {
        // No database is written; only a path to a missing file is set, so reading fails.
        System.setProperty(AppConfig.DATABASE_FILE, folder.getRoot() + "/missing.json");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The progress bar stays visible, and a WARN entry appears under the mDatabase tag; the
        // test only needs the activity to come up without throwing.
        assertEquals(View.VISIBLE, main.findViewById(R.id.progressBar).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("mDatabase").stream().anyMatch(log -> log.type == Log.WARN));
    }
}

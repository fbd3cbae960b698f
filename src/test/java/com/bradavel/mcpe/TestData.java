/*
 * Builds the fixtures that the list tests share: a local HTTP server for skin images, PNG bytes
 * drawn with Android's Bitmap, a JSON database file, and a reset of the app's static list state.
 * database() writes the file and sets the system property the database is read from, so it must
 * run before an activity or view model is created. serve() starts one server the first time it is
 * called and keeps it for the rest of the run, adding a context for each path.
 */
package com.bradavel.mcpe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.bradavel.mcpe.ui.boys.FragmentBoys;
import com.bradavel.mcpe.ui.girls.FragmentGirls;
import com.sun.net.httpserver.HttpServer;

import config.AppConfig;

import girls.GirlsViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import ui.boys.BoysViewModel;

/**
 * Skin images served on this machine and database files naming them, for the tests.
 */
final class TestData {
    /**
     * Created by the first serve() call and never stopped, so every test in the JVM shares it.
     */
    private static HttpServer server;

    /** Serves body at path from 127.0.0.1 and gives its URL. */
    static String serve(String path, byte[] body) throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port; the returned URL reads the chosen port back
            // from the server.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.start();
        }
        // createContext throws IllegalArgumentException for a path that is already registered, so
        // each path can be served only once per run.
        server.createContext(path, exchange -> {
            // The length is known ahead, so the response goes out with a fixed Content-Length
            // rather than chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** A PNG of a skin of that size (the tests that decode it run in native graphics mode). */
    static byte[] skin(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100 for it.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Writes a database of girls skins g01.. and boys skins b01.., each with the given skin link,
     * and points the database setting at it.
     */
    static void database(File dir, int girls, int boys, String link) throws Exception {
        JSONObject root = new JSONObject()
                .put("skinsGirls", skins("g", girls, link))
                .put("skinsBoys", skins("b", boys, link));
        File file = new File(dir, "db.json");
        Files.write(file.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(AppConfig.DATABASE_FILE, file.getPath());
    }

    private static JSONObject skins(String prefix, int count, String link) throws Exception {
        JSONObject skins = new JSONObject();
        // Keys are written from the highest down, so the ascending order the tests expect cannot
        // come from insertion order.
        for (int i = count; i >= 1; i--) {
            // %02d pads to two digits, so g01 to g20 sort as strings in number order. From 100
            // upwards they would not: "g100" sorts before "g11".
            String key = String.format("%s%02d", prefix, i);
            // previewimg and skindisplay get the same link; skinname is the text the tests later
            // read back as each title.
            skins.put(key, new JSONObject().put("previewimg", link).put("skinname", "Skin " + key).put("skindisplay", link));
        }
        return skins;
    }

    /** The lists, their paging state and their view models' caches are static, kept across tests. */
    static void resetLists() {
        // Clears the cached skins, marks neither list as loading, and sets both page sizes back to
        // 16, the first page the tests expect.
        GirlsViewModel.cachedGirls.clear();
        BoysViewModel.cachedSkins.clear();
        FragmentGirls.isLoading = false;
        FragmentGirls.requestedCount = 16;
        FragmentBoys.isLoading = false;
        FragmentBoys.loadLimit = 16;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of idle() plus a 20 ms sleep bound the wait to about ten seconds; the
        // sleep gives work on other threads time to finish.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }
}

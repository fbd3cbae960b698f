// Stand-in for the entry point of Firebase's Realtime Database (not served).
package db;

import config.AppConfig;

import realtime.DbReference;

public final class Databases {
    public static Databases get(AppConfig app) {
        return new Databases();
    }

    public DbReference reference(String path) {
        return new DbReference(path);
    }
}

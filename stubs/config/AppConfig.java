// Stand-in for the app handle of Firebase's Realtime Database (not served): the database
// stand-in reads the JSON file that the system property DATABASE_FILE names.
package config;

public final class AppConfig {
    public static final String DATABASE_FILE = "skins.database";

    public static final AppConfig app = new AppConfig();
}

package app.ads;

/**
 * debugEnabled is static and shared; enabled is per instance.
 */
public final class AdFlags {
    public static boolean debugEnabled;

    /** Set when the splash interstitial failed to load. */
    public static boolean debugVersion;

    /** Set when the home interstitial was dismissed or failed to show. */
    public static boolean interAdClosed;

    /** Home ads switched on for a launch from the observer service. */
    public static boolean adsEnabled;

    public boolean enabled;

    public static void setEnabled(boolean value) {
        adsEnabled = value;
    }
}

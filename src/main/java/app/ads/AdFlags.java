package app.ads;

/**
 * debugEnabled is static and shared; enabled is per instance.
 */
public final class AdFlags {
    public static boolean debugEnabled;

    public boolean enabled;
}

package app.config;

/** Process-wide flags. */
public final class AppFlags {
    /** Set once the user has confirmed the storage explanation dialog. */
    public static boolean storageExplainShown;
}

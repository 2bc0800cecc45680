package app.cloud2;

/**
 * Base URL (ending in "/") that the Dropbox, Microsoft Graph and Drive clients and the sign-in pages
 * use: the local replacement server (stubs: cloudserver.CloudServer), or what the "cloud.server"
 * system property names.
 */
public final class CloudHosts {
    public static String baseUrl() {
        return System.getProperty("cloud.server", "http://127.0.0.1:8765/");
    }
}

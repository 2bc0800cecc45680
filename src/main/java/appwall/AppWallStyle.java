package appwall;

/**
 * Look of the app wall screen: its status bar colour and title, both resource ids.
 */
public class AppWallStyle {
    public int statusBarColor;
    public int titleRes;
}

package adtype;

/**
 * The trigger button's show modes as stored in the "sample_pdf_trigger_show_type" setting:
 * 1 app wall, 2 interstitial, 3 native, 4 rotate through the configured types.
 */
public final class TriggerAdTypes {
    public static final int APP_WALL = 1;
    public static final int INTERSTITIAL = 2;
    public static final int NATIVE = 3;
    public static final int ROTATE = 4;

    private TriggerAdTypes() {
    }

    public static int[] getTriggerAdTypes() {
        return new int[]{APP_WALL, INTERSTITIAL, NATIVE, ROTATE};
    }

    public static String typeName(int type) {
        switch (type) {
            case APP_WALL:
                return "app_wall";
            case INTERSTITIAL:
                return "interstitial";
            case NATIVE:
                return "native";
            default:
                return "rotate";
        }
    }
}

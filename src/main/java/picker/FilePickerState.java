package picker;

/**
 * Set by the Browser page just before it starts the system PDF picker.
 */
public final class FilePickerState {
    public static boolean isPickingFile;

    private FilePickerState() {
    }
}

package app.overlay;

/** What an annotation editor reports its changes to (the gesture handler). */
public interface OverlayHost {
}

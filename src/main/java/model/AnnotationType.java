package model;

/**
 * Kinds of reader comment. The order is stored nowhere (rows keep the name) but is switched on by
 * ordinal: 0-2 are text markup, 3 a text overlay, 4 a drawing and 5 a note.
 */
public enum AnnotationType {
    HIGHLIGHT,
    STRIKE_THROUGH,
    UNDERLINE,
    TEXT_OVERLAY,
    DRAWING,
    NOTE
}

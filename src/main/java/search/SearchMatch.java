package search;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class SearchMatch {
    // Rectangles of the matched text on the page
    public final List<RectF> bounds;
    /**
     * Holds the matched text with up to 32 characters on each side, trimmed to whole words.
     */
    public final String context;

    // Screen rectangles of the match, set by SearchController.mapHighlights
    public List<RectF> highlights = new ArrayList<>();

    public SearchMatch(List<RectF> bounds, String context) {
        this.bounds = bounds;
        this.context = context;
    }
}

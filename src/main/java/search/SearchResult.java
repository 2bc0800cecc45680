/*
 * Holds one page's matches for a query. Its pageIndex is the key in SearchController.resultsByPage
 * and picks the page for highlight mapping.
 */
package search;

import android.graphics.RectF;

import java.util.List;

/**
 * Search result per page
 */

public class SearchResult {

    public SearchResult(int pageIndex, String searchKey, List<SearchMatch> results) {
        this.pageIndex = pageIndex;
        this.searchKey = searchKey;
        this.matches = results;
    }

    public final int pageIndex;

    public final String searchKey;

    public final List<SearchMatch> matches;

    @Override
    public String toString() {
        // Only the raw bounds of each match are listed; contexts and highlights are left out.
        StringBuilder text = new StringBuilder();
        for (SearchMatch match : matches) {
            for (RectF rect : match.bounds) {
                text.append(rect);
            }
        }
        return "SearchResult{" +
                "pageIndex=" + pageIndex +
                ", searchKey='" + searchKey + '\'' +
                ", results=" + text.toString() +
                '}';
    }
}

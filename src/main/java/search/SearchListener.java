/*
 * Callbacks for one search: start, per-batch progress with pages searched out of pageCount, final
 * results and stop.
 */
package search;

import java.util.List;

/**
 * Search listener
 */
public interface SearchListener {

    void onSearchStopped();

    void onSearchResults(String query, List<SearchResult> results);

    void onSearchStarted(String query);

    void onPageSearched(String query, List<SearchResult> results, int pagesSearched, int pageCount);

}

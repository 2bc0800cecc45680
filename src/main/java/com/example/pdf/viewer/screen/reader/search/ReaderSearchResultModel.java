package com.example.pdf.viewer.screen.reader.search;

import search.SearchMatch;
import search.SearchResult;

/** A row of the search result list: a page header, or one match of that page. */
public abstract class ReaderSearchResultModel {

    /** page is the 0-based page index; count its number of matches. */
    public static final class Header extends ReaderSearchResultModel {
        public final int page;
        public final int count;

        public Header(int page, int count) {
            this.page = page;
            this.count = count;
        }
    }

    public static final class SearchItem extends ReaderSearchResultModel {
        public final SearchResult result;
        public final SearchMatch match;

        public SearchItem(SearchResult result, SearchMatch match) {
            this.result = result;
            this.match = match;
        }
    }
}

/*
 * Viewer screen states, each carrying an int mode.
 */
package com.example.pdf.viewer.activities;

public enum ViewState {
    LOADING(1),
    ERROR(2),
    READING(4),
    SEARCH(16),
    /**
     * Sub-states OR a small number into their parent's bit: SEARCH_LOADING is 16 | 1 = 17, so mode
     * & 16 is non-zero for every search state.
     */
    SEARCH_LOADING(SEARCH.mode | 1),
    SEARCH_HISTORY(SEARCH.mode | 2),
    SEARCH_RESULT(SEARCH.mode | 3),
    SEARCH_EMPTY(SEARCH.mode | 4),
    SEARCH_RESULT_LIST(SEARCH.mode | 5),
    SEARCH_TYPING(SEARCH.mode | 6),
    COMMENT(32),
    COMMENT_INPUT(COMMENT.mode | 1),
    COMMENT_SELECTED(COMMENT.mode | 2);
    
    public final int mode;

    ViewState(int mode) {
        this.mode = mode;
    }
}

/*
 * Phases of a cloud search screen: idle, loading, or a success, empty or error result.
 */
package com.example.pdf.viewer.screen.cloud.search;

public enum SearchState {
    IDLE,
    RESULT_SUCCESS,
    RESULT_EMPTY,
    RESULT_ERROR,
    LOADING
}

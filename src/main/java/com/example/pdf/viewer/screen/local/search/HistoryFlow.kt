/*
 * Turns a flow of search-text lists into a flow of history-item lists by wrapping each downstream
 * collector in HistoryMapCollector.
 */
package com.example.pdf.viewer.screen.local.search

import app.history.LocalHistoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HistoryFlow(
    private val source: Flow<List<String>>
) : Flow<List<LocalHistoryItem>> {
    override suspend fun collect(collector: FlowCollector<List<LocalHistoryItem>>) {
        source.collect(HistoryMapCollector(collector))
    }
}

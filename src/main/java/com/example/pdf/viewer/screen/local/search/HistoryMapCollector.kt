/*
 * Maps each emitted list of strings to LocalHistoryItem objects, one per string in the same order,
 * then forwards that list downstream.
 */
package com.example.pdf.viewer.screen.local.search

import app.history.LocalHistoryItem
import kotlinx.coroutines.flow.FlowCollector

class HistoryMapCollector(
    private val downstream: FlowCollector<List<LocalHistoryItem>>
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        val mappedList = value.map { item ->
            LocalHistoryItem(item)
        }
        downstream.emit(mappedList)
    }
}

/*
 * Unpacks each (downloaded, total) byte pair from the progress channel and passes it to
 * DownloadDialog.updateProgress.
 */
package com.example.pdf.viewer.screen.dialog

import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(private val dialog: DownloadDialog) : FlowCollector<Pair<Long, Long>> {
    override suspend fun emit(value: Pair<Long, Long>) {
        dialog.updateProgress(value.first, value.second)
    }
}

/*
 * Forwards each file name emitted by the dialog's name channel to DownloadDialog.setFileName.
 */
package com.example.pdf.viewer.screen.dialog

import kotlinx.coroutines.flow.FlowCollector

class NameCollector(private val dialog: DownloadDialog) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        dialog.setFileName(value)
    }
}

/*
 * Handles each emitted trash list by sending expired entries to the view model for permanent
 * deletion, clearing the loading flag and publishing the remaining entries with their on-disk
 * sizes.
 */
package com.example.pdf.viewer.screen.trash

import com.example.pdf.viewer.database.trash.TrashItem
import kotlinx.coroutines.flow.FlowCollector
import com.example.pdf.viewer.screen.trash.adapter.TrashModel
import java.io.File

class DeletedFilesCollector(
    private val model: TrashViewModel
) : FlowCollector<List<TrashItem>> {
    override suspend fun emit(value: List<TrashItem>) {
        // files kept in the trash for more than 30 days are deleted for good
        val deletedExpiredTime = 30 * 24 * 60 * 60 * 1000.toLong()
        // The id is read as a millisecond timestamp; with a 2,592,000,000 ms window, an entry is
        // kept only if its id is later than now minus that window.
        val (filesNotExpired, filesExpired) = value.partition {
            it.id > System.currentTimeMillis() - deletedExpiredTime
        }
        model.deleteExpiredFiles(filesExpired)
        if (model._loading.value == true) {
            model._loading.value = false
        }
        val list = filesNotExpired.map { it1 -> TrashModel(it1, File(it1.tempPath).length()) }
        model._fileDeleted.value = list
    }
}

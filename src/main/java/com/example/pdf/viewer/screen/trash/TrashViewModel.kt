/*
 * Holds the trash screen's state. On creation it collects the DAO's item flow through
 * DeletedFilesCollector, which writes the loading flag and the visible list back into the internal
 * LiveData fields. Restore and permanent deletion are passed on to the application's local
 * repository, with deletions launched in viewModelScope.
 */
package com.example.pdf.viewer.screen.trash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.database.trash.TrashDao
import com.example.pdf.viewer.database.trash.TrashItem
import kotlinx.coroutines.launch
import com.example.pdf.viewer.screen.trash.adapter.TrashModel

class TrashViewModel(private val application: BaseApplication) : ViewModel() {

    private val pdfDeletedDao: TrashDao = application.trashDatabase.trashDao

    internal val _loading = MutableLiveData<Boolean>(true)
    internal val _fileDeleted = MutableLiveData<List<TrashModel>>()
    /**
     * Emits nothing until the collector publishes its first list, then true whenever that list is
     * empty.
     */
    val empty: LiveData<Boolean> = getFilesDeleted().map { it.isEmpty() }


    /**
     * Collection lasts as long as viewModelScope, so each list the DAO flow emits runs the
     * collector again.
     */
    init {
        viewModelScope.launch {
            pdfDeletedDao.getAll()
                .collect(DeletedFilesCollector(this@TrashViewModel))
        }
    }

    suspend fun restore(item: TrashItem): String {
        return application.localRepository.restoreFile(item.id, item.tempPath, item.originalPath)
    }

    internal fun deleteExpiredFiles(files: List<TrashItem>) {
        viewModelScope.launch {
            application.localRepository.permanentlyDelete(files)
        }
    }

    fun delete(file: TrashItem) {
        viewModelScope.launch {
            application.localRepository.permanentlyDelete(listOf(file))
        }
    }

    fun getFilesDeleted(): LiveData<List<TrashModel>> = _fileDeleted

    fun getLoading(): LiveData<Boolean> = _loading

    /**
     * Reassigning the same list makes LiveData notify observers again without querying the DAO.
     */
    fun refreshData() {
        _fileDeleted.value = _fileDeleted.value
    }


}

/*
 * Builds the tag screen's list by combining the application's tag manager flows of tags-with-paths
 * and PDFs-with-tags into a flat list of header and file rows, published as LiveData along with a
 * loading flag. Collection starts once from init and runs in viewModelScope, so it stops when the
 * ViewModel is cleared. Every new emission from either flow rebuilds the whole list.
 */
package com.example.pdf.viewer.screen.home.tag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.screen.home.tag.model.PdfTagModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PdfTagViewModel(
    application: BaseApplication
) : ViewModel() {

    private val tagManager = application.tagManager

    private val _pdfTags = MutableLiveData<List<PdfTagModel>>()

    private val _loading = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean> = _loading

    val pdfTag: LiveData<List<PdfTagModel>> = _pdfTags
    /**
     * The getter builds a new mapped LiveData on each access; a null list maps to false and an
     * empty list to true.
     */
    val empty: LiveData<Boolean>
        get() = Transformations.map(pdfTag) { it?.isEmpty() == true }


    init {
        observePDF()
    }

    private fun observePDF() {
        viewModelScope.launch {
            val flowA = tagManager.fetchAllTag()
            val flowB = tagManager.fetchAllPdf()

            // combine emits only after both flows have emitted once. For example, tag "Work" with
            // paths a.pdf and b.pdf yields Header("Work"), Data(a.pdf), Data(b.pdf), while a tag
            // with no paths gets no header.
            combine(flowA, flowB) { tagsWithPdfs, pdfsWithTags ->
                val result = mutableListOf<PdfTagModel>()

                tagsWithPdfs.forEach { tagWithPdf ->
                    if (tagWithPdf.paths.isNotEmpty()) {
                        result.add(PdfTagModel.Header(tagWithPdf.tag.tagName))

                        val fileItems = tagWithPdf.paths.map { path ->

                            // Look up the tags attached to the file at this path
                            val pdfWithTags = pdfsWithTags.firstOrNull {
                                // A file listed under two tags appears under both headers, and a
                                // path with no matching PDF entry gets an empty tag list.
                                it.pdf.path == path
                            }

                            PdfTagModel.Data(
                                path = path,
                                tags = pdfWithTags?.tags?.map{tag-> tag.tagName}?: emptyList()
                            )
                        }

                        result.addAll(fileItems)
                    }
                }

                result
            }.onStart {
                // onStart runs before the first value, so loading stays true until the first
                // combined list is posted.
                _loading.value = true
            }.collect {
                _pdfTags.value = it
                if (loading.value == true) {
                    _loading.value = false
                }
            }


        }
    }

     fun refreshData(){
         // Reassigning the same list makes LiveData notify observers again without refetching
         // anything.
         _pdfTags.value = _pdfTags.value
     }


}

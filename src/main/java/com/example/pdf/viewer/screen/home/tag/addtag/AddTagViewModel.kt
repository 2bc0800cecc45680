/*
 * Backs a screen for attaching tags to, and detaching them from, the one PDF given by path. Two
 * coroutines started at construction keep the LiveData in step with the dao: one turns every tag
 * into a TagModel, and the other publishes this file's own tags. The public methods only write
 * through the tag manager or its dao, and the screen sees the result when the observed flows emit
 * again.
 */
package com.example.pdf.viewer.screen.home.tag.addtag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pdf.db.PdfTagCrossRef
import app.pdf.db.Tag
import com.example.pdf.viewer.BaseApplication
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import tags.TagModel

class AddTagViewModel(application: BaseApplication, private val path: String) : ViewModel() {
    private val tagManager = application.tagManager
    private val _allTags = MutableLiveData<List<TagModel>>()
    val allTags : LiveData<List<TagModel>> = _allTags
    private val _loading = MutableLiveData<Boolean>()
    val loading : LiveData<Boolean> = _loading


    private val _fileTags = MutableLiveData<List<Tag>>()
    val fileTags : LiveData<List<Tag>>  = _fileTags

    init {
        viewModelScope.launch {
            tagManager.dao.observeTags()
                .onStart {
                    _loading.value = true
                }
                .collect {
                    // A tag is marked selected when its path list contains this file's path.
                    _allTags.value = it.map { TagModel(it.tag, it.paths.contains(path)) }
                    // Loading is set before the first emission and cleared by the first list, so
                    // later emissions leave it unchanged.
                    if (_loading.value==true) _loading.value = false
                }


        }

        viewModelScope.launch {
            tagManager.dao.observePdfWithTag(path).collect {
                // A null result gives a null list; otherwise [a, b, c] becomes [c, b, a], and a
                // list of one or no tags is copied as is.
                _fileTags.value = it?.tags?.let {
                    if (it.size<=1) it.toList() else
                    it.toMutableList().apply { reverse() }
                }
            }
        }
    }

    fun addTag(tagName : String) : Boolean {
        // Names are checked against the last emitted list, so before the first emission no name
        // counts as a duplicate.
        val isDuplicate = allTags.value?.firstOrNull() {
            it.tag.tagName==tagName
        } != null
        if (!isDuplicate){
            viewModelScope.launch {
                val tag = Tag(0, tagName)
                val id = tagManager.dao.insertTag(tag)
                // The id returned by insertTag, not the 0 passed in, is the one linked to this
                // file.
                addFileTag(Tag(id, tag.tagName))
            }
        }
        // False only for a duplicate name; true means the insert was launched, not that it
        // finished.
        return !isDuplicate
    }

    fun itemTagClicked(data: TagModel) {
        if (data.selected) {
            removeFileTag(data.tag)
        } else {
            addFileTag(data.tag)

        }
    }

    private fun addFileTag(t: Tag) {
        viewModelScope.launch {
            tagManager.addTagToPdf(path, t.tagId)
        }
    }

    fun deleteTag(t: Long) {
        viewModelScope.launch {
           tagManager.deleteTag(t)
        }
    }

    fun removeFileTag(t: Tag) {
        viewModelScope.launch {
            tagManager.dao.deletePdfWithTag(PdfTagCrossRef(t.tagId, path))
        }
    }
}

/*
 * Holds a PDF's annotation list and the drawing settings (color, alpha, text size and stroke
 * width), each kept in private mutable LiveData and exposed read-only. load collects the DAO's
 * comment flow for one PDF inside viewModelScope. CommentCollector writes each sorted list into
 * _comments, which backs comments. configColor merges color and alpha through ColorCombiner.
 * addComment, updateNote and updateComment each launch a single DAO write.
 */
package com.example.pdf.viewer.screen.reader.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import annotation.AnnotationData
import annotation.HighlightComment
import annotation.NoteData
import annotation.TextData
import app.comment2.Comment
import app.comment2.UpdateDataComment
import app.comment2.UpdateNoteComment
import app.db.CommentDao
import app.lifecycle.transform.Debouncer
import app.lifecycle.transform.MergeSourceObserver
import kotlinx.coroutines.launch
import app.color.ColorPalette


class ReaderCMViewModel(
    private val viewModel: PdfViewModel,
    private val commentDao: CommentDao,
) : ViewModel() {
    /**
     * Internal rather than private so CommentCollector can assign the sorted list; in this code
     * nothing else writes it.
     */
    internal val _comments = MutableLiveData<List<AnnotationData>>()

    private val _color = MutableLiveData(ColorPalette.colors[0])
    private val _textSize = MutableLiveData(14f)
    private val _strokeWidth = MutableLiveData(4f)
    private val _alpha = MutableLiveData(255)

    val comments: LiveData<List<AnnotationData>> = _comments
    val color: LiveData<Int> = _color
    val textSize: LiveData<Float> = _textSize
    val strokeWidth: LiveData<Float> = _strokeWidth
    val alpha: LiveData<Int> = _alpha

    // Color with the current alpha applied, recomputed whenever either source changes.
    private val configColor: LiveData<Int> =
        MediatorLiveData<Int>().apply {
            val combiner = ColorCombiner()
            val debouncer = Debouncer(0L, null)
            val combine: suspend (Int?, Int?) -> Int = combiner::combine
            // Each observer is handed the other source as its partner, and both observers share
            // one debouncer and the same combine function.
            addSource(_color, MergeSourceObserver(debouncer, viewModelScope, this, combine as Function3<*, *, *, *>, _alpha, 0))
            addSource(_alpha, MergeSourceObserver(debouncer, viewModelScope, this, combine as Function3<*, *, *, *>, _color, 1))
        }

    fun getConfigColor(): LiveData<Int> = configColor

    fun selectColor(color: Int) {
        _color.value = color
    }

    fun updateTextSize(textSize: Float) {
        _textSize.value = textSize
    }

    fun updateStrokeWidth(strokeWidth: Float) {
        _strokeWidth.value = strokeWidth
    }

    fun updateAlpha(alpha: Int) {
        _alpha.value = alpha
    }

    fun load(pdfId: Long) {
        viewModelScope.launch {
            commentDao.observeCommentsByPdfId(pdfId).collect(CommentCollector(this@ReaderCMViewModel))
        }
    }

    fun addComment(data: AnnotationData) {
        // With no pdfId on PdfViewModel the call returns before launching, so the annotation is
        // never inserted.
        val pdfId = viewModel.pdfId ?: return
        viewModelScope.launch {
            // The tag is the annotation's text for highlights, notes and text annotations, and
            // null for every other kind.
            val tag = when (data) {
                is HighlightComment -> data.text
                is NoteData -> data.text
                is TextData -> data.text

                else -> null
            }
            // The stored Comment reuses the annotation's id, which is the id that updateNote and
            // updateComment later pass to the DAO.
            commentDao.insertComment(Comment(data.id, pdfId, tag, data))
        }
    }

    fun updateNote(id: Long, note: String?) {
        viewModelScope.launch {
            commentDao.updateCommentState(UpdateNoteComment(id, note))
        }
    }

    fun updateComment(data: AnnotationData) {
        viewModelScope.launch {
            commentDao.updateCommentFields(UpdateDataComment(data.id, data))
        }
    }
}

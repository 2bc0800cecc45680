/*
 * Turns each list of comments emitted by a flow into their annotation data, sorts it with
 * CommentOrder, and stores the result in the view model's _comments.
 */
package com.example.pdf.viewer.screen.reader.viewmodel

import annotation.AnnotationData
import app.comment2.Comment
import kotlinx.coroutines.flow.FlowCollector

internal class CommentCollector(private val model: ReaderCMViewModel) :
    FlowCollector<List<Comment>> {
    override suspend fun emit(value: List<Comment>) {
        model._comments.value = value.map<Comment, AnnotationData> { it.data }
            .sortedWith(CommentOrder)
    }
}

package com.example.pdf.viewer.screen.reader.viewmodel

import annotation.AnnotationData

// Higher rank first; equal ranks ordered by ascending id.
internal object CommentOrder : Comparator<AnnotationData> {
    override fun compare(a: AnnotationData, b: AnnotationData): Int {
        val a1 = a.rank
        val b1 = b.rank
        // Ranks 3 and 1 give -2, so rank 3 sorts first.
        return if (a1 == b1) {
            (a.id - b.id).toInt()
        } else b1 - a1
    }
}

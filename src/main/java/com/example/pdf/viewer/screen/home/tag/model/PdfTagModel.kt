package com.example.pdf.viewer.screen.home.tag.model

/** A row of the Tags tab: a tag's header, or one of its files with all the file's tag names. */
sealed class PdfTagModel {
    data class Header(@JvmField val title: String) : PdfTagModel() {
        @JvmField val id: String = title
    }

    data class Data(@JvmField val path: String, @JvmField val tags: List<String>) : PdfTagModel() {
        @JvmField val id: String = path
    }
}

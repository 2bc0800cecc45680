package com.example.pdf.viewer.screen.local.search

import java.io.File

/**
 * Comparator for sort file type object: From lastest to oldest
 */
class ModifiedDateComparator: Comparator<File> {
    override fun compare(first: File, second: File): Int {
        // The arguments are swapped so larger timestamps, the newer files, sort first.
        return second.lastModified().compareTo(first.lastModified())
    }
}

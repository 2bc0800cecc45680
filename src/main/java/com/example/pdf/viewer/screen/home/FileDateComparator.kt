/*
 * Passes f2 first to compareValues, so times 200 and 100 give a negative result and put 200 first.
 */
package com.example.pdf.viewer.screen.home

import app.pdf.data.RecentWithBookmarks
import app.pdf.data.PdfUtilsKt

// Orders by maxStartTime, highest first.
class FileDateComparator : Comparator<RecentWithBookmarks> {
  override fun compare(f1: RecentWithBookmarks, f2: RecentWithBookmarks): Int {
    return compareValues(PdfUtilsKt.maxStartTime(f2), PdfUtilsKt.maxStartTime(f1))
  }

}

/*
 * Shows the clear-all action only on the NORMAL screen and only when at least one history item
 * exists; null history counts as none.
 */
package com.example.pdf.viewer.screen.local.search

import app.history.LocalHistoryItem

object ShowClearAllCondition : Function2<ScreenState?, List<LocalHistoryItem>?, Boolean> {
    override fun invoke(first: ScreenState?, second: List<LocalHistoryItem>?): Boolean {
        val screenState = first
        val history = second
        return screenState == ScreenState.NORMAL && !history.isNullOrEmpty()
    }
}

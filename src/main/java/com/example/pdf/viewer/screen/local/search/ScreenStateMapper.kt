/*
 * Chooses the search screen state: any loading value other than false, null included, gives
 * LOADING; otherwise null results give NORMAL, an empty list EMPTY, and anything else RESULT.
 */
package com.example.pdf.viewer.screen.local.search

import pdf.result.DocumentResult

object ScreenStateMapper : Function2<List<DocumentResult>?, Boolean?, ScreenState> {
    override fun invoke(fileList: List<DocumentResult>?, isLoading: Boolean?): ScreenState {
        return when (isLoading) {
            false -> when (fileList) {
                null -> ScreenState.NORMAL
                else -> when {
                    fileList.isEmpty() -> ScreenState.EMPTY
                    else -> ScreenState.RESULT
                }
            }
            else -> ScreenState.LOADING
        }
    }
}

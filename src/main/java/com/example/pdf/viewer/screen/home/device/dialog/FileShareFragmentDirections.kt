/*
 * Builds the NavDirections for the three actions that leave the file options sheet. Each factory
 * wraps the given file path in its destination's action object, so the path travels as that
 * action's argument.
 */
package com.example.pdf.viewer.screen.home.device.dialog

import androidx.navigation.NavDirections
import app.navigation2.FileShareToAccountSelect
import app.navigation2.FileShareToAddTag
import app.navigation2.FileShareToLocalBrowser

/** The file-options sheet's actions (main_graph's fileShareFragment), each carrying the file's path. */
class FileShareFragmentDirections private constructor() {
    companion object {
        fun fileShareToAddTag(path: String): NavDirections = FileShareToAddTag(path)

        fun fileShareToLocalBrowser(path: String): NavDirections = FileShareToLocalBrowser(path)

        fun fileShareToAccountSelect(path: String): NavDirections = FileShareToAccountSelect(path)
    }
}

/*
 * Launches on the repository scope and returns at once. The job moves the recent-file entry and
 * the tag records from the old path to the new one, then sends RenameFile after both updates.
 */
package app.pdf.scan

import kotlinx.coroutines.launch

internal fun LocalFileRepositoryImpl.rename(
    result: Pair<Boolean, String>,
    filePath: String
) {
    val newPath = result.second

    scope.launch {
        val readerDao = application.getDatabase().getPdfReaderDao()

        readerDao.updateRecentPath(
            oldPath = filePath,
            newPath = newPath
        )

        tagManager.updatePath(
            oldPath = filePath,
            newPath = newPath
        )

        fileEvents.send(
            FileAction.RenameFile(
                filePath,
                newPath
            )
        )
    }
}

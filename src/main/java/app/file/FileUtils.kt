package app.file

import app.files.FileSplitter
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Cuts file into parts of at most this many megabytes, written beside it (see FileSplitter).
 */
@Suppress("UNCHECKED_CAST")
suspend fun Int.splitFile(file: File): List<File> =
    withContext(Dispatchers.IO, FileSplitter(this, file, null) as suspend CoroutineScope.() -> List<File>)

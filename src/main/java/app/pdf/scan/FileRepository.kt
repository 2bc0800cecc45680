package app.pdf.scan

import com.example.pdf.viewer.database.trash.TrashItem
import java.io.File

interface FileRepository {
    /** PDFs under the storage root whose name contains [fileName]; a [resultLimit] of -1 means no cap. */
    suspend fun search(fileName: String, resultLimit: Int = -1, includeNonMatches: Boolean = false): List<File>

    suspend fun restoreFile(id: Long, from: String, to: String): String

    suspend fun permanentlyDelete(files: List<TrashItem>)

    suspend fun tempDelete(files: List<String>): Boolean
}

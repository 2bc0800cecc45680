package app.pdf.scan

import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class GetAllPdfFilesCollector(private val repository: LocalFileRepositoryImpl) {

    suspend fun collect(collector: FlowCollector<List<File>>) {
        // The second search parameter keeps its default value
        var files = repository.search("", includeNonMatches = true)
        // Collectors get the full search result before any event is applied.
        collector.emit(files)
        // Apply each file event to the last emitted list and emit the result
        for (action in repository.fileEvents) {
            // Idle drops files no longer on disk; a rename replaces only the entry whose absolute
            // path equals oldPath.
            files = when (action) {
                is FileAction.Idle -> files.filter { it.exists() }
                is FileAction.RenameFile -> files.map { if (it.absolutePath == action.oldPath) File(action.newPath) else it }
                is FileAction.RestoreFile -> files.toMutableList().apply { add(action.recoveryFile) }
            }
            collector.emit(files)
        }
    }
}

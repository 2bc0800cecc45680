/*
 * Helpers for PDF files on Android: they match extensions, get display names and filesystem paths
 * from file, content and document URIs, and rename, share, delete and name files. resolveUriPath
 * picks a lookup from the document authority and hands the query to getDataColumn, which reads the
 * MediaStore DATA column. getUniqueFile splits a name and passes it to nextAvailableFile.
 * nextAvailableFile and renameFile both build their candidate names with buildFileName. The only
 * shared state is the mutable supportedExtensions array, which isPdfFile reads.
 */
@file:JvmName("PdfFiles")

package app.binding

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import androidx.core.content.FileProvider
import com.spdfreader.pdfviewer.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val storagePermissions = listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * isPdfFile lowercases the extension before comparing, so entries here must be lowercase to match.
 */
var supportedExtensions = arrayOf("pdf")

/**
 * The extension is everything after the last dot in the file's name, lowercased, compared against
 * supportedExtensions.
 */
fun isPdfFile(file: File): Boolean {
    val extension = file.name.run {
        // For "Report.PDF" this gives "pdf". For "a.tar.pdf" it gives "pdf". A name ending in a
        // dot gives an empty extension.
        if (contains(".")) substring(lastIndexOf(".") + 1).lowercase(Locale.getDefault()) else ""
    }
    return supportedExtensions.contains(extension)
}

fun getFileName(context: Context, uri: Uri): String{
    if(uri.toString().startsWith("file://")){
        val file = File(uri.path ?: return "no_name.pdf")
        return file.name
    }
    var result = "no_name.pdf"
    var cursor: Cursor? = null
    try {
        val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
        cursor = context.contentResolver.query(uri,projection,null,null,null)
        cursor?.let {
            val columnIndex = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            if (it.moveToFirst()) result = it.getString(columnIndex)
        }
    }catch (e: Exception){
        e.printStackTrace()
        result = ""
    }finally {
        // The cursor is closed here whether or not the query threw.
        cursor?.close()
    }
    return result
}
@SuppressLint("NewApi")
fun resolveUriPath(context: Context, uri: Uri): String? {
    try {
        val sdkVersion = Build.VERSION.SDK_INT
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val documentId = DocumentsContract.getDocumentId(uri)
            // An id such as "raw:/storage/emulated/0/a.pdf" splits into "raw" and the path, and
            // the path is returned as is. The prefix check ignores case.
            if (documentId != null && documentId.startsWith("raw",true)){
                val split = documentId.split(":")
                if (split.size > 1) return split[1]
            }
            if (uri.authority == "com.android.externalstorage.documents") {
                val split = documentId.split(":")
                // "primary:Download/a.pdf" becomes the external storage directory plus
                // "/Download/a.pdf". Ids for other volumes fall through to the final null.
                if (split[0].equals("primary",true)){
                    return "${Environment.getExternalStorageDirectory()}/${split[1]}"
                }
            } else if (uri.authority == "com.android.providers.downloads.documents") {
                // A purely numeric id is looked up under the public downloads URI. A prefixed id
                // such as "x:123" is looked up by _id in the MediaStore Files collection, but only
                // on API 29 and above.
                val documentIdLong = documentId.toLongOrNull()
                return if (documentIdLong != null){
                    getDataColumn(context,ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), documentIdLong),null,null)
                }else{
                    val split = documentId.split(":")
                    if (split.size > 1) {
                        if (sdkVersion >= 29) {
                            getDataColumn(context, MediaStore.Files.getContentUri("external"), "_id=?", arrayOf(split[1]))
                        } else null
                    } else null
                }
            } else if (uri.authority == "com.android.providers.media.documents") {
                val split = documentId.split(":")
                // The type prefix picks the media collection. Unknown prefixes use the Files
                // collection on API 29 and above, and null below that, which makes getDataColumn
                // return null.
                val contentUri = when {
                    split[0] == "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    split[0] == "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    split[0] == "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    sdkVersion >= 29 -> MediaStore.Files.getContentUri("external")
                    else -> null
                }
                return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
            }
        } else if (uri.scheme.equals("content",true)) {
            return getDataColumn(context, uri,null,null)
        } else if (uri.scheme.equals("file",true)){
            return uri.path
        }
    } catch (e: Exception) {
       e.printStackTrace()
    }
    return null
}

/**
 * Queries only the DATA column, with an optional selection, and returns the first row's value. It
 * returns null for a null URI or an empty result. Query exceptions are not caught here and
 * propagate to the caller.
 */
fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
    if (uri == null) return null
    var cursor : Cursor? = null
    val dataColumn = MediaStore.MediaColumns.DATA
    val projection = arrayOf(dataColumn)

    try {
        cursor = context.contentResolver.query(uri,projection,selection,selectionArgs,null)
        if (cursor!= null && cursor.moveToFirst()){
            val columnIndex = cursor.getColumnIndexOrThrow(dataColumn)
            return cursor.getString(columnIndex)
        }
    } finally {
        cursor?.close()
    }
    return null
}

/**
 * Returns whether the rename succeeded and the new absolute path, or false and an empty string
 * when the file is missing or an exception occurs. The original extension is kept, so renaming
 * "a.pdf" to "b" gives "b.pdf" in the same folder.
 */
fun renameFile(file: File, context: Context, name: String) : Pair<Boolean, String>{
    if (!file.exists()) {
        return Pair(false, "")
    }
    try {
        val path = file.parentFile?.absolutePath
        // As with isPdfFile, the extension is everything after the last dot of the file's name.
        val extension = if (file.name.contains(".")) file.name.substring(file.name.lastIndexOf(".")+1) else null
        val totalFileName =  path + "/" + name.buildFileName(null, extension)
        val newFile = File(totalFileName)
        val result = file.renameTo(newFile)
        // Below API 30 the new path is passed to the media scanner so the media index can see it.
        if (Build.VERSION.SDK_INT < 30) {
            MediaScannerConnection.scanFile(context, arrayOf(newFile.absolutePath), null, MediaScanListener.INSTANCE)
        }
        // When renameTo fails, the attempted path is still returned alongside false.
        return Pair(result,newFile.absolutePath)
    }catch (e: Exception){
        e.printStackTrace()
        Log.d("DevLog", "renameToFile: ${e.printStackTrace()}" )
    }
    return Pair(false, "")
}

fun shareFile(context: Context, filePath: String){
    val file = File(filePath)
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(context, "com.spdfreader.pdfviewer.provider", file)
    } else {
        Uri.fromFile(file)
    }
    try {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM,uri)
        intent.type = "application/*"
        context.startActivity(Intent.createChooser(intent,context.getString(R.string.share_file_with)))
    }catch (e: Exception){
        e.printStackTrace()
    }
}

/**
 * Unlike isPdfFile, this splits at the first dot. "my.report.PDF" gives the name "my" and the
 * extension "report.pdf".
 */
fun getUniqueFile(folder: File, name: String) : File {
    val dot = name.indexOf(".")
    val fileName: String
    val extension : String
    if (dot != -1) {
        fileName = name.substring(0, dot)
        extension = name.substring(dot + 1).lowercase(Locale.getDefault())
        return nextAvailableFile(folder,fileName,extension)
    }
    return nextAvailableFile(folder,name,null)
}

// Tries "name", then "name_1" up to "name_999", returning the first that does not exist (or the last tried)
fun nextAvailableFile(folder: File, fileName: String, extension: String?) : File {
    var fileIndex = 0
    var newFile = File(folder, fileName.buildFileName(null,extension))

    while (newFile.exists()){
        fileIndex++
        newFile = File(folder,fileName.buildFileName(fileIndex,extension))
        if (fileIndex >= 999) break
    }
    return newFile
}

/**
 * A file that does not exist counts as deleted and returns true.
 */
fun deleteFile(file: File) = if (file.exists()) file.delete() else true

/**
 * getExternalFilesDir returns null when external storage is unavailable, and then internal storage
 * is used.
 */
fun Context.getAppFilesDir(): File = getExternalFilesDir(null) ?: filesDir

/**
 * mkdir creates only the final directory level. The File is returned whether or not creation
 * succeeded.
 */
fun File.getOrCreateDir(name: String) = File(this, name).also { if (!it.exists()) it.mkdir() }

/**
 * "report".buildFileName(2, "pdf") gives "report_2.pdf". A null index or a null extension leaves
 * that part out.
 */
fun String.buildFileName(index: Int?, extension: String?) : String {
    var fileName = this
    if (index != null) fileName += "_$index"
    if (extension != null) fileName += ".$extension"
    return fileName
}

fun formatDate(time: Long): String {
    val date = Date(time)
    // The pattern gives an abbreviated month in the default locale, a two-digit day, a comma with
    // no space, and a four-digit year. A new formatter is created on each call.
    val formatter = SimpleDateFormat("MMM dd,yyyy", Locale.getDefault())
    return formatter.format(date)
}

fun File.formatLastModified(): String = formatDate(lastModified())

/**
 * Copies the content at uri into a new file under folderPath (see CopyFileFromUri) and returns its
 * path, or null when nothing could be copied.
 */
@Suppress("UNCHECKED_CAST")
suspend fun copyUriToFolder(context: Context, uri: Uri, folderPath: String): String? =
    coroutineScope(CopyFileFromUri(context, uri, folderPath, null) as suspend CoroutineScope.() -> String?)

/*
 * Wraps a Graph DriveItem as a CloudFile. Identity, name, size, time, MIME type, path and folder
 * flag are read straight from the item. Children, content and parent are fetched through the
 * account passed in. Child listing pages with OneDriveCursor: no cursor, or an empty nextLink,
 * requests the first page, and any other link fetches the following page. Failed requests come
 * back as null results instead of exceptions.
 */
package cloud.zalmetro

import app.cloud2.CloudCursor
import app.cloud2.CloudFile
import app.cloud2.SortOrder
import graph.model.DriveItem
import graph.model.downloadFile
import graph.model.getFolderInfo
import graph.model.getListFile
import graph.model.getMoreListFile
import graph.model.toAuthorizedItems
import java.io.InputStream

class OneDriveFile(private val _auth: OneDriveAccount, private val driveItem: DriveItem) :
	CloudFile(_auth) {

	override suspend fun listChildren(
		sortOrder: SortOrder,
		cursor: CloudCursor?
	): Pair<List<CloudFile>?, CloudCursor> {

		// Any exception from either listing call sets value to null, which the return below turns
		// into a null list with an empty cursor.
		val value = try {
			if (cursor != null) {
				val cursorValue = (cursor as OneDriveCursor).nextLink
				if (cursorValue.isNullOrEmpty()) {
					getListFile(_auth, sortOrder, id)
				}
				else {
					getMoreListFile(_auth, cursorValue)
				}
			}
			else {
				getListFile(_auth, sortOrder, id)
			}
		} catch (e: Exception) {
			null
		}

		return if (value != null) {
			Pair(
				value.items.toAuthorizedItems(_auth),
				OneDriveCursor(value.nextLink)
			)
		}
		else {
			Pair(null, OneDriveCursor(null))
		}
	}

	override suspend fun openStream(): InputStream? {
		return try {
			// A failed download, or one that yields no response, gives null to the caller.
			downloadFile(_auth, id)?.byteStream()
		} catch (e: Exception) {
			null
		}
	}

	override val id: String
		get() = driveItem.itemId
	override val lastModified: Long
		get() = driveItem.lastModifiedDateTime.time
	override val size: Long
		get() = driveItem.fileSize
	override val name: String
		get() = driveItem.fileName
	override val mimeType: String
		get() = driveItem.file?.mimeType ?: ""
	// Parent path with the drive prefix and colons stripped
	override val path: String
		get() = "${driveItem.parentReference.path?.replace(":", "")?.replace("/drive", "") ?: ""}/$name"
	/**
	 * An item with neither a folder nor a file facet counts as a folder. Example: folder null and
	 * file null gives true, while file set and folder null gives false.
	 */
	override val isFolder: Boolean
		get() = driveItem.folder == null && driveItem.file == null || driveItem.folder != null

	override suspend fun getParent(): CloudFile? {
		// A missing or empty parent id returns null without any request.
		return driveItem.parentReference.parentId?.takeIf { it.isNotEmpty() }?.let {
			try {
				getFolderInfo(_auth, it)?.let { item -> OneDriveFile(_auth, item) }
			} catch (e: Exception) {
				null
			}
		}
	}
}

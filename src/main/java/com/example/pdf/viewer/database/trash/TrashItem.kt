package com.example.pdf.viewer.database.trash

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A file moved to the trash (table `delete_file`). [id] is the time it was deleted, [tempPath] is
 * where the file now lies in the app's "deleted" folder and [originalPath] is where it is restored to.
 */
@Entity(tableName = "delete_file", primaryKeys = ["id", "realPath"])
data class TrashItem(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField @ColumnInfo(name = "restorePath") val originalPath: String,
    @JvmField @ColumnInfo(name = "realPath") val tempPath: String
)

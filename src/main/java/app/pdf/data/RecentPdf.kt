package app.pdf.data

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A recently opened PDF (table `recent`); [cloudInfo] is null for local files. */
@Entity(tableName = "recent")
data class RecentPdf(
    @PrimaryKey @JvmField val id: Long,
    @JvmField val path: String,
    @JvmField val title: String,
    @JvmField val password: String?,
    @JvmField val thumbnailPage: Int,
    @JvmField val currentPage: Int,
    @JvmField val totalPage: Int,
    @JvmField val lastTime: Long,
    @Embedded @JvmField val cloudInfo: CloudInfo?
)

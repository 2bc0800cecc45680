package app.pdf.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.github.barteksc.pdfviewer.c_2

/** The reader settings saved for one recent PDF (table `reader_config`). */
@Entity(tableName = "reader_config")
data class ReaderConfig(
    @PrimaryKey @JvmField val pdfId: Long,
    @JvmField val orientation: Orientation,
    @JvmField val readingMode: c_2,
    @JvmField val fitContent: Boolean,
    @JvmField val displayCutout: Boolean,
    @JvmField val nightMode: Boolean?,
    @JvmField val pageColor: Int
)

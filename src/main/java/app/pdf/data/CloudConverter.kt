package app.pdf.data

import androidx.room.TypeConverter
import app.cloud2.CloudProvider

/** Reads the stored provider name back as a [CloudProvider]. */
class CloudConverter {
    @TypeConverter
    fun toCloudProvider(value: String?): CloudProvider? = value?.let { CloudProvider.valueOf(it) }
}

/*
 * Room converters that store a CloudProvider as its enum name and map the text back.
 */
package cloud.melberio;

import androidx.room.TypeConverter;

import app.cloud2.CloudProvider;

import kotlin.jvm.internal.Intrinsics;

public final class CloudTypeConverters {

    @TypeConverter
    public String fromCloud(CloudProvider cloud) {
        Intrinsics.checkNotNullParameter(cloud, "cloud");
        return cloud.name();
    }

    @TypeConverter()
    public CloudProvider toCloud(String cloud) {
        Intrinsics.checkNotNullParameter(cloud, "cloud");
        // Unknown text falls to DRIVE: "ONE_DRIVE" gives ONE_DRIVE, but "drive" gives DRIVE.
        switch (cloud) {
            case "DROPBOX":
                return CloudProvider.DROPBOX;
            case "ONE_DRIVE":
                return CloudProvider.ONE_DRIVE;
            default:
                return CloudProvider.DRIVE;
        }
    }

}

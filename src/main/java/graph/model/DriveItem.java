/*
 * Maps one drive item from JSON, with nested file, folder and parent records, for code that lists
 * and converts remote entries. The file and folder records are separate fields that may each be
 * absent. Equality and hashing cover every field, and the nested records compare through their own
 * equals and hashCode.
 */
package graph.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DriveItem {
    @SerializedName("file")
    private FileInfo file;
    @SerializedName("folder")
    private FolderInfo folder;
    @SerializedName("id")
    private String itemId;
    @SerializedName("lastModifiedDateTime")
    private Date lastModifiedDateTime;
    @SerializedName("name")
    private String fileName;
    @SerializedName("parentReference")
    private ParentReference parentReference;
    /**
     * Kept as a long so values above Integer.MAX_VALUE fit.
     */
    @SerializedName("size")
    private long fileSize;

    public final FileInfo getFile() {
        return this.file;
    }

    public final FolderInfo getFolder() {
        return this.folder;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final Date getLastModifiedDateTime() {
        return this.lastModifiedDateTime;
    }

    public final String getFileName() {
        return this.fileName;
    }

    /**
     * Checks id and name first, then size, date, parent, folder and file. Every reference field
     * goes through Intrinsics.areEqual, so a null on both sides counts as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DriveItem)) {
            return false;
        }
        DriveItem driveItem = (DriveItem) other;
        if (!Intrinsics.areEqual(this.itemId, driveItem.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, driveItem.fileName)) {
            return false;
        }
        if (this.fileSize != driveItem.fileSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastModifiedDateTime, driveItem.lastModifiedDateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentReference, driveItem.parentReference)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folder, driveItem.folder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.file, driveItem.file)) {
            return false;
        }
        return true;
    }

    public final ParentReference getParentReference() {
        return this.parentReference;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    @Override
    public int hashCode() {
        // Combines itemId, fileName, fileSize and lastModifiedDateTime with multiplier 31. The
        // long size is folded into an int by xoring its high and low halves. For example,
        // 4294967301 xor 1 gives 4294967300, whose low 32 bits are 4.
        int baseHash = this.lastModifiedDateTime.hashCode() + ((((this.fileName.hashCode() + this.itemId.hashCode() * 31) * 31) + ((int) (this.fileSize ^ (this.fileSize >>> 32)))) * 31);
        int parentHash = this.parentReference.hashCode();
        int withParent = (parentHash + (baseHash * 31)) * 31;
        FolderInfo folderInfo = this.folder;
        // An absent folder or file adds 0, so two items that both lack it still hash alike when
        // the rest match.
        int withFolder = (withParent + (folderInfo == null ? 0 : folderInfo.hashCode())) * 31;
        FileInfo fileInfo = this.file;
        return withFolder + (fileInfo != null ? fileInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DriveItem(id=");
        builder.append(this.itemId);
        builder.append(", name=");
        builder.append(this.fileName);
        builder.append(", size=");
        builder.append(this.fileSize);
        builder.append(", lastModifiedDateTime=");
        builder.append(this.lastModifiedDateTime);
        builder.append(", parentReference=");
        builder.append(this.parentReference);
        builder.append(", folder=");
        builder.append(this.folder);
        builder.append(", file=");
        builder.append(this.file);
        builder.append(')');
        return builder.toString();
    }
}

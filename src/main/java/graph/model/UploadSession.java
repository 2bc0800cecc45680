/*
 * JSON model of an upload session with a URL and an expiry time; Gson fills the private fields
 * from the keys named in the annotations, and value equality covers both fields.
 */
package graph.model;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UploadSession {

    /**
     * Gson sets these private fields by reflection; the class has no setters and exposes only the
     * URL.
     */
    @SerializedName("expirationDateTime")
    private Date expireTime;

    @SerializedName("uploadUrl")
    private String uploadUrl;

    public final String getUploadUrl() {
        return uploadUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UploadSession)) return false;
        UploadSession uploadSession = (UploadSession) other;
        // Intrinsics.areEqual treats two nulls as equal, so equality compares both fields
        // null-tolerantly.
        if (!Intrinsics.areEqual(this.uploadUrl, uploadSession.uploadUrl)) return false;
        if (!Intrinsics.areEqual(this.expireTime, uploadSession.expireTime)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.uploadUrl.hashCode();
        // Combines the URL hash and the expiry hash with multiplier 31, URL first.
        return (result * 31) + this.expireTime.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UploadSession(uploadUrl=");
        stringBuilder.append(this.uploadUrl).append(", expireTime=").append(this.expireTime).append(')');
        return stringBuilder.toString();
    }
}

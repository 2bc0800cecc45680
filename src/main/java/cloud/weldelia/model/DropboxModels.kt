/*
 * These are Gson targets for Dropbox JSON responses, with each JSON key mapped by @SerializedName.
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * keys missing from a response keep these defaults.
 */
package cloud.weldelia.model

import com.google.gson.annotations.SerializedName
import java.net.URLConnection

/** Metadata of one Dropbox file or folder (list, search, get_metadata, upload results). */
class CloudFileQuery(
    @SerializedName("path_lower") val path: String = "",
    @SerializedName(".tag") val tag: String? = null,
    @SerializedName("name") val name: String = "",
    @SerializedName("path_display") val pathDisplay: String = "",
    @SerializedName("server_modified") val modified: String? = null,
    @SerializedName("size") val size: Long = 0L
) {
    /** Dropbox sends no MIME type; it is guessed from the name. */
    val mimeType: String get() = URLConnection.guessContentTypeFromName(name) ?: ""
}

/** One page of list_folder. */
class ListFolder(
    @SerializedName("entries") val files: List<CloudFileQuery>? = null,
    @SerializedName("cursor") val cursor: String? = null,
    @SerializedName("has_more") val hasMore: Boolean = false
)

/** One page of search_v2. */
class CloudFileListing(
    @SerializedName("matches") val matches: List<Match> = emptyList(),
    @SerializedName("cursor") val cursor: String? = null,
    @SerializedName("has_more") val hasMore: Boolean = false
) {
    /**
     * search_v2 nests each file two levels deep, so a hit's file is read as
     * match.metadata.metadataValue.
     */
    class Match(@SerializedName("metadata") val metadata: MatchMetadata = MatchMetadata())
    class MatchMetadata(@SerializedName("metadata") val metadataValue: CloudFileQuery = CloudFileQuery())
}

/**
 * refreshToken stays null when the response has no refresh_token key.
 */
class TokenResponse(
    @SerializedName("access_token") val accessToken: String = "",
    @SerializedName("refresh_token") val refreshToken: String? = null
)

/**
 * The display name arrives as a nested object and is read as name.displayName.
 */
class AccountInfo(
    @SerializedName("name") val name: Name = Name(),
    @SerializedName("email") val email: String = "",
    @SerializedName("profile_photo_url") val profilePhotoUrl: String? = null
) {
    class Name(@SerializedName("display_name") val displayName: String = "")
}

/**
 * sessionId is an empty string when session_id is absent.
 */
class UploadSessionStartResult(@SerializedName("session_id") val sessionId: String = "")

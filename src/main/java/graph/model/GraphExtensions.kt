package graph.model

import cloud.zalmetro.OneDriveAccount
import cloud.zalmetro.OneDriveFile

/** Authorization header value for this token (same as DriveUtilsKt.toBearerHeader). */
fun AuthToken.toBearerHeader(): String = "Bearer $accessToken"

/** Wraps each item as a file of auth (same as DriveUtilsKt.toOneDriveFiles). */
fun List<DriveItem>.toAuthorizedItems(auth: OneDriveAccount): List<OneDriveFile> = map { OneDriveFile(auth, it) }

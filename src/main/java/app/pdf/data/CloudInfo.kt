package app.pdf.data

import app.cloud2.CloudProvider

/** Where a recent PDF came from in the cloud; embedded in `recent`. */
data class CloudInfo(
    @JvmField val cloudId: String?,
    @JvmField val lastModified: Long,
    @JvmField val length: Long,
    @JvmField val email: String?,
    @JvmField val cloud: CloudProvider?
)

package callbacks

import app.cloud2.CloudFile

/** The cloud file list's row events: a file or folder tapped, the ".." row, and retry on the error row. */
class CloudListener(
    @JvmField val itemListener: (CloudFile) -> Unit,
    @JvmField val goToParentListener: () -> Unit,
    @JvmField val errorListener: () -> Unit
)

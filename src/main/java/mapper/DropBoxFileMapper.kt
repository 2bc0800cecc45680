package mapper

import app.cloud.dropbox.DropBoxFile
import cloud.melberio.CloudAccount
import cloud.weldelia.model.CloudFileQuery

/** Wraps Dropbox metadata as a file under the app-side "/root" folder. */
fun toDropBoxFile(metadata: CloudFileQuery, account: CloudAccount): DropBoxFile =
    DropBoxFile(account, "/root" + metadata.pathDisplay, metadata)

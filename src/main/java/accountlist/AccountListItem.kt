package accountlist

import cloud.melberio.CloudAccount

/** A row of the upload account list: a provider header or one account under it. */
sealed class AccountListItem {
    data class Account(@JvmField val auth: CloudAccount) : AccountListItem()
    object DriveHeader : AccountListItem()
    object OneDriveHeader : AccountListItem()
    object DropboxHeader : AccountListItem()
}

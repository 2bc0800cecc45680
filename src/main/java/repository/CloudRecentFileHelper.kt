package repository

/** Keeps the cloud-backed entries of the recent list in step with their cloud accounts and files. */
interface CloudRecentFileHelper {
    /** Drops the recent entries whose account is no longer signed in. */
    fun updateAfterLogout()

    /** Refreshes one recent entry from its cloud file; a newer call for the same id replaces it. */
    fun updateOne(id: Long?)

    fun cancelUpdate(id: Long?)
}

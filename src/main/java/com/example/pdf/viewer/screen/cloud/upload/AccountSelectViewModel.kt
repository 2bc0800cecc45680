/*
 * Turns the cloud service's downloads flow into LiveData and derives two views from it. One is a
 * flat list in which each provider's accounts follow that provider's single header item; the other
 * is a flag saying whether there are no accounts. Both mappings recompute each time the source
 * emits.
 */
package com.example.pdf.viewer.screen.cloud.upload

import accountlist.AccountListItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.cloud.CloudDownloadService
import app.cloud2.CloudProvider

class AccountSelectViewModel(
    private val cloudManager: CloudDownloadService
) : ViewModel() {

    /**
     * Passing viewModelScope's context ties the collecting coroutine to this ViewModel's job.
     */
    private val accounts = cloudManager.downloads.asLiveData(viewModelScope.coroutineContext)

    // Accounts grouped by provider, each group preceded by its header item
    val accountGrouped = accounts.map { accountList ->
        val accountGroup = accountList.groupBy {
            it.cloud
        }

        val data = mutableListOf<AccountListItem>()

        for (e in accountGroup) {
            val g = mutableListOf<AccountListItem>()
            g.add(e.key.toModelHeader())
            g.addAll(e.value.map {
                AccountListItem.Account(it)
            })
            data.addAll(g)
        }

        return@map data
    }

    /**
     * The flag is true for an empty source list, independent of the grouped list.
     */
    val empty = accounts.map {
        it.isEmpty()
    }

    private fun CloudProvider.toModelHeader(): AccountListItem {
        return when (this) {
            CloudProvider.DRIVE -> AccountListItem.DriveHeader
            CloudProvider.ONE_DRIVE -> AccountListItem.OneDriveHeader
            CloudProvider.DROPBOX -> AccountListItem.DropboxHeader
            else -> AccountListItem.DropboxHeader
        }
    }
}

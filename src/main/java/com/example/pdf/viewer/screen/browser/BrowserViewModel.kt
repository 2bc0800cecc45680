/*
 * Turns the cloud service's download list into LiveData scoped to this view model. From that list
 * it derives three flags telling whether any entry belongs to OneDrive, Google Drive or Dropbox,
 * and each flag recomputes on every emission.
 */
package com.example.pdf.viewer.screen.browser

import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.cloud.CloudDownloadService
import app.cloud2.CloudProvider

class BrowserViewModel(
    private val cloudManager: CloudDownloadService
): ViewModel() {

    /**
     * The single source behind all three flags, so the flow is collected once while any of them is
     * observed.
     */
    private val listAllAccounts = cloudManager.downloads
        .asLiveData(viewModelScope.coroutineContext)

    val hasOneDriveAccount = Transformations
        .map(listAllAccounts) { list ->
            list.any { it.cloud ==  CloudProvider.ONE_DRIVE}
        }

    val hasGoogleDriveAccount = Transformations
        .map(listAllAccounts) { list ->
            list.any { it.cloud ==  CloudProvider.DRIVE}
        }

    val hasDropboxAccount = Transformations
        .map(listAllAccounts) { list ->
            list.any { it.cloud ==  CloudProvider.DROPBOX}
        }

}

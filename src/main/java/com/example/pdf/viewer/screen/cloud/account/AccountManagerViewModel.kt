/*
 * Exposes one cloud provider's accounts as LiveData, together with a flag for when there are none.
 * A hand-written Flow wraps the service's download list and, on each emission, passes on a
 * filtered copy that keeps only the entries whose cloud equals the provider given to the
 * constructor.
 */
package com.example.pdf.viewer.screen.cloud.account

import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.cloud.CloudDownloadService
import app.cloud2.CloudProvider
import cloud.melberio.CloudAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountManagerViewModel(
    private val cloudManager: CloudDownloadService,
    internal val cloud: CloudProvider
): ViewModel() {

    val accounts = CloudAccountFlow(
        cloudManager.downloads,
        this
    ).asLiveData()

    /**
     * True both when the service has no accounts and when none of them match this provider.
     */
    val empty = Transformations.map(accounts) { it.isEmpty() }

    // Emits only the accounts that belong to this view model's cloud
    private class CloudAccountFlow(
        private val source: Flow<List<CloudAccount>>,
        private val viewModel: AccountManagerViewModel
    ) : Flow<List<CloudAccount>> {
        override suspend fun collect(collector: FlowCollector<List<CloudAccount>>) {
            source.collect(CloudAccountFilter(
                downstream = collector,
                viewModel = viewModel
            ))
        }
        private class CloudAccountFilter(
            private val downstream: FlowCollector<List<CloudAccount>>,
            private val viewModel: AccountManagerViewModel,
        ): FlowCollector<List<CloudAccount>> {
            override suspend fun emit(value: List<CloudAccount>) {
                // Example: with cloud DRIVE, a list of one DROPBOX and two DRIVE entries is passed
                // on as the two DRIVE entries.
                downstream.emit(value.filter { it.cloud == viewModel.cloud })
            }
        }
    }

}

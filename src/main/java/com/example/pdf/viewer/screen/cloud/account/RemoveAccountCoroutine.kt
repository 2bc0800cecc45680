/*
 * Deletes an account through the cloud service, then tells the cloud file helper to refresh after
 * logout.
 */
package com.example.pdf.viewer.screen.cloud.account

import cloud.melberio.CloudAccount

internal suspend fun removeAccountCoroutine(
    fragment: AccountManagerFragment,
    account: CloudAccount
){

    fragment.getCloudManager().deleteItem(account)
    fragment.getApplication().cloudFileHelper.updateAfterLogout()

}

/*
 * Starts picking an account for the cloud named in the screen arguments and opens the browser
 * screen with any non-null result.
 */
package com.example.pdf.viewer.screen.cloud.account

import androidx.appcompat.app.AppCompatActivity
import app.cloud2.CloudProvider

internal suspend fun loginCoroutine(fragment: AccountManagerFragment){
    val cloud = fragment.args.cloud
    fragment.getCloudManager().pickItem(
        fragment.requireActivity() as AppCompatActivity,
        CloudProvider.valueOf(cloud)
    )?.let { fragment.navigateToBrowserFragment(it) }
}

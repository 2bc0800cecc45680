package cloud.zalmetro

import app.cloud2.CloudProvider
import cloud.melberio.CloudAccount

/**
 * A Microsoft account signed in for OneDrive; the refresh token is kept to fetch access tokens.
 */
class OneDriveAccount(accountName: String, accountEmail: String, accountPhoto: String, refreshToken: String) :
    CloudAccount(accountName, accountEmail, accountPhoto, refreshToken, CloudProvider.ONE_DRIVE)

package cloud.weldelia.api

import cloud.weldelia.model.TokenResponse
import okhttp3.Credentials

/**
 * App credentials sent as the Authorization header of every oauth2/token call.
 */
val DROPBOX_APP_AUTH: String = Credentials.basic("YOUR_DROPBOX_APP_KEY", "YOUR_DROPBOX_APP_SECRET")

/**
 * Fetches a fresh access token on every call and returns it prefixed with "Bearer ".
 */
suspend fun refreshAccessToken(refreshToken: String): String {
    val tokenResponse: TokenResponse = DropboxClient.apiService.value.refreshToken(
        authHeader = DROPBOX_APP_AUTH, refreshToken = refreshToken, grantType = "refresh_token"
    )
    return "Bearer " + tokenResponse.accessToken
}

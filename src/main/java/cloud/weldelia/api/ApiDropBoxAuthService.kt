package cloud.weldelia.api

import app.auth.AuthTokens
import cloud.weldelia.model.TokenResponse

/**
 * Fetches a fresh access token on every call and returns it prefixed with "Bearer ".
 */
suspend fun refreshAccessToken(clientId: String): String {
    val refreshToken: TokenResponse = DropboxClient.retrofitAuth.refreshToken(
        refreshToken = AuthTokens.refreshToken, grantType = "refresh_token", clientId = clientId
    )
    return "Bearer " + refreshToken.accessToken
}

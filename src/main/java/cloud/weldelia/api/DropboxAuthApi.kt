/*
 * Retrofit calls to Dropbox's oauth2/token endpoint. Both send their arguments as query
 * parameters, with the app's credentials in the Authorization header.
 */
package cloud.weldelia.api

import cloud.weldelia.model.TokenResponse

import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each call is a Kotlin suspend function.
 */
interface DropboxAuthApi
{
	// Under OAuth 2 the grant type here is refresh_token, and the TokenResponse carries a fresh
	// access token.
	@POST( "oauth2/token" )
	suspend fun refreshToken(
			@Header( "Authorization" ) authHeader: String,
			@Query( "refresh_token" ) refreshToken: String,
			@Query( "grant_type" ) grantType: String ): TokenResponse
	
	
	// AuthCodeLoadingDialog passes grant type authorization_code, and reads the access and refresh
	// tokens from the result.
	@POST( "oauth2/token" )
	suspend fun exchangeCodeForToken(
			@Header( "Authorization" ) authHeader: String,
			@Query( "code" ) authCode: String,
			@Query( "grant_type" ) grantType: String,
			@Query( "redirect_uri" ) redirectUri: String ): TokenResponse
}

/*
 * Declares the two token requests, a refresh and an authorization-code exchange, which both POST
 * to oauth2/token and differ only in the query parameters they send.
 */
package cloud.weldelia.api;

import dropboxmodel.TokenResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DropboxAuthApi
{
	/**
	 * The refresh token and grant type go in the URL query, not in a form body, and the caller
	 * passes the whole Authorization header.
	 */
	@POST( "oauth2/token" )
	Object refreshToken(
			@Header( "Authorization" ) String authHeader,
			@Query( "refresh_token" ) String refreshToken,
			@Query( "grant_type" ) String grantType,
			Continuation<? super TokenResponse> continuation );
	
	
	@POST( "oauth2/token" )
	Object exchangeCodeForToken(
			@Header( "Authorization" ) String authHeader,
			@Query( "code" ) String authCode,
			@Query( "grant_type" ) String grantType,
			@Query( "redirect_uri" ) String redirectUri,
			Continuation<? super TokenResponse> continuation );
}

/*
 * Retrofit calls to Dropbox's RPC endpoints. Each suspending method takes the whole Authorization
 * header value. For example, AuthCodeLoadingDialog sends "Bearer " followed by the access token.
 */
package cloud.weldelia.api

import cloud.weldelia.model.AccountInfo
import cloud.weldelia.model.CloudFileListing
import cloud.weldelia.model.CloudFileQuery
import cloud.weldelia.model.ListFolder

import com.google.gson.JsonObject

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * RPC endpoints on api.dropboxapi.com. Arguments go as a JsonObject body, with the media type passed per
 * call in Content-Type.
 */
interface DropboxApi
{

	// Sends no body; the returned AccountInfo supplies the display name, email and photo URL read
	// at sign-in.
	@POST( "2/users/get_current_account" )
	suspend fun getCurrentAccount( @Header( "Authorization" ) authHeader: String ): AccountInfo
	
	
	// Fetches the next page of a search_v2 result; the JSON body carries the cursor from the page
	// before.
	@POST( "2/files/search/continue_v2" )
	suspend fun continueSearch(
			@Header( "Authorization" ) authHeader: String,
			@Body requestBody: JsonObject,
			@Header( "Content-Type" ) mediaType: String ): CloudFileListing
	
	
	@POST( "2/files/search_v2" )
	suspend fun search(
			@Header( "Authorization" ) authHeader: String,
			@Body requestBody: JsonObject,
			@Header( "Content-Type" ) mediaType: String ): CloudFileListing
	
	
	// Gets the first page of a folder; further pages come from listFolderContinue with the
	// returned cursor.
	@POST( "2/files/list_folder" )
	suspend fun listFolder(
			@Header( "Authorization" ) authHeader: String,
			@Body requestBody: JsonObject,
			@Header( "Content-Type" ) mediaType: String ): ListFolder
	
	
	@POST( "2/files/list_folder/continue" )
	suspend fun listFolderContinue(
			@Header( "Authorization" ) authHeader: String,
			@Body requestBody: JsonObject,
			@Header( "Content-Type" ) mediaType: String ): ListFolder
	
	
	// Returns one entry's metadata rather than a listing.
	@POST( "2/files/get_metadata" )
	suspend fun getMetadata(
			@Header( "Authorization" ) authHeader: String,
			@Body requestBody: JsonObject,
			@Header( "Content-Type" ) mediaType: String ): CloudFileQuery
}

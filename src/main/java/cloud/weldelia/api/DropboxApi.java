/*
 * Declares the POST endpoints for account info, file search, folder listing and file metadata, and
 * maps each response into a model type. Each method is a Kotlin suspend call through Retrofit, and
 * the Continuation carries the parsed result back to the caller. The caller passes the whole
 * Authorization header value on every call, and where there is a body it also passes the
 * Content-Type sent with it.
 */
package cloud.weldelia.api;

import dropboxmodel.AccountInfo;
import dropboxmodel.CloudFileListing;
import dropboxmodel.CloudFileQuery;
import dropboxmodel.FolderListing;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import yd.s_2;

public interface DropboxApi
{

	@POST( "2/users/get_current_account" )
	Object getCurrentAccount( @Header( "Authorization" ) String authHeader, Continuation<? super AccountInfo> continuation );
	
	
	/**
	 * Takes the same parameters as search below, so the caller moves between the two calls by
	 * choosing the endpoint, not by changing the call shape.
	 */
	@POST( "2/files/search/continue_v2" )
	Object continueSearch(
			@Header( "Authorization" ) String authHeader,
			@Body s_2 requestBody,
			@Header( "Content-Type" ) String mediaType,
			Continuation<? super CloudFileListing> continuation );
	
	
	@POST( "2/files/search_v2" )
	Object search(
			@Header( "Authorization" ) String authHeader,
			@Body s_2 requestBody,
			@Header( "Content-Type" ) String mediaType,
			Continuation<? super CloudFileListing> continuation );
	
	
	@POST( "2/files/list_folder" )
	Object listFolder(
			@Header( "Authorization" ) String authHeader,
			@Body s_2 requestBody,
			@Header( "Content-Type" ) String mediaType,
			Continuation<? super FolderListing> continuation );
	
	
	/**
	 * Returns the same FolderListing as listFolder, so results from both calls can go through one
	 * handler.
	 */
	@POST( "2/files/list_folder/continue" )
	Object listFolderContinue(
			@Header( "Authorization" ) String authHeader,
			@Body s_2 requestBody,
			@Header( "Content-Type" ) String mediaType,
			Continuation<? super FolderListing> continuation );
	
	
	@POST( "2/files/get_metadata" )
	Object getMetadata(
			@Header( "Authorization" ) String authHeader,
			@Body s_2 requestBody,
			@Header( "Content-Type" ) String mediaType,
			Continuation<? super CloudFileQuery> continuation );
}

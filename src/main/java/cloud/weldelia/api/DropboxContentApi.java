/*
 * Declares the content calls for downloading files and for uploading them, either in one request
 * or as an upload session. Call arguments travel as JSON in the Dropbox-API-Arg header, and file
 * bytes travel only in a ProgressRequestBody.
 */
package cloud.weldelia.api;

import app.files.ProgressRequestBody;

import dropboxmodel.CloudFileQuery;
import dropboxmodel.UploadSessionStartResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface DropboxContentApi
{

	/**
	 * Returns the raw Response with its ResponseBody rather than a parsed model, so the caller
	 * checks the status and reads the file bytes itself.
	 */
	@POST( "2/files/download" )
	Object download(
			@Header( "Authorization" ) String authHeader,
			@Header( "Dropbox-API-Arg" ) String downloadRequestJson,
			Continuation<? super Response<ResponseBody>> continuation );
	
	
	/**
	 * The start and finish calls have no body parameter, so only header JSON and a Content-Type
	 * are sent; chunks go through append.
	 */
	@POST( "2/files/upload_session/finish" )
	Object finishUploadSession(
			@Header( "Authorization" ) String authHeader,
			@Header( "Dropbox-API-Arg" ) String uploadArgJson,
			@Header( "Content-Type" ) String contentType,
			Continuation<? super CloudFileQuery> continuation );
	
	
	@POST( "2/files/upload_session/start" )
	Object startUploadSession(
			@Header( "Authorization" ) String authHeader,
			@Header( "Dropbox-API-Arg" ) String uploadArgJson,
			@Header( "Content-Type" ) String contentType,
			Continuation<? super UploadSessionStartResult> continuation );
	
	
	@POST( "2/files/upload_session/append_v2" )
	Object appendUploadSession(
			@Header( "Authorization" ) String authHeader,
			@Header( "Dropbox-API-Arg" ) String uploadArgJson,
			@Body ProgressRequestBody requestBody,
			Continuation<? super Unit> continuation );
	
	
	@POST( "2/files/upload" )
	Object upload(
			@Header( "Authorization" ) String credential,
			@Header( "Dropbox-API-Arg" ) String field,
			@Body ProgressRequestBody fileBody,
			Continuation<? super CloudFileQuery> continuation );

}

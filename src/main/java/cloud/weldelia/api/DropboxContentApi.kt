/*
 * Retrofit calls to Dropbox's content endpoints. Their JSON arguments travel in the
 * Dropbox-API-Arg header, and file bytes, when sent, are the request body.
 */
package cloud.weldelia.api

import app.files.ProgressRequestBody

import cloud.weldelia.model.CloudFileQuery
import cloud.weldelia.model.UploadSessionStartResult

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Streaming

interface DropboxContentApi
{

	// With @Streaming the body is not read into memory, so the caller streams and closes it, and
	// checks the status on the Response.
	@Streaming
	@POST( "2/files/download" )
	suspend fun download(
			@Header( "Authorization" ) authHeader: String,
			@Header( "Dropbox-API-Arg" ) downloadRequestJson: String ): Response<ResponseBody>
	
	
	// Ends an upload session begun by startUploadSession and filled by appendUploadSession,
	// returning the stored file's metadata.
	@POST( "2/files/upload_session/finish" )
	suspend fun finishUploadSession(
			@Header( "Authorization" ) authHeader: String,
			@Header( "Dropbox-API-Arg" ) uploadArgJson: String,
			@Header( "Content-Type" ) contentType: String ): CloudFileQuery
	
	
	// Opens a session whose id the append and finish calls then name in their argument header.
	@POST( "2/files/upload_session/start" )
	suspend fun startUploadSession(
			@Header( "Authorization" ) authHeader: String,
			@Header( "Dropbox-API-Arg" ) uploadArgJson: String,
			@Header( "Content-Type" ) contentType: String ): UploadSessionStartResult
	
	
	@POST( "2/files/upload_session/append_v2" )
	suspend fun appendUploadSession(
			@Header( "Authorization" ) authHeader: String,
			@Header( "Dropbox-API-Arg" ) uploadArgJson: String,
			@Body requestBody: ProgressRequestBody ): Unit
	
	
	// Uploads a whole file in one request, without a session.
	@POST( "2/files/upload" )
	suspend fun upload(
			@Header( "Authorization" ) credential: String,
			@Header( "Dropbox-API-Arg" ) field: String,
			@Body fileBody: ProgressRequestBody ): CloudFileQuery

}

/*
 * Declares the suspend HTTP calls this code makes to Microsoft Graph and its OAuth token endpoint:
 * getting and renewing tokens, the user's profile and photo, reading and searching the drive,
 * downloading, and uploading either in one PUT or in chunks. Each drive call takes the
 * Authorization header value from the caller, such as "Bearer " plus the access token. Calls that
 * take a full URL instead of a path carry no such header.
 */
package graph.model

import app.files.ProgressRequestBody

import okhttp3.FormBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface GraphApi {
    /**
     * The ":/" markers address the new file by its name under folderId, even though that file does
     * not exist yet.
     */
    @POST("v1.0/drive/items/{folderId}:/{name}:/createUploadSession")
    suspend fun createUploadSession(@Header("Authorization") authorization: String, @Path("folderId") folderId: String, @Path("name") name: String, @Body requestBody: RequestBody): UploadSession

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("common/oauth2/v2.0/token")
    suspend fun requestToken(@Body formBody: FormBody, @Query("client_secret") clientSecret: String): AuthToken

    /**
     * Same endpoint as requestToken with the parameters in the other order; the secret goes in the
     * query string, the grant fields in the form body.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("common/oauth2/v2.0/token")
    suspend fun renewToken(@Query("client_secret") clientSecret: String, @Body formBody: FormBody): AuthToken

    @GET("v1.0/me")
    suspend fun getUserInfo(@Header("Authorization") authorization: String): UserInfo

    /**
     * "\$value" is a literal path segment, and the response is the raw image bytes.
     */
    @GET("beta/me/photo/\$value")
    suspend fun getUserPhoto(@Header("Authorization") authorization: String): ResponseBody

    @GET("v1.0/drive/root")
    suspend fun getRoot(@Header("Authorization") authorization: String, @Query("select") select: String): DriveItem

    @GET("v1.0/drive/items/{itemId}")
    suspend fun getItem(@Header("Authorization") authorization: String, @Path("itemId") itemId: String, @Query("select") select: String): DriveItem

    /**
     * top caps the items in one page; further pages are read with getNextPage.
     */
    @GET("v1.0/drive/items/{itemId}/children")
    suspend fun listChildren(@Header("Authorization") authorization: String, @Path("itemId") itemId: String, @Query("orderby") orderBy: String, @Query("select") select: String, @Query("top") top: Int): ListDriveItem

    /**
     * The keyword is placed inside the quotes of the path and URL-encoded as part of a path
     * segment.
     */
    @GET("v1.0/drive/root/search(q='{keyword}')")
    suspend fun search(@Header("Authorization") authorization: String, @Path("keyword") keyword: String, @Query("top") top: Int, @Query("select") select: String): ListDriveItem

    /**
     * The body is not buffered in memory, so the caller must read it and close it.
     */
    @Streaming
    @GET("v1.0/drive/items/{itemId}/content")
    suspend fun downloadContent(@Header("Authorization") authorization: String, @Path("itemId") itemId: String): ResponseBody

    @GET
    suspend fun getNextPage(@Header("Authorization") authorization: String, @Url url: String): ListDriveItem

    @DELETE
    suspend fun deleteUrl(@Url url: String): Response<ResponseBody>

    /**
     * The conflictBehavior=rename query keeps an existing file by giving the upload a new name.
     */
    @PUT("v1.0/drive/items/{parentId}:/{fileName}:/content?@microsoft.graph.conflictBehavior=rename")
    suspend fun uploadFile(@Header("Authorization") authorization: String, @Path("parentId") parentId: String, @Path("fileName") fileName: String, @Body progressRequestBody: ProgressRequestBody): Response<ResponseBody>

    /**
     * contentRange takes a form such as "bytes 0-327679/1000000".
     */
    @PUT
    suspend fun uploadChunk(@Header("Content-Range") contentRange: String, @Url url: String, @Body progressRequestBody: ProgressRequestBody): Response<ResponseBody>
}

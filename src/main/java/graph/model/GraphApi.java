/*
 * Declares the HTTP calls made through Retrofit for sign-in, profile, drive browsing, download and
 * upload. Each method takes a Continuation, so Kotlin callers invoke them as suspend functions,
 * and results are parsed into the model classes. Most calls take the Authorization header as a
 * string, such as the one toBearerHeader builds, while the token calls send a form body instead.
 */
package graph.model;

import app.files.ProgressRequestBody;

import kotlin.coroutines.Continuation;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface GraphApi {
    @POST("v1.0/drive/items/{folderId}:/{name}:/createUploadSession")
    Object createUploadSession(@Header("Authorization") String str, @Path("folderId") String str2, @Path("name") String str3, @Body RequestBody requestBody, Continuation<? super UploadSession> continuation);

    /**
     * requestToken and renewToken hit the same token endpoint and differ only in parameter order.
     * The client secret travels as a query parameter.
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("common/oauth2/v2.0/token")
    Object requestToken(@Body FormBody formBody, @Query("client_secret") String str, Continuation<? super AuthToken> continuation);

    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @POST("common/oauth2/v2.0/token")
    Object renewToken(@Query("client_secret") String str, @Body FormBody formBody, Continuation<? super AuthToken> continuation);

    @GET("v1.0/me")
    Object getUserInfo(@Header("Authorization") String str, Continuation<? super UserInfo> continuation);

    /**
     * The $value segment is literal path text, not a Retrofit placeholder, because only braces
     * mark placeholders.
     */
    @GET("beta/me/photo/$value")
    Object getUserPhoto(@Header("Authorization") String str, Continuation<? super ResponseBody> continuation);

    @GET("v1.0/drive/root")
    Object getRoot(@Header("Authorization") String str, @Query("select") String str2, Continuation<? super DriveItem> continuation);

    @GET("v1.0/drive/items/{itemId}")
    Object getItem(@Header("Authorization") String str, @Path("itemId") String str2, @Query("select") String str3, Continuation<? super DriveItem> continuation);

    @GET("v1.0/drive/items/{itemId}/children")
    Object listChildren(@Header("Authorization") String str, @Path("itemId") String str2, @Query("orderby") String str3, @Query("select") String str4, @Query("top") int i, Continuation<? super ListDriveItem> continuation);

    /**
     * The keyword fills the placeholder inside the quoted path text, so Retrofit encodes it as
     * part of the path.
     */
    @GET("v1.0/drive/root/search(q='{keyword}')")
    Object search(@Header("Authorization") String str, @Path("keyword") String str2, @Query("top") int i, @Query("select") String str3, Continuation<? super ListDriveItem> continuation);

    @GET("v1.0/drive/items/{itemId}/content")
    Object downloadContent(@Header("Authorization") String str, @Path("itemId") String str2, Continuation<? super ResponseBody> continuation);

    /**
     * Takes the absolute next-page URL, as given by ListDriveItem.getNextLink, and returns the
     * following page in the same shape.
     */
    @GET
    Object getNextPage(@Header("Authorization") String str, @Url String str2, Continuation<? super ListDriveItem> continuation);

    @DELETE
    Object deleteUrl(@Url String str, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The conflict-behaviour query is fixed to rename in the path, and callers cannot change it.
     */
    @PUT("v1.0/drive/items/{parentId}:/{fileName}:/content?@microsoft.graph.conflictBehavior=rename")
    Object uploadFile(@Header("Authorization") String str, @Path("parentId") String str2, @Path("fileName") String str3, @Body ProgressRequestBody progressRequestBody, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Sends one slice to an absolute upload URL with a caller-built Content-Range header. Unlike
     * uploadFile, it sends no Authorization header.
     */
    @PUT
    Object uploadChunk(@Header("Content-Range") String str, @Url String str2, @Body ProgressRequestBody progressRequestBody, Continuation<? super Response<ResponseBody>> continuation);
}

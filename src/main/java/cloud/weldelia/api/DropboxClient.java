/*
 * Keeps process-wide Retrofit services for the auth, content and metadata APIs, each built lazily
 * and all sharing one OkHttpClient. A Lazy runs its provider on the first getValue call. The
 * provider builds a Retrofit through buildRetrofit with the CloudHosts base URL and a Gson
 * converter, and that step also builds the shared httpClient on first use. The RetrofitFactory
 * getters are the typed entry points for the content and metadata services.
 */
package cloud.weldelia.api;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DropboxClient
{

	// Factory for building Retrofit services
	public static final class RetrofitFactory
	{

		/**
		 * The first call builds the content service, and later calls return the instance already
		 * held by downloadService.
		 */
		public final DropboxContentApi getRetrofitDownload()
		{
			Object value = downloadService.getValue();
			// Throws with this message if the lazy value is null, so a caller never gets a null
			// service.
			Intrinsics.checkNotNullExpressionValue( value, "<get-retrofitDownload>(...)" );
			return (DropboxContentApi)value;
		}

		public final DropboxApi getRetrofitInfoFile()
		{
			Object value = infoService.getValue();
			Intrinsics.checkNotNullExpressionValue( value, "<get-retrofitInfoFile>(...)" );
			return (DropboxApi)value;
		}


		/**
		 * Reads httpClient here, so the first service built also creates the shared OkHttpClient;
		 * every relative path in a service interface resolves against the provider string.
		 */
		public static final Retrofit buildRetrofit( RetrofitFactory retrofitFactory, String provider )
		{
			Retrofit.Builder builder = new Retrofit.Builder();
			builder.baseUrl( provider );
			builder.client( httpClient.getValue() );
			retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
			builder.addConverterFactory( converterFactory );
			return builder.build();
		}


		public RetrofitFactory( DefaultConstructorMarker marker )
		{
		}
	}


	/**
	 * Kotlin's lazy with no mode argument is synchronized, so first calls made at the same time
	 * still build a single service.
	 */
	public static final Lazy<DropboxAuthApi> apiService = kotlin.LazyKt.lazy( ApiClientProvider.INSTANCE );
	
	
	public static final Lazy<DropboxContentApi> downloadService = kotlin.LazyKt.lazy( DownloadClientProvider.INSTANCE );


	public static final Lazy<DropboxApi> infoService = kotlin.LazyKt.lazy( InfoClientProvider.INSTANCE );


	public static final Lazy<OkHttpClient> httpClient = kotlin.LazyKt.lazy( HttpClientProvider.INSTANCE );


	private static final class ApiClientProvider extends Lambda implements Function0
	{

		@Override
		public Object invoke()
		{
			// The invoke method runs only on the first getValue call, after class initialization
			// has set companion, even though companion is declared below the Lazy fields.
			final Retrofit retrofit = RetrofitFactory.buildRetrofit( companion, app.cloud2.CloudHosts.baseUrl() );
			return (DropboxAuthApi)retrofit.create( DropboxAuthApi.class );
		}


		ApiClientProvider()
		{
			super( 0 );
		}

		public static final ApiClientProvider INSTANCE;

		static
		{
			ApiClientProvider instance = new ApiClientProvider();
			INSTANCE = instance;
		}
	}


	private static final class DownloadClientProvider extends Lambda implements Function0
	{

		@Override
		public Object invoke()
		{
			final Retrofit retrofit = RetrofitFactory.buildRetrofit( companion, app.cloud2.CloudHosts.baseUrl() );
			return (DropboxContentApi)retrofit.create( DropboxContentApi.class );
		}


		DownloadClientProvider()
		{
			super( 0 );
		}

		public static final DownloadClientProvider INSTANCE;

		static
		{
			DownloadClientProvider instance = new DownloadClientProvider();
			INSTANCE = instance;
		}
	}


	private static final class InfoClientProvider extends Lambda implements Function0
	{

		@Override
		public Object invoke()
		{
			final Retrofit retrofit = RetrofitFactory.buildRetrofit( companion, app.cloud2.CloudHosts.baseUrl() );
			return (DropboxApi)retrofit.create( DropboxApi.class );
		}


		InfoClientProvider()
		{
			super( 0 );
		}

		public static final InfoClientProvider INSTANCE;

		static
		{
			InfoClientProvider instance = new InfoClientProvider();
			INSTANCE = instance;
		}
	}


	private static final class HttpClientProvider extends Lambda implements Function0
	{

		@Override
		public Object invoke()
		{
			// Only the hostname verifier is set, so every other client setting keeps OkHttp's
			// default.
			OkHttpClient.Builder builder = new OkHttpClient.Builder();
			TrustAllHostnameVerifier hostnameVerifier = TrustAllHostnameVerifier.INSTANCE;
			builder.hostnameVerifier( hostnameVerifier );
			return new OkHttpClient( builder );
		}


		HttpClientProvider()
		{
			super( 0 );
		}

		public static final HttpClientProvider INSTANCE;

		static
		{
			HttpClientProvider instance = new HttpClientProvider();
			INSTANCE = instance;
		}
	}

	/**
	 * The providers pass this instance to buildRetrofit; its constructor takes a null marker and
	 * does nothing.
	 */
	public static final DropboxClient.RetrofitFactory companion = new DropboxClient.RetrofitFactory( null );
}

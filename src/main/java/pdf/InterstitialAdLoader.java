/*
 * Loads one ad for the placement held in matrix and reports the result through the listeners
 * inherited from PdfTouchHandler. loadAd builds a callback, creates an ad service from the
 * provider's service factory and sends one request. On success the callback attaches the response
 * to the AdShowController and notifies the AdEventListener. destroy clears both listeners, and the
 * callback reads them when it runs, so a result that arrives after destroy goes nowhere.
 */
package pdf;

import android.content.Context;
import android.graphics.Canvas;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzazx;
import com.google.android.gms.internal.ads.zzbad;

import adlog.AdLogger;

import app.ads.provider.AdCallbackWrapper;
import app.ads.provider.AdService;
import app.ads.provider.AdServiceBuilder;
import app.ads.provider.MobileAdsProvider;
import app.ads.provider.RequestConfig;
import app.ads.provider.RequestConfigBuilder;
import app.ads.provider.RequestFactory;
import app.ads.provider.ResponseHolder;
import app.ads.provider.ServiceFactory;

import java.util.Objects;

import aderror.AdLoadFailure;

import ads2.AdResponseHolder;
import app.ads2.AdPlacement;
import app.overlay2.AdShowController;
import adwrap.AdResponseWrapper;
import adevents.AdEventListener;

public class InterstitialAdLoader extends PdfTouchHandler
{

	/**
	 * Held in a field so the same callback object reaches the AdCallbackWrapper further down.
	 */
	public AdResponseHolder.Builder loadCallback;


	@Override
	public void loadAd()
	{
		String mNetwork = ( (AdPlacement) matrix ).placementId;
		this.loadCallback = new AdResponseHolder.Builder()
		{
			@Override
			public void onAdLoaded( @NonNull Object ad )
			{
				AdResponseHolder responseHolder = (AdResponseHolder) ad;
				Objects.toString( responseHolder.getResponseInfo() );
				// Read through the outer instance when the ad arrives, not when loading starts, so
				// after destroy this is null and nothing is attached.
				AdShowController loadListener = (AdShowController) InterstitialAdLoader.this.loadListener;
				if ( loadListener != null )
				{
					loadListener.attach( new AdResponseWrapper( responseHolder ) );
				}
				AdEventListener loadEvent = (AdEventListener) InterstitialAdLoader.this.eventListener;
				if ( loadEvent != null )
				{
					loadEvent.onAdLoaded();
				}
			}

			@Override
			public void onAdFailed( @NonNull AdLoadFailure errorCode )
			{
				errorCode.toString();
				AdEventListener loadEvent = (AdEventListener) InterstitialAdLoader.this.eventListener;
				if ( loadEvent != null )
				{
					loadEvent.onAdFailedToLoad();
				}
			}
		};

		// The caller must set context to a Context and matrix to an AdPlacement before loadAd; a
		// null matrix throws at the placementId read.
		Context context = ( (Context) this.context ).getApplicationContext();
		String adUnitId = ( (AdPlacement) matrix ).placementId;

		RequestConfigBuilder configBuilder = new RequestConfigBuilder();
		configBuilder.testDeviceIds.add( "YOUR_TEST_DEVICE_ID" );
		RequestConfig requestConfig = new RequestConfig( configBuilder );
		int pageIndex = this.pageIndex;
		AdResponseHolder.Builder callBack = this.loadCallback;
		Preconditions.checkNotNull( context, "Context cannot be null." );
		Preconditions.checkNotNull( adUnitId, "adUnitId cannot be null." );
		ResponseHolder responseHolder = new ResponseHolder();
		RequestFactory requestFactory = RequestFactory.INSTANCE;
		try
		{
			zzazx adSize = zzazx.p();
			ServiceFactory serviceFactory = MobileAdsProvider.INSTANCE.serviceFactory;
			// Throws if the provider's service factory has not been set yet.
			Objects.requireNonNull( serviceFactory );
			AdService adService = (AdService) new AdServiceBuilder(
					serviceFactory, context, adSize,
					adUnitId, responseHolder, 1 ).createService( context, false );
			// With the Context constructor, pageIndex keeps the int default of 0 unless the caller
			// assigns it.
			zzbad appSettings = new zzbad( pageIndex );
			// When createService returns null, no callback is set and no request is sent, so
			// neither listener is called.
			if ( adService != null )
			{
				adService.setAppSettings( appSettings );
				adService.setAdCallback( new AdCallbackWrapper( callBack, adUnitId ) );
				adService.loadRequest( requestFactory.build( context, requestConfig ) );
			}
		}
		catch ( RemoteException e )
		{
			// A remote failure is only logged, and the event listener gets no failure call for it.
			AdLogger.warn( "#007 Could not call remote method.", e );
		}
	}


	@Override
	public void destroy()
	{
		this.eventListener = null;
		this.loadListener = null;
	}


	@Override
	public void draw( Canvas canvas )
	{
	}


	public InterstitialAdLoader( Context context )
	{
		super( context );
	}
}

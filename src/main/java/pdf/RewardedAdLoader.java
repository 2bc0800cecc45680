/*
 * Loads a native ad for the placement in matrix through a new AdLoaderManager and hands the loaded
 * ad, wrapped in an AdWrapper, to the AdShowController in loadListener. The caller must set matrix
 * to an AdPlacement before either loadAd or destroy reads it.
 */
package pdf;

import android.content.Context;
import android.graphics.Canvas;

import java.util.Collections;
import java.util.Objects;

import app.ads.AdLoaderManager;
import app.ads2.AdPlacement;
import app.overlay2.AdShowController;
import unifiedwrap.AdWrapper;
import adevents.AdEventListener;
import adview.UnifiedAdLoadedListener;
import adview.UnifiedNativeAd;

public class RewardedAdLoader extends PdfTouchHandler
{

	public AdLoaderManager adLoader;


	@Override
	public void destroy()
	{
		Objects.toString( ( (AdPlacement) this.matrix ).network );
		this.eventListener = null;
		this.loadListener = null;
		// Clears the manager's listener references before destroying it, so the manager no longer
		// points at this loader's listeners.
		if ( this.adLoader != null )
		{
			this.adLoader.adListener = null;
			this.adLoader.adLoadedListener = null;
			this.adLoader.destroy();
		}
	}


	@Override
	public void loadAd()
	{
		// Destroys the earlier manager first, so a repeat call to loadAd replaces the manager
		// instead of adding a second one.
		if ( this.adLoader != null )
		{
			this.adLoader.destroy();
		}
		this.adLoader = new AdLoaderManager( (Context) this.context );
		AdPlacement mNetwork = (AdPlacement) this.matrix;
		Objects.requireNonNull( adLoader );
		adLoader.adUnits = Collections.singletonList( mNetwork );
		// The event listener is copied at this point, so a later setEventListener does not reach
		// this manager; destroy clears the copy directly.
		adLoader.adListener = (AdEventListener) this.eventListener;
		adLoader.adLoadedListener = new UnifiedAdLoadedListener()
		{
			@Override
			public void bindView( UnifiedNativeAd unifiedNativeAd )
			{
				Objects.toString( ( (AdPlacement) RewardedAdLoader.this.matrix ).network );
				String mNetwork = ( (AdPlacement) RewardedAdLoader.this.matrix ).placementId;
				// Read when the ad arrives, so after destroy this is null and the ad is not
				// attached.
				AdShowController loadListener = (AdShowController) RewardedAdLoader.this.loadListener;
				if ( loadListener != null )
				{
					loadListener.attach( new AdWrapper( unifiedNativeAd ) );
				}
			}


		};
		adLoader.adHolder.start();
	}


	@Override
	public void draw( Canvas canvas )
	{
	}


	public RewardedAdLoader( Context context )
	{
		super( context );
	}
}

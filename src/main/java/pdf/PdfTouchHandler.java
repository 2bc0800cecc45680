/*
 * Turns touch events on a PDFView into callbacks in page coordinates for drawing tools, and also
 * serves as the base for ad loaders built with the Context constructor. The first down event picks
 * the page under the finger and keeps it in pageIndex. Move and up events are then mapped onto
 * that same page and passed to onMove and onUp, which subclasses override. The fields are typed
 * Object because tools and ad loaders keep different kinds of values in them.
 */
package pdf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Pair;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.PDFView;

import style.CommentToolStyle;
import pdfdoc.PdfDocumentHolder;
import pdfutils.PdfCoordinates;
import adevents.AdEventListener;
import app.adrequest.AdLoader;

public abstract class PdfTouchHandler implements AdLoader
{
	public final Object context;
	public Object loadListener;
	public Object eventListener;
	public int pageIndex;
	// A Matrix for PDF tools, the ad placement for ad loaders
	public Object matrix;


	public PdfTouchHandler( Context context )
	{
		this.context = context;
	}


	/**
	 * A pageIndex of -1 means no page has been chosen yet; onTouchEvent later casts the stored
	 * view back to PDFView.
	 */
	public PdfTouchHandler( PDFView pdfView, CommentToolStyle toolStyle, PdfDocumentHolder pdf )
	{
		this.matrix = new Matrix();
		this.pageIndex = -1;
		this.context = pdfView;
		this.loadListener = toolStyle;
		this.eventListener = pdf;
	}


	@Override
	public void setEventListener( AdEventListener adEventListener )
	{
		this.eventListener = adEventListener;
	}


	public void reset2()
	{
	}


	/** Touch tools load no ads; the ad loaders override this. */
	@Override
	public void loadAd()
	{
	}


	public boolean onTouchEvent( MotionEvent motionEvent )
	{
		PointF pf = new PointF( motionEvent.getX(), motionEvent.getY() );
		switch ( motionEvent.getAction() )
		{
		case android.view.MotionEvent.ACTION_CANCEL:
		case android.view.MotionEvent.ACTION_UP:

			// Without a page chosen by an earlier down event there is no page to map the point
			// onto, so the event is refused.
			if ( this.pageIndex < 0 )
				return false;

			pf = PdfCoordinates.viewToPagePoint( (PDFView)this.context, this.pageIndex, pf );
			return onUp( this.pageIndex, pf );

		case android.view.MotionEvent.ACTION_DOWN:

			return onActionDown( motionEvent );

		case android.view.MotionEvent.ACTION_MOVE:

			if ( this.pageIndex < 0 )
				return false;

			pf = PdfCoordinates.viewToPagePoint( (PDFView)this.context, this.pageIndex, pf );
			return onMove( this.pageIndex, pf );

		default:

			// Once a page is set, other actions are reported as handled without any callback.
			if ( this.pageIndex < 0 )
				return false;
		}
		return true;
	}


	public boolean onActionDown( MotionEvent motionEvent )
	{
		PointF pf = new PointF( motionEvent.getX(), motionEvent.getY() );
		int pageIndex2 = this.pageIndex;
		// Example: with pageIndex at -1, a down over page 2 returns (2, point on page 2), stores
		// 2, and later moves map onto page 2 even when the finger crosses page 3; a negative page
		// means the touch missed every page.
		if ( pageIndex2 == -1 )
		{
			Pair<Integer, PointF> p = PdfCoordinates.getPageAndPoint( (PDFView)this.context, pf );
			if ( p.first < 0 )
				return false;

			pageIndex2 = this.pageIndex = p.first;
			pf = p.second;
		}
		else
		{
			pf = PdfCoordinates.viewToPagePoint( (PDFView)this.context, pageIndex2, pf );
		}
		return onDown( pageIndex2, pf );
	}


	/**
	 * Each hook gets page coordinates, and the default false tells the caller of onTouchEvent that
	 * the event was not consumed.
	 */
	public boolean onDown( int pageIndex, PointF point )
	{
		return false;
	}


	public boolean onMove( int pageIndex, PointF point )
	{
		return false;
	}


	public boolean onUp( int pageIndex, PointF point )
	{
		return false;
	}


	public boolean onPress( int pageIndex, PointF point )
	{
		return false;
	}


	public abstract void draw( Canvas canvas );

}

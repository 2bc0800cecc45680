package permission;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.MotionEvent;

import androidx.activity.ComponentActivity;

import com.github.barteksc.pdfviewer.PDFView;

import markup.MarkupAction;
import markup.PdfViewListener;


import render.PdfCanvasParams;

/**
 * Base for both page tools and permission requests. host and callback are typed Object, and
 * subclasses cast them to whatever the chosen constructor stored.
 */
public abstract class PermissionHandler {
    public final Object host;
    /**
     * Not final, because permission subclasses set it to null after onGranted so the grant fires
     * once.
     */
    public Object callback;

    public PermissionHandler(PDFView host, PdfViewListener callback){
        this.host = host;
        this.callback = callback;
    }

    public PermissionHandler(ComponentActivity host, PermissionCallback callback){
        this.host = host;
        this.callback = callback;
    }
    public abstract void onPageEvent(MarkupAction event);

    public abstract void draw(Canvas canvas, PdfCanvasParams pageDrawParams);

    public abstract void onSizeChanged(int width, int height, int pageNo);

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract boolean hasPermission();

    public abstract void request();

    public abstract void release();

    public void restartActivity() {
        Intent intent = new Intent((ComponentActivity) host, ((ComponentActivity)host).getClass());
        // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT. An existing instance of the host activity is
        // brought forward rather than stacked again.
        intent.addFlags(131072);
        ((ComponentActivity)host).startActivity(intent);
    }

}

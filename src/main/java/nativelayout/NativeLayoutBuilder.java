package nativelayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.spdfreader.pdfviewer.R;

/**
 * Builds the native ad layout of a style: 3 is the large card with media, any other the small row.
 */
public class NativeLayoutBuilder {
    public final Context context;
    public final int style;

    public NativeLayoutBuilder(Context context, int style) {
        this.context = context;
        this.style = style;
    }

    public View build() {
        int layout = style == 3 ? R.layout.ad_native_large : R.layout.native_home_linear_item;
        return LayoutInflater.from(context).inflate(layout, null, false);
    }
}

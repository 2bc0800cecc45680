/*
 * Lazy initializer for the dialog's yellow page color: invoke reads the pdf_view_yellow_page_color
 * resource through the stored context and returns it boxed as an Integer.
 */
package com.example.pdf.viewer.screen.reader.dialog;

import android.content.Context;

import com.spdfreader.pdfviewer.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class YellowColor extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        return this.context.getResources().getColor(R.color.pdf_view_yellow_page_color);
    }

    public YellowColor(Context context) {
        super(0);
        this.context = context;
    }
}

// Stand-in for the PDF view library's tap listener: told of a single tap that no tool took.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}

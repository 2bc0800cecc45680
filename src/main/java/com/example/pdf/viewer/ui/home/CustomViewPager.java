/*
 * A ViewPager whose swipe paging can be switched off, and it is on by default. When it is off,
 * both touch hooks return false, so the pager neither intercepts touches from its children nor
 * consumes them itself.
 */
package com.example.pdf.viewer.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class CustomViewPager extends ViewPager {

    private boolean enabledSwipe;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        enabledSwipe = true;
    }

    public boolean getEnabledSwipe() {
        return enabledSwipe;
    }

    public void setEnabledSwipe(boolean enable) {
        enabledSwipe = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves the whole gesture to the child views.
        if (enabledSwipe) {
            return super.onInterceptTouchEvent(event);
        } else return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enabledSwipe) {
            return super.onTouchEvent(event);
        } else
            return false;
    }
}

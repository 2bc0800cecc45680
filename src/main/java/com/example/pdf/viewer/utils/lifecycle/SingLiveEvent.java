/*
 * LiveData that delivers each set value at most once. setValue raises a pending flag, and every
 * observer is wrapped so that it runs only if it atomically clears that flag. With several
 * observers, only the first to run receives the value. An observer that registers after delivery,
 * such as after a configuration change, gets nothing replayed because the flag is already cleared.
 */
package com.example.pdf.viewer.utils.lifecycle;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    private static final String TAG = "SingleLiveEvent";

    @Override
    @MainThread
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.d(TAG,
                    "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, it -> {
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(it);
            }
        });
    }

    @Override
    @MainThread
    public void setValue(T t) {
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    public void call() {
        setValue(null);
    }

    public static final SingLiveEvent.Companion Companion
            = new SingLiveEvent.Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}

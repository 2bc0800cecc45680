package com.example.pdf.viewer.screen.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.example.pdf.viewer.utils.lifecycle.SingLiveEvent;

/*
 * @desc: Main view model.
 */
public final class MainViewModel extends ViewModel {
    /**
     * Only true is ever set. Exposing this as LiveData keeps callers from writing to it.
     */
    private final SingLiveEvent<Boolean> _openBrowserTab = new SingLiveEvent();

    /**
     * Open the browser tab LiveData.
     */
    public final LiveData<Boolean> getOpenBrowserTab() {
        return _openBrowserTab;
    }

    /**
     * Sets openBrowserTab and triggers observers.
     */
    public final void openBrowserTab() {
        // Can only be called on the main thread, because LiveData.setValue requires it.
        _openBrowserTab.setValue(true);
    }
}

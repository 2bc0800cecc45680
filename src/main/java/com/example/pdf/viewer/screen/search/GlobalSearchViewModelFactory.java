/*
 * Creates the search screen's SearchViewModel from a CloudDownloadService and the BaseApplication,
 * both null-checked and held from construction. SearchFragment builds this factory lazily, only
 * when its view model is first needed, and each create call makes a fresh SearchViewModel.
 */
package com.example.pdf.viewer.screen.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cloud.CloudDownloadService;

import com.example.pdf.viewer.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalSearchViewModelFactory implements ViewModelProvider.Factory{
    private final CloudDownloadService cloudManager;
    private final BaseApplication application;

    public GlobalSearchViewModelFactory(CloudDownloadService cloudManager, BaseApplication application) {
        Intrinsics.checkNotNullParameter(cloudManager, "cloudManager");
        Intrinsics.checkNotNullParameter(application, "application");
        this.cloudManager = cloudManager;
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // True for SearchViewModel or any supertype of it; every other requested class ends in
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            return (T) new SearchViewModel(cloudManager, application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}

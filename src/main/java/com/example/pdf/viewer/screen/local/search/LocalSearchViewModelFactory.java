/*
 * Builds the search screen's view model with the application object; the fragment's lazy
 * view-model delegate asks it for an instance when the view model is first read.
 */
package com.example.pdf.viewer.screen.local.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.pdf.viewer.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class LocalSearchViewModelFactory implements ViewModelProvider.Factory {
    private final BaseApplication application;

    public LocalSearchViewModelFactory(BaseApplication application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom accepts LocalSearchViewModel or any supertype of it, such as ViewModel;
        // any other requested class throws.
        if (modelClass.isAssignableFrom(LocalSearchViewModel.class)) {
            return (T) new LocalSearchViewModel(application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}

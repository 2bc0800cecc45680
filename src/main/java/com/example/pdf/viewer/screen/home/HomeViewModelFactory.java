/*
 * Builds HomeViewModel instances bound to the application object, for use with ViewModelProvider.
 */
package com.example.pdf.viewer.screen.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.pdf.viewer.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModelFactory implements ViewModelProvider.Factory {

    private final BaseApplication application;

    public HomeViewModelFactory(BaseApplication application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts supertypes such as ViewModel itself; a subclass of
        // HomeViewModel or any unrelated class reaches the exception.
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}

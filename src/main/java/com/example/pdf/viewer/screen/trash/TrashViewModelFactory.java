/*
 * Creates TrashViewModel instances for ViewModelProvider, giving each one the application passed
 * at construction. A request for any class the check does not accept throws instead.
 */
package com.example.pdf.viewer.screen.trash;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.pdf.viewer.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class TrashViewModelFactory implements ViewModelProvider.Factory {

    private final BaseApplication application;


    public TrashViewModelFactory(BaseApplication application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;

    }


    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom accepts TrashViewModel or any supertype such as ViewModel. A subclass
        // or an unrelated class throws.
        if (!modelClass.isAssignableFrom(TrashViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new TrashViewModel(this.application);
    }
}

/*
 * Creates AllFileViewModel for a ViewModelProvider and passes along the HomeViewModel received at
 * construction, because that view model has no no-argument constructor.
 */
package com.example.pdf.viewer.screen.home.device;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.pdf.viewer.screen.home.HomeViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AllFileViewModelFactory implements ViewModelProvider.Factory {
    private final HomeViewModel homeViewModel;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");

        // Passes when the requested class is AllFileViewModel or one of its supertypes, such as
        // ViewModel itself; any other class throws.
        if (modelClass.isAssignableFrom(AllFileViewModel.class)){
            return (T) new AllFileViewModel(this.homeViewModel);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    public AllFileViewModelFactory(HomeViewModel homeViewModel) {
        Intrinsics.checkNotNullParameter(homeViewModel, "homeViewModel");
        this.homeViewModel = homeViewModel;
    }
}

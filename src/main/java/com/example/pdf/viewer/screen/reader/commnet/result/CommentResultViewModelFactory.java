/*
 * Builds CommentResultViewModel instances for a ViewModelProvider, passing along the application
 * and the id of the PDF whose comments are shown; both are fixed when the factory is constructed.
 */
package com.example.pdf.viewer.screen.reader.commnet.result;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.pdf.viewer.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class CommentResultViewModelFactory implements ViewModelProvider.Factory {
    private final BaseApplication application;
    /**
     * Passed unchanged to every CommentResultViewModel this factory creates; no range is checked
     * here.
     */
    private final long pdfId;

    public CommentResultViewModelFactory(BaseApplication application, long pdfId) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        this.pdfId = pdfId;
    }

    @Override // androidx.lifecycle.ViewModelProvider$Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(CommentResultViewModel.class)) {
            return (T) new CommentResultViewModel(application, pdfId);
        }
        // A request for an unrelated ViewModel class fails with IllegalArgumentException instead
        // of returning null.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}

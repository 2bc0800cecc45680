/*
 * Builds a DetailPdfViewModel for a single PDF, passing in the application, the PDF id and an
 * optional password.
 */
package com.example.pdf.viewer.screen.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.pdf.viewer.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class DetailPdfViewModelFactory implements ViewModelProvider.Factory {
    private final BaseApplication application;
    private final long pdfId;
    /**
     * Not null-checked, so it may be null, unlike the application.
     */
    private final String password;

    public DetailPdfViewModelFactory(BaseApplication baseApplication, long pdfId, String password) {
        Intrinsics.checkNotNullParameter(baseApplication, "application");
        this.application = baseApplication;
        this.pdfId = pdfId;
        this.password = password;
    }

    /**
     * Any requested class that DetailPdfViewModel can be assigned to, such as ViewModel itself,
     * gets a new DetailPdfViewModel. Any other class throws IllegalArgumentException.
     */
    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(DetailPdfViewModel.class)) {
            return (T) new DetailPdfViewModel(this.application, this.pdfId, this.password);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}

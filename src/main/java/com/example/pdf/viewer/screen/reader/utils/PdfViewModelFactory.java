/*
 * Creates a PdfViewModel that is built with the application object, for use with
 * ViewModelProvider.
 */
package com.example.pdf.viewer.screen.reader.utils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.pdf.viewer.BaseApplication;
import com.example.pdf.viewer.screen.reader.viewmodel.PdfViewModel;

public final class PdfViewModelFactory
        implements ViewModelProvider.Factory {

    private final BaseApplication application;

    public PdfViewModelFactory(BaseApplication application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true for PdfViewModel and for its supertypes, so a request for
        // ViewModel itself also gets a PdfViewModel; any other class throws.
        if (modelClass.isAssignableFrom(PdfViewModel.class)) {
            return (T) new PdfViewModel(application);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}

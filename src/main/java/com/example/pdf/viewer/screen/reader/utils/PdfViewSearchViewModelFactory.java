/*
 * Creates a PdfViewSearchViewModel built around the PdfViewModel handed to this factory, for use
 * with ViewModelProvider.
 */
package com.example.pdf.viewer.screen.reader.utils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.pdf.viewer.screen.reader.viewmodel.PdfViewModel;
import com.example.pdf.viewer.screen.reader.viewmodel.PdfViewSearchViewModel;

public final class PdfViewSearchViewModelFactory
        implements ViewModelProvider.Factory {

    private final com.example.pdf.viewer.screen.reader.viewmodel.PdfViewModel viewModel;

    public PdfViewSearchViewModelFactory(
            com.example.pdf.viewer.screen.reader.viewmodel.PdfViewModel viewModel
    ) {
        this.viewModel = viewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // As in PdfViewModelFactory, a request for PdfViewSearchViewModel or any of its supertypes
        // succeeds; every other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(PdfViewSearchViewModel.class)) {
            return (T) new PdfViewSearchViewModel(viewModel);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}

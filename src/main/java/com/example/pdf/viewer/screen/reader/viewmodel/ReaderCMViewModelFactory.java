/*
 * Supplies the ViewModelProvider with a ReaderCMViewModel built from the PdfViewModel and
 * CommentDao given at construction. Both are null-checked once, and each create call passes the
 * same pair to a new model.
 */
package com.example.pdf.viewer.screen.reader.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.db.CommentDao;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderCMViewModelFactory implements ViewModelProvider.Factory{
    private final PdfViewModel viewModel;
    private final CommentDao commentDao;

    public ReaderCMViewModelFactory(PdfViewModel viewModel, CommentDao commentDao) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(commentDao, "commentDao");
        this.viewModel = viewModel;
        this.commentDao = commentDao;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Passes when modelClass is ReaderCMViewModel or one of its supertypes, so asking for
        // ViewModel itself also yields a ReaderCMViewModel; any other class throws.
        if (modelClass.isAssignableFrom(ReaderCMViewModel.class)) {
            return (T) new ReaderCMViewModel(viewModel, commentDao);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}

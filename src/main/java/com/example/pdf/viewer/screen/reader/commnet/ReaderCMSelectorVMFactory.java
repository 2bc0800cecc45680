/*
 * Builds ViewModels for the reader's comment selector. A ViewModelProvider asks create for a
 * class, and only a class to which ReaderCMSelectorVM can be assigned gets a new
 * ReaderCMSelectorVM, wired to the CommentDao held since construction.
 */
package com.example.pdf.viewer.screen.reader.commnet;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.db.CommentDao;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderCMSelectorVMFactory implements ViewModelProvider.Factory {
    private final CommentDao commentDao;

    public ReaderCMSelectorVMFactory(CommentDao commentDao) {
        Intrinsics.checkNotNullParameter(commentDao, "commentDao");
        this.commentDao = commentDao;
    }

    @Override // androidx.lifecycle.ViewModelProvider$Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(ReaderCMSelectorVM.class)) {
            return (T) new ReaderCMSelectorVM(commentDao);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}

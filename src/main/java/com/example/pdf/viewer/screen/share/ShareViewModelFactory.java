/*
 * Builds the share screen's ViewModel for ViewModelProvider, passing the application and numeric
 * id given at construction. Both values are kept and exposed through getters.
 */
package com.example.pdf.viewer.screen.share;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.pdf.viewer.BaseApplication;

public final class ShareViewModelFactory implements ViewModelProvider.Factory {
    private final BaseApplication application;
    private final long id;

    public ShareViewModelFactory(BaseApplication application, long id) {
        this.application = application;
        this.id = id;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Any class that ShareViewModel can be assigned to passes, so asking for plain ViewModel
        // also yields a ShareViewModel; unrelated classes throw.
        if (!modelClass.isAssignableFrom(ShareViewModel.class)) {
            throw new IllegalStateException("Unknown ViewModel Class ");
        }
        return (T) new ShareViewModel(application, this.id);
    }

    public final BaseApplication getApplication() {
        return application;
    }

    public final long getId() {
        return id;
    }
}

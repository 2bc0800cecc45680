/*
 * Lets ViewModelProvider build an AddTagViewModel that needs the application and a file path,
 * which the default no-argument factory cannot supply.
 */
package com.example.pdf.viewer.screen.home.tag.addtag;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.pdf.viewer.BaseApplication;

public final class AddTagViewModelFactory implements ViewModelProvider.Factory {
    private final BaseApplication application;
    private final String path;

    public AddTagViewModelFactory(BaseApplication application, String path) {
        this.application = application;
        this.path = path;
    }

    @Override  // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check passes for AddTagViewModel itself or any of its supertypes such as ViewModel;
        // every other class makes create throw.
        if (modelClass.isAssignableFrom(AddTagViewModel.class)) {
            return (T) new AddTagViewModel(this.application, this.path);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}

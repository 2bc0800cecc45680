/*
 * Builds CloudSearchViewModel with the application, account email and cloud provider it needs,
 * which a no-argument factory cannot supply; any other requested class is rejected with
 * IllegalArgumentException.
 */
package com.example.pdf.viewer.screen.cloud.search;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cloud2.CloudProvider;

import com.example.pdf.viewer.BaseApplication;

public final class CloudSearchViewModelFactory implements ViewModelProvider.Factory {
    private final BaseApplication application;
    private final String email;
    private final CloudProvider cloud;

    public CloudSearchViewModelFactory(BaseApplication application, String email, CloudProvider cloud) {
        super();
        this.application = application;
        this.email = email;
        this.cloud = cloud;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The test is isAssignableFrom, so a request for CloudSearchViewModel or any supertype of
        // it gets this view model.
        if (modelClass.isAssignableFrom(CloudSearchViewModel.class)) {
            return (T) new CloudSearchViewModel(this.application, this.email, this.cloud);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}

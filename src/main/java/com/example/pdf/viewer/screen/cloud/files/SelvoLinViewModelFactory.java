/*
 * Builds the view model for a cloud file screen. It holds the account email, the cloud provider,
 * the cloud id and the application until a ViewModelProvider asks for an instance. cloudId is the
 * only argument not null-checked, so it may be null.
 */
package com.example.pdf.viewer.screen.cloud.files;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cloud2.CloudProvider;

import com.example.pdf.viewer.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class SelvoLinViewModelFactory implements ViewModelProvider.Factory {
    private final BaseApplication application;
    private final CloudProvider cloud;
    private final String cloudId;
    private final String email;

    public SelvoLinViewModelFactory(String email, CloudProvider cloud, String cloudId, BaseApplication application) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(cloud, "cloud");
        Intrinsics.checkNotNullParameter(application, "application");
        this.email = email;
        this.cloud = cloud;
        this.cloudId = cloudId;
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom serves a request for SelvoLinViewModel or any of its supertypes. Any
        // other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(SelvoLinViewModel.class)) {
            return (T) new SelvoLinViewModel(this.email, this.cloud, this.cloudId, this.application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}

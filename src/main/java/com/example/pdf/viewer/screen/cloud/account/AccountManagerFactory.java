/*
 * Builds the account-list view model for a single cloud provider, handing it the download service
 * and provider given to the factory's constructor. The fragment creates it lazily through its view
 * model lazy.
 */
package com.example.pdf.viewer.screen.cloud.account;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cloud.CloudDownloadService;
import app.cloud2.CloudProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AccountManagerFactory implements ViewModelProvider.Factory {
    private final CloudDownloadService cloudManager;
    private final CloudProvider cloud;

    public AccountManagerFactory(CloudDownloadService cloudManager, CloudProvider cloud) {
        Intrinsics.checkNotNullParameter(cloudManager, "cloudManager");
        Intrinsics.checkNotNullParameter(cloud, "cloud");
        this.cloudManager = cloudManager;
        this.cloud = cloud;
    }


    /**
     * Uses isAssignableFrom, so a request for AccountManagerViewModel or any supertype of it gets
     * a new AccountManagerViewModel. Every other class throws IllegalArgumentException. Each call
     * builds a fresh instance, and the view model store decides whether to reuse one.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(AccountManagerViewModel.class))
            return (T)(new AccountManagerViewModel(cloudManager, cloud));
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}

/*
 * Creates BrowserViewModel instances that all share the one cloud manager given to the factory.
 * Any unrelated requested class is rejected with IllegalArgumentException.
 */
package com.example.pdf.viewer.screen.browser;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cloud.CloudDownloadService;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BrowserViewModelFactory implements ViewModelProvider.Factory {
   @NotNull
   private final CloudDownloadService cloudManager;

   public BrowserViewModelFactory(@NotNull CloudDownloadService cloudManager) {
      Intrinsics.checkNotNullParameter(cloudManager, "cloudManager");
      this.cloudManager = cloudManager;
   }

   @NotNull
   @Override
   public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      // isAssignableFrom also accepts supertypes, so a request for ViewModel itself gets a
      // BrowserViewModel; the unchecked cast relies on that.
      if (modelClass.isAssignableFrom(BrowserViewModel.class)) {
         return (T) new BrowserViewModel(this.cloudManager);
      } else {
         throw new IllegalArgumentException("Unknown ViewModel class");
      }
   }
}

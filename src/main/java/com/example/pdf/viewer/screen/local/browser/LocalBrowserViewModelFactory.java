/*
 * Builds a LocalBrowserViewModel from the repository and folder path fixed at construction.
 */
package com.example.pdf.viewer.screen.local.browser;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.pdf.scan.LocalFileRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

public final class LocalBrowserViewModelFactory implements ViewModelProvider.Factory {

  private final LocalFileRepositoryImpl localFileRepositoryImpl;

  private final String path;

  /**
   * Both arguments are required; a null one throws here at once rather than later in create.
   */
  public LocalBrowserViewModelFactory(LocalFileRepositoryImpl localFileRepositoryImpl, String path) {
    Intrinsics.checkNotNullParameter(localFileRepositoryImpl, "localFileRepositoryImpl");
    Intrinsics.checkNotNullParameter(path, "path");
    this.localFileRepositoryImpl = localFileRepositoryImpl;
    this.path = path;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    if (modelClass.isAssignableFrom(LocalBrowserViewModel.class)) {
      return (T) new LocalBrowserViewModel(this.localFileRepositoryImpl, this.path);
    } else {
      throw new IllegalArgumentException("Unknown ViewModel class");
    }
  }
}

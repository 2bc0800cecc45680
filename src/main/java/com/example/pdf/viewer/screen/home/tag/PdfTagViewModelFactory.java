/*
 * Builds PdfTagViewModel for a view model lazy, handing it the application passed in.
 */
package com.example.pdf.viewer.screen.home.tag;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.example.pdf.viewer.BaseApplication;

public final class PdfTagViewModelFactory implements ViewModelProvider.Factory {
  private final BaseApplication application;

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // isAssignableFrom passes for PdfTagViewModel or any supertype, so asking for ViewModel also
    // yields a PdfTagViewModel; anything else throws.
    if (modelClass.isAssignableFrom(PdfTagViewModel.class)) {
      return (T) new PdfTagViewModel(this.application);
    } else {
      throw new IllegalArgumentException("Unknown ViewModel class");
    }
  }

  public PdfTagViewModelFactory(BaseApplication application) {
    this.application = application;
  }
}

/*
 * Property reference to DetailPdfFragment's viewModel getter, bound to the given owner and
 * identified by name and getter signature.
 */
package com.example.pdf.viewer.screen.detail;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class DetailPdfFragment$ViewModelPropertyRef extends PropertyReference0Impl {
    public DetailPdfFragment$ViewModelPropertyRef(Object owner) {
        super(owner, DetailPdfFragment.class, "viewModel", "getViewModel()Lcom/example/pdf/viewer/screen/detail/DetailPdfViewModel;", 0);
    }
}

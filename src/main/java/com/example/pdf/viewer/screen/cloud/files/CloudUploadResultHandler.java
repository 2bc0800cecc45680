/*
 * Acts on the Boolean outcome of an upload for the given fragment. On true it shows the success
 * message and navigates up, leaving the screen. On false it shows the failure message and stays.
 * It is a one-argument Kotlin function object that always returns Unit, so it can be passed
 * wherever a (Boolean) -> Unit is expected.
 */
package com.example.pdf.viewer.screen.cloud.files;

import android.content.Context;

import androidx.navigation.fragment.FragmentKt;

import com.spdfreader.pdfviewer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CloudUploadResultHandler extends Lambda implements Function1 {
    public final SelvoLinFragment fragment;

    public CloudUploadResultHandler(SelvoLinFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Context requireContext;
        // The argument is cast straight to Boolean, so any other type fails with a
        // ClassCastException.
        if (((Boolean) obj).booleanValue()) {
            SelvoLinFragment selvoLinFragment = this.fragment;
            requireContext = selvoLinFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            selvoLinFragment.showMessage(requireContext, R.string.upload_success);
            FragmentKt.findNavController(this.fragment).navigateUp();
        } else {
            SelvoLinFragment selvoLinFragment = this.fragment;
            requireContext = selvoLinFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            selvoLinFragment.showMessage(requireContext, R.string.upload_failed);
        }
        return Unit.INSTANCE;
    }
}

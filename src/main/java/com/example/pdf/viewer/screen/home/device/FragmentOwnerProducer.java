/*
 * Returns the fragment it was given as the store owner for ViewModelStoreProducer, so view models
 * created through that pair are scoped to the fragment rather than its activity.
 */
package com.example.pdf.viewer.screen.home.device;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}

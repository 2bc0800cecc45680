/*
 * Maps a list to whether it has no elements, which gives AllFileViewModel its empty value.
 */
package com.example.pdf.viewer.screen.home.device;

import androidx.arch.core.util.Function;

import java.util.List;

public final class EmptyMapper<I, O> implements Function {
    @Override
    public final Object apply(Object files) {
        return ((List) files).isEmpty();
    }
}

/*
 * Maps a list to its element count; AllFileViewModel uses it for totalFiles.
 */
package com.example.pdf.viewer.screen.home.device;

import androidx.arch.core.util.Function;

import java.util.List;

public final class CountMapper<I, O> implements Function {
    @Override
    public final Object apply(Object files) {
        return ((List) files).size();
    }
}

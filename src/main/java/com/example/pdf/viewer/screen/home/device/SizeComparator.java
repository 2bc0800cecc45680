package com.example.pdf.viewer.screen.home.device;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import model.FileHandle;

import app.util.AppUtilsKt;

/**
 * Orders files ascending by the length read through the helper, smallest first; AllFileViewModel
 * uses it for BY_SIZE.
 */
public final class SizeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(AppUtilsKt.getFileLength((FileHandle) a), AppUtilsKt.getFileLength((FileHandle) b));
    }
}

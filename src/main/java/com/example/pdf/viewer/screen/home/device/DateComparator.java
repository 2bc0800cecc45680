/*
 * Orders files ascending by the last-modified value read through the helper; AllFileViewModel uses
 * it for BY_DATE.
 */
package com.example.pdf.viewer.screen.home.device;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import model.FileHandle;

import app.util.AppUtilsKt;

public final class DateComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(AppUtilsKt.getFileLastModified((FileHandle) a), AppUtilsKt.getFileLastModified((FileHandle) b));
    }
}

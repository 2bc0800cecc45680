package com.example.pdf.viewer.screen.home.device;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import model.FileHandle;

import app.util.AppUtilsKt;

/**
 * Compares the value from getFileExtension, not the whole name, ignoring case. Ties keep their
 * order because the sort is stable.
 */
public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        String extension = AppUtilsKt.getFileExtension((FileHandle) a);
        // Locale.ROOT makes case folding the same on every device locale, so no locale-specific
        // letter mappings apply.
        Locale locale = Locale.ROOT;
        String lowered = extension.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowered, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String first = lowered;
        lowered = AppUtilsKt.getFileExtension((FileHandle) b).toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowered, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return ComparisonsKt.compareValues(first, lowered);
    }
}

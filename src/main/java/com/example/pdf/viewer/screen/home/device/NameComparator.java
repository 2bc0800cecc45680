/*
 * Supplies the BY_NAME ordering in AllFileViewModel, ascending by each file's lowercased base
 * name.
 */
package com.example.pdf.viewer.screen.home.device;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import model.FileHandle;

import app.util.AppUtilsKt;

/**
 * Compares the names without their extensions, ignoring case. Ties keep their
 * order because the sort is stable.
 */
public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        String name = AppUtilsKt.getFileNameWithoutExtension((FileHandle) a);
        // Locale.ROOT keeps lowercasing the same on every device; under a Turkish locale, for
        // example, "I" would become a dotless "ı" and change the order.
        Locale locale = Locale.ROOT;
        String lowered = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowered, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String first = lowered;
        lowered = AppUtilsKt.getFileNameWithoutExtension((FileHandle) b).toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowered, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // Strings compare by code unit, not by number, so "a10" sorts before "a2" because '1' is
        // less than '2'.
        return ComparisonsKt.compareValues(first, lowered);
    }
}

/*
 * Static helpers with no shared state: bounded numeric system-property readers, argument and
 * session checks that throw, derived values for recent PDFs and their bookmarks, icon and dialog
 * helpers for views, and low-level coroutine, byte and character utilities. The int and $default
 * property readers all narrow to getSystemPropLong, which reads through getSystemProp. The
 * RecentPdf helpers combine two sources: the local file at path and the cloud info that
 * hasMetadata checks. isAvailable consults cloud info first, while the size and timestamp helpers
 * consult the local file first.
 */
package app.pdf.data;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.ads.provider.gr0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.cloud2.CloudFile;

import app.dialog2.ConfirmDialog;

import com.spdfreader.pdfviewer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;

import r9.y3_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class PdfUtilsKt {
    /**
     * Narrows getSystemPropLong to int. A parsed value must lie within the int bounds
     * minValue..maxValue, so the cast loses nothing, and an absent property returns the int
     * defaultValue unchanged.
     */
    public static final int getSystemPropInt(String name, int defaultValue, int minValue, int maxValue) {
        return (int) getSystemPropLong(name, defaultValue, minValue, maxValue);
    }

    /**
     * An absent or unreadable property returns defaultValue with no range check. A present value
     * must parse as a long and lie in minValue..maxValue inclusive, otherwise
     * IllegalStateException is thrown. For example, "abc" fails to parse, and "0" with minValue 1
     * fails the range test.
     */
    public static final long getSystemPropLong(String name, long defaultValue, long minValue, long maxValue) {
        String value = getSystemProp(name);
        if (value != null) {
            Long parsed = StringsKt.toLongOrNull(value);
            if (parsed == null) {
                String message = "System property '" + name + "' has unrecognized value '" + value + "'";
                throw new IllegalStateException(message);
            }
            // The parsed value replaces defaultValue, so the single return below serves both the
            // absent case and the present case.
            defaultValue = parsed;
            if (!(minValue <= defaultValue && defaultValue <= maxValue)) {
                StringBuilder builder = new StringBuilder();
                builder.append("System property '");
                builder.append(name);
                builder.append("' should be in range ");
                builder.append(minValue);
                builder.append("..").append(maxValue).append(", but is '");
                String message = builder.append(defaultValue).append('\'').toString();
                throw new IllegalStateException(message);
            }
        }
        return defaultValue;
    }

    public static final String getSystemProp(String name) {
        // Reading the field makes sure its holder class is initialised first.
        int classInit = SystemPropsKt.getAVAILABLE_PROCESSORS();
        String value = null;
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {
            // Property not readable here; report it as absent.
        }
        return value;
    }

    /**
     * Bits of mask mark which arguments take their defaults: bit 4 sets minValue to 1 and bit 8
     * sets maxValue to Integer.MAX_VALUE. So mask 12 checks against 1..Integer.MAX_VALUE, while
     * defaultValue is always passed through as given.
     */
    public static int getSystemPropInt$default(String name, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        return getSystemPropInt(name, defaultValue, (mask & 4) != 0 ? 1 : minValue, (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    /**
     * Same mask rules as the int variant, with Long.MAX_VALUE as the upper default.
     */
    public static long getSystemPropLong$default(String name, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        return getSystemPropLong(name, defaultValue, (mask & 4) != 0 ? 1L : minValue, (mask & 8) != 0 ? Long.MAX_VALUE : maxValue);
    }

    /**
     * A null context throws NullPointerException. When appId is null or empty, y3_2.a(context)
     * supplies the value passed to y3_2.b together with the name google_app_id and the context's
     * resources.
     */
    public static String getGoogleAppId(Context context, String tag, String appId) {
        Objects.requireNonNull(context, "null reference");
        return y3_2.b("google_app_id", context.getResources(), TextUtils.isEmpty(appId) ? y3_2.a(context) : appId);
    }

    /**
     * Scans the parallel arrays only up to the shorter length and returns the value at the first
     * index whose key equals key. A null key matches a null entry, duplicate keys resolve to the
     * earliest one, and no match gives null. For example, key "b" with keys {"a","b"} and values
     * {"1"} stops after index 0 and returns null.
     */
    public static String findMapped(String key, String[] keys, String[] values) {
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            String candidate = keys[i];
            if (key == null && candidate == null || key != null && key.equals(candidate)) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * Throws IllegalStateException when g is true; f plays no part here.
     */
    public static void checkNotFinished(le.j_2 session) {
        if (session.g) {
            throw new IllegalStateException("AdSession is finished");
        }
    }

    /**
     * f is tested before g, so when f is false the "not started" message is reported even if g is
     * also set.
     */
    public static void checkStartedAndNotFinished(le.j_2 session) {
        if (!session.f) {
            throw new IllegalStateException("AdSession is not started");
        }
        if (session.g) {
            throw new IllegalStateException("AdSession is finished");
        }
    }

    public static void checkImpressionOwner(le.j_2 session) {
        gr0 configuration = session.b;
        if (!(le.h_2.NATIVE == (le.h_2) configuration.r)) {
            throw new IllegalStateException("Impression event is not expected from the Native AdSession");
        }
    }

    /**
     * Finds the largest bookmark time in one pass seeded with the first element. An empty bookmark
     * list throws NoSuchElementException instead of returning a default.
     */
    public static final long maxStartTime(RecentWithBookmarks recent) {
        Intrinsics.checkNotNullParameter(recent, "<this>");
        Iterator it = recent.bookmarks.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        long j = ((Bookmark) it.next()).time;
        while (it.hasNext()) {
            j = Math.max(j, ((Bookmark) it.next()).time);
        }
        return j;
    }

    /**
     * Collects each bookmark's page and joins them with "·", with no prefix or suffix. A limit of
     * -1 means no truncation, so the "..." marker is never added; for example, pages 3 and 7 give
     * "3·7".
     */
    public static final String joinNames(RecentWithBookmarks recent) {
        Intrinsics.checkNotNullParameter(recent, "<this>");
        Iterable<Bookmark> list = recent.bookmarks;
        // The list is presized to the collection's size when that is known, and to 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Bookmark bookmark : list) {
            arrayList.add(bookmark.page);
        }
        return CollectionsKt.joinToString(arrayList, "·", "", "", -1, "...", null);
    }

    /**
     * Cloud metadata alone makes the PDF available, even with no local copy. Otherwise the local
     * path must exist, and an empty path gives a File that does not exist.
     */
    public static final boolean isAvailable(RecentPdf pdf) {
        Intrinsics.checkNotNullParameter(pdf, "<this>");
        if (hasMetadata(pdf)) {
            return true;
        }
        return new File(pdf.path).exists();
    }

    /**
     * Uses the local file's timestamp when the path is non-empty and exists. Otherwise it falls
     * back to the cloud info's lastModified when hasMetadata holds, and returns 0 when neither
     * applies.
     */
    public static final long getLastModified(RecentPdf pdf) {
        return (pdf.path.length() > 0) && new File(pdf.path).exists() ? new File(pdf.path).lastModified() : hasMetadata(pdf) ? pdf.cloudInfo.lastModified : 0L;
    }

    /**
     * Same order as getLastModified: local file length first, then the cloud length, then 0.
     */
    public static final long getFileSize(RecentPdf pdf) {
        Intrinsics.checkNotNullParameter(pdf, "<this>");
        if ((pdf.path.length() > 0) && new File(pdf.path).exists()) {
            return new File(pdf.path).length();
        }
        return hasMetadata(pdf) ? pdf.cloudInfo.length : 0L;
    }

    public static final String getBaseName(RecentPdf pdf) {
        Intrinsics.checkNotNullParameter(pdf, "<this>");
        if (pdf.path.length() == 0) {
            return pdf.title;
        }
        // When the last dot sits at or before the last slash, as in "/my.dir/readme", that dot
        // belongs to a directory, so the name runs to the end and gives "readme". A path with no
        // slash starts at index 0.
        int dotIndex = pdf.path.lastIndexOf(".");
        String str = pdf.path;
        // The name runs from after the slash up to the dot, or to the end when the name has no dot.
        // For example, "/docs/a.pdf" gives "a".
        String substring = str.substring(str.lastIndexOf("/") + 1, dotIndex <= str.lastIndexOf("/") ? pdf.path.length() : dotIndex);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        return substring;
    }

    public static final boolean hasMetadata(RecentPdf pdf) {
        Intrinsics.checkNotNullParameter(pdf, "<this>");
        // All three must hold: a non-empty cloud id, a non-null and non-empty account email, and a
        // non-null provider. Local files have no CloudInfo or one with an empty id.
        CloudInfo cloud = pdf.cloudInfo;
        return cloud != null && cloud.cloudId != null && cloud.cloudId.length() > 0 && (cloud.email != null && cloud.email.length() != 0) && cloud.cloud != null;
    }

    /**
     * True only for cloud-backed PDFs whose local path does not exist on disk.
     */
    public static final boolean isMissingFile(RecentPdf pdf) {
        return hasMetadata(pdf) && !new File(pdf.path).exists();
    }

    /**
     * Folders get a grid or list folder icon depending on grid. Files are matched by the text
     * after the last dot, upper-cased with Locale.ROOT so that "Report.Pdf" matches "PDF"
     * regardless of the device locale. A name without a dot yields an empty extension and the
     * generic icon.
     */
    public static final void setFileIcon(ImageView imageView, CloudFile cloudFile, boolean grid) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(cloudFile, "item");
        int i = R.drawable.cloud_file_icon;
        if (cloudFile.isFolder()) {
            // Index 0 holds the grid icon and index 1 the list icon.
            int[] folderIcons = {R.drawable.cloud_folder_grid_icon, R.drawable.cloud_folder_icon};
            i = folderIcons[grid ? 0 : 1];
        } else {
            String fileName = cloudFile.getName();
            Intrinsics.checkNotNullParameter(fileName, "<this>");
            int dotIndex = fileName.lastIndexOf(".");
            String substring = dotIndex != -1 ? fileName.substring(dotIndex + 1) : "";
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            String upperCase = substring.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // JPG, JPEG and PNG share one icon, and DOC and DOCX share another. Anything else,
            // including an empty extension, gets the generic file icon.
            switch (upperCase) {
                case "DOC":
                    i = R.drawable.cloud_doc_icon;
                    break;
                case "JPG":
                    i = R.drawable.cloud_png_icon;
                    break;
                case "PDF":
                    i = R.drawable.cloud_pdf_icon;
                    break;
                case "PNG":
                    i = R.drawable.cloud_png_icon;
                    break;
                case "DOCX":
                    i = R.drawable.cloud_doc_icon;
                    break;
                case "JPEG":
                    i = R.drawable.cloud_png_icon;
                    break;
                default:
                    i = R.drawable.cloud_file_icon;
                    break;
            }
        }
        imageView.setImageResource(i);
    }

    /**
     * A null cancelText is replaced by the localized cancel string, while message and confirmText
     * reach ConfirmDialog as given, possibly null. The listener is stored in onConfirm before
     * show, so the confirm action is in place when the dialog appears.
     */
    public static final void showConfirmDialog(Context context, String title, String message, String cancelText, String confirmText, Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (cancelText == null) {
            cancelText = context.getString(R.string.cancel);
            Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.cancel)");
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(context, title, message, cancelText, confirmText);
        Intrinsics.checkNotNullParameter(listener, "listener");
        confirmDialog.onConfirm = listener;
        confirmDialog.show();
    }

    public static void showConfirmDialog$default(Context context, String title, String message, String cancelText, String confirmText, Function0 listener, int mask) {
        if ((mask & 2) != 0) {
            message = null;
        }
        showConfirmDialog(context, title, message, null, null, listener);
    }

    /**
     * Cuts at the last dot anywhere in the string, so "a.b.pdf" gives "a.b". A string with no dot
     * is returned unchanged.
     */
    public static final String stripExtension(String str) {
        return str.contains(".") ? str.substring(0, str.lastIndexOf(".")) : str;
    }

    /**
     * Builds a coroutine that has not started yet: it will run blockFunction with receiver t and
     * report to continuation. Nothing runs until the returned continuation is resumed.
     */
    public static final <R, T> Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> blockFunction, R t, Continuation<? super T> continuation) {
        Continuation created;
        Intrinsics.checkNotNullParameter(blockFunction, "<this>");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // A block that is a BaseContinuationImpl creates its own continuation. Anything else is wrapped in a
        // two-step state machine.
        if (blockFunction instanceof BaseContinuationImpl) {
            created = ((BaseContinuationImpl) blockFunction).create(t, continuation);
        } else {
            CoroutineContext context = continuation.getContext();
            // The wrapper type depends on whether the context is EmptyCoroutineContext.
            created = context == EmptyCoroutineContext.INSTANCE ? new RestrictedContinuationImpl((Continuation) continuation) {
                // 0 before the first resume, 1 after the block has been invoked, 2 once completed.
                public int label;

                @Override
                public Object invokeSuspend(Object result) {
                    // On the first resume, the block is invoked with t and this wrapper as its
                    // continuation, and its result, possibly the suspension marker, is returned. A
                    // second resume, after the block suspended, passes its result through, and any
                    // later resume throws. throwOnFailure rethrows a failed result in both steps.
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("This coroutine had already completed");
                        }
                        this.label = 2;
                        ResultKt.throwOnFailure(result);
                    } else {
                        this.label = 1;
                        ResultKt.throwOnFailure(result);
                        Function2 function = blockFunction;
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2);
                        result = ((Function2) function).invoke(t, this);
                    }
                    return result;
                }
            } : new ContinuationImpl((Continuation) continuation, context) {
                // Same label steps as the wrapper above.
                public int label;

                @Override
                public Object invokeSuspend(Object result) {
                    // Same state machine as the restricted wrapper, but this one carries the
                    // context taken from completion.
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("This coroutine had already completed");
                        }
                        this.label = 2;
                        ResultKt.throwOnFailure(result);
                    } else {
                        this.label = 1;
                        ResultKt.throwOnFailure(result);
                        Function2 function = blockFunction;
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2);
                        result = ((Function2) function).invoke(t, this);
                    }
                    return result;
                }
            };
        }
        return created;
    }

    /**
     * Splits the byte into its high and low nibbles, each masked to 0..15 after the sign-extending
     * shift. For example, (byte)0xAB is -85: -85 >> 4 is -6, and -6 & 0xf is 10, giving 'a'; -85 &
     * 0xf is 11, giving 'b'; so the result is "ab".
     */
    public static final String byteToHex(byte value) {
        char[] chars = new char[2];
        char[] digits = "0123456789abcdef".toCharArray();
        chars[0] = digits[value >> 4 & 0xf];
        chars[1] = digits[value & 0xf];
        return new String(chars);
    }

    /**
     * Returns the same String instance when it has no A-Z characters. Otherwise it copies once and
     * converts from the first upper-case index onward. Only ASCII letters change, so "ÄBc" becomes
     * "Äbc".
     */
    public static String toLowerCaseAscii(String s) {
        int length = s.length();
        for (int i = 0; i < length; i++) {
            if (isUpperCaseAscii(s.charAt(i))) {
                char[] chars = s.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (isUpperCaseAscii(c)) {
                        // Flipping bit 0x20 turns A-Z into a-z.
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return s;
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Compares byteCount bytes starting at each offset, and byteCount 0 returns true. Offsets are
     * not checked here, so an out-of-range index raises ArrayIndexOutOfBoundsException from the
     * array access.
     */
    public static final boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount sets the sign bit when either is negative. Comparing size -
        // offset with byteCount avoids the overflow that offset + byteCount could cause. For
        // example, size 10, offset 4 and byteCount 7 fail because 6 < 7.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Accepts radix 2 through 36 inclusive and returns it unchanged, so the call can be used
     * inline.
     */
    public static final int checkRadix(int radix) {
        if (!(2 <= radix && radix < 37)) {
            throw new IllegalArgumentException(new StringBuilder("radix ").append(radix).append(" was not in valid range ")
                    .append(new IntRange(2, 36)).toString());
        }
        return radix;
    }

    /**
     * Exact equality returns at once, and without ignoreCase it is the only test. With ignoreCase,
     * the characters match if their upper-case forms are equal or, failing that, if the lower-case
     * forms of those upper-case forms are equal. This catches characters whose upper-case mappings
     * differ but share a lower case.
     */
    public static final boolean charEquals(char first, char second, boolean ignoreCase) {
        boolean equal = true;
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return upperFirst != upperSecond && Character.toLowerCase(upperFirst) != Character.toLowerCase(upperSecond)
                ? false : equal;
    }

    /**
     * A ContinuationImpl returns its continuation wrapped by the context's
     * ContinuationInterceptor, if there is one, so resuming it goes through that interceptor.
     */
    public static final <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl impl;
        // Only ContinuationImpl instances are asked for intercepted(). Any other continuation is returned as
        // it is.
        if (continuation instanceof ContinuationImpl) {
            impl = (ContinuationImpl) continuation;
        } else {
            impl = null;
        }
        return impl != null ? (Continuation<T>) impl.intercepted() : (Continuation<T>) continuation;
    }

    public static final boolean isNightMode(Context context) {
        // 0x30 masks the night-mode bits of uiMode, 32 means night mode is on.
        return (context.getResources().getConfiguration().uiMode & 0x30) == 32;
    }

    /**
     * Only 'A' through 'Z'; accented or other-script capitals return false.
     */
    public static boolean isUpperCaseAscii(char c) {
        return c >= 'A' && c <= 'Z';
    }

    public static final boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}

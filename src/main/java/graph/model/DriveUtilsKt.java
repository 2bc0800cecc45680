/*
 * Gathers separate static helpers: Kotlin Result failure handling, tracing, annotation
 * recolouring, text-field classification, DriveItem conversion, set removal and hashing, and
 * elliptic-curve parameter building and point checks. None of the helpers keeps state of its own;
 * they read only their arguments and static values such as DefaultFactory.instance and
 * DeviceInfo.sdkInt. The curve helpers chain together: getCurveParams picks a parameter set and
 * passes its strings to buildCurveSpec, while validatePoint relies on getCurvePrime for the field
 * modulus.
 */
package graph.model;

import android.content.Context;
import android.graphics.Color;
import android.os.Trace;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import annotation.AnnotationData;
import annotation.DrawComment;
import annotation.HighlightComment;
import annotation.TextData;

import app.ads.provider.CountedCollection;
import app.ads.provider.DeviceInfo;
import app.ads.provider.SampleOutput;
import app.ads.provider.SampleReader;

import app.dialog2.RenameDialog;

import cloud.zalmetro.OneDriveAccount;
import cloud.zalmetro.OneDriveFile;

import factory.DefaultFactory;
import factory.Factory;

import fallback.FallbackFactory;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECField;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import views.ViewText;

public class DriveUtilsKt {
    /**
     * Returns a new DefaultFactory only while DefaultFactory.instance is still null. Once an
     * instance exists, callers get a FallbackFactory(13) instead, so the result type depends on
     * call order.
     */
    public static Factory createDefaultFactory() {
        Factory factory;
        if (DefaultFactory.instance == null) {
            factory = new DefaultFactory();
        } else {
            factory = new FallbackFactory(13);
        }
        return factory;
    }

    public static void beginTrace(String str) {
        // Sections are recorded only at SDK level 18 and above, and below that both calls do
        // nothing. Each beginTrace must be matched by an endTrace on the same thread, because
        // Trace.endSection closes the most recent section opened on that thread.
        if (DeviceInfo.sdkInt >= 18) {
            Trace.beginSection(str);
        }
    }

    public static void endTrace() {
        if (DeviceInfo.sdkInt >= 18) {
            Trace.endSection();
        }
    }

    /**
     * Returns normally for anything that is not a Result.Failure. For a failure it throws the
     * stored exception, and the catch passes it to sneakyThrow so that checked exceptions come out
     * unchanged and unwrapped.
     */
    public static final void throwOnFailure(Object obj) {
        try {
            if (obj instanceof Result.Failure) {
                throw ((Result.Failure) obj).exception;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Wraps the exception in a Result.Failure, the form that throwOnFailure recognises and
     * rethrows.
     */
    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    public static final String toBearerHeader(AuthToken authToken) {
        Intrinsics.checkNotNullParameter(authToken, "<this>");
        // Builds the Authorization value used by GraphApi; for example, an access token abc yields
        // "Bearer abc".
        return Intrinsics.stringPlus("Bearer ", authToken.getAccessToken());
    }

    public static AnnotationData copyWithOverrides(AnnotationData annotation, Integer alpha, Integer color, Float textSize, Float strokeWidth, int mask) {
        int argb;
        // Each set bit in mask drops the matching argument, as with Kotlin default parameters: 1
        // is alpha, 2 is color, 4 is textSize and 8 is strokeWidth. For example, mask 9 keeps only
        // color and textSize.
        if ((mask & 1) != 0) {
            alpha = null;
        }
        if ((mask & 2) != 0) {
            color = null;
        }
        if ((mask & 4) != 0) {
            textSize = null;
        }
        if ((mask & 8) != 0) {
            strokeWidth = null;
        }
        // With neither override, the current colour is reused whole; otherwise alpha and RGB are
        // taken separately, so a colour override's own alpha is discarded. Example: an existing
        // alpha of 255 plus an override color of 0x80FF0000 and no alpha gives alpha 255 and red
        // 255.
        if (alpha == null && color == null) {
            argb = getColor(annotation);
        } else {
            int alphaValue = alpha == null ? Color.alpha(getColor(annotation)) : alpha.intValue();
            int rgb = color == null ? getColor(annotation) : color.intValue();
            argb = Color.argb(alphaValue, Color.red(rgb), Color.green(rgb), Color.blue(rgb));
        }
        // Rebuilds a new object of the same subtype with the new colour. textSize applies only to
        // TextData, and strokeWidth only to DrawComment, where it is truncated to int. Any other
        // subtype becomes a plain AnnotationData with only id, type and page, so its colour is not
        // carried over.
        return annotation instanceof HighlightComment ? new HighlightComment(annotation.id, annotation.type, annotation.pageIndex, "", argb, ((HighlightComment) annotation).rects, ((HighlightComment) annotation).textRange) : annotation instanceof DrawComment ? new DrawComment(annotation.id, annotation.pageIndex, ((DrawComment) annotation).points, argb, (int) (strokeWidth == null ? ((DrawComment) annotation).strokeWidth : strokeWidth.floatValue()), ((DrawComment) annotation).left, ((DrawComment) annotation).top, ((DrawComment) annotation).right, ((DrawComment) annotation).bottom) : annotation instanceof TextData ? new TextData(annotation.id, annotation.pageIndex, ((TextData) annotation).text, ((TextData) annotation).fontFamily, ((TextData) annotation).alignment, textSize == null ? ((TextData) annotation).textSize : textSize.floatValue(), argb, ((TextData) annotation).x, ((TextData) annotation).y) : new AnnotationData(annotation.id, annotation.type, annotation.pageIndex);
    }

    public static final int getColor(AnnotationData annotation) {
        // Subtypes without a color field get -16777216, which as an Android ARGB int is alpha 255
        // with red, green and blue all 0.
        return annotation instanceof HighlightComment ? ((HighlightComment) annotation).color
                : annotation instanceof DrawComment ? ((DrawComment) annotation).color
                : annotation instanceof TextData ? ((TextData) annotation).color : -16777216;
    }

    /**
     * Returns false for any view that is not a TextView. For a TextView it returns true in any of
     * these cases: the input type is 128 or a password transformation is set; the whitespace-free
     * text passes the Luhn check; the input type is 96, 112, 3 or 32; or the text matches
     * Patterns.EMAIL_ADDRESS. Otherwise it returns false.
     */
    public static boolean isCardOrEmailField(View view) {
        boolean notPassword;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getInputType() == 128) {
                notPassword = false;
            } else {
                notPassword = !(textView.getTransformationMethod() instanceof PasswordTransformationMethod);
            }
            if (notPassword) {
                String text = ViewText.getText(textView).replaceAll("\\s", "");
                int length = text.length();
                boolean luhnValid = false;
                // Luhn checksum over a number of 12 to 19 digits
                if (length >= 12 && length <= 19) {
                    int sum = 0;
                    boolean doubleDigit = false;
                    boolean allDigits = true;
                    // Walks the digits from the right and doubles every second one, reducing a
                    // double above 9 to its digit sum; for example, 7 doubles to 14 and becomes 4
                    // + 1 = 5. Any non-digit ends the loop and fails the check.
                    for (int index = length - 1; index >= 0; index--) {
                        char charAt = text.charAt(index);
                        if (charAt < '0' || charAt > '9') {
                            allDigits = false;
                            break;
                        }
                        int digit = charAt - '0';
                        if (doubleDigit) {
                            digit *= 2;
                            if (digit > 9) {
                                digit = (digit % 10) + 1;
                            }
                        }
                        sum += digit;
                        doubleDigit = !doubleDigit;
                    }
                    // Twelve zeros pass, since every digit contributes 0 and a sum of 0 is
                    // divisible by 10.
                    luhnValid = allDigits && sum % 10 == 0;
                }
                if (!luhnValid && textView.getInputType() != 96 && textView.getInputType() != 112 && textView.getInputType() != 3) {
                    if (textView.getInputType() == 32) {
                        return true;
                    }
                    String currentText = ViewText.getText(textView);
                    // An empty text returns false before the email pattern is tried.
                    if (currentText == null) {
                        return false;
                    }
                    return currentText.length() != 0 ? Patterns.EMAIL_ADDRESS.matcher(currentText).matches() : false;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    public static final void showRenameDialog(Context context, String nameOld, Function1<? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(nameOld, "nameOld");
        // The listener is attached before show(). nameOld must not be null, or
        // checkNotNullParameter throws.
        RenameDialog renameDialog = new RenameDialog(context, nameOld);
        renameDialog.renameListener = listener;
        renameDialog.show();
    }

    public static <T> void requireSet(T obj, Class<T> cls) {
        // Only obj's nullness is checked. The message uses the canonical class name; for example,
        // String.class yields "java.lang.String must be set".
        if (obj == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    public static final List<OneDriveFile> toOneDriveFiles(List<DriveItem> list, OneDriveAccount auth) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(auth, "auth");
        // The result is presized to the input size and keeps its order, with one OneDriveFile per
        // DriveItem, all sharing the same account. An empty list gives an empty result.
        ArrayList<OneDriveFile> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (DriveItem item : list) {
            files.add(new OneDriveFile(auth, item));
        }
        return files;
    }

    public static int readInt(SampleOutput output, SampleReader reader, int length, boolean allowEndOfInput) {
        // Passes the arguments through to writeSampleData with a final argument of 0 and returns
        // its result unchanged.
        return output.writeSampleData(reader, length, allowEndOfInput, 0);
    }

    public static int murmurMix(int i) {
        // Multiplies, rotates left by 15 bits, then multiplies again, all in 32-bit arithmetic
        // where overflow wraps. The casts change nothing, since every step is already an int.
        return (int) (Integer.rotateLeft((int) (i * (-862048943)), 15) * 461845907);
    }

    /**
     * Sums element hashes, counting null as 0, so the result does not depend on iteration order.
     * An empty set gives 0, and large sums wrap around.
     */
    public static int computeSetHash(Set<?> set) {
        Iterator<?> it = set.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }

    public static void validatePoint(ECPoint point, EllipticCurve curve) throws GeneralSecurityException {
        BigInteger curvePrime = getCurvePrime(curve);
        BigInteger affineX = point.getAffineX();
        BigInteger affineY = point.getAffineY();
        // ECPoint's point at infinity has null coordinates, and that case is rejected by the throw
        // at the end.
        if (affineX != null && affineY != null) {
            // Each coordinate must lie in 0 to p - 1, the range of field elements.
            if (affineX.signum() == -1 || affineX.compareTo(curvePrime) >= 0) {
                throw new GeneralSecurityException("x is out of range");
            }
            if (affineY.signum() == -1 || affineY.compareTo(curvePrime) >= 0) {
                throw new GeneralSecurityException("y is out of range");
            }
            // Tests whether y² ≡ x³ + a·x + b mod p, computing the right side as (x·x + a)·x + b.
            // For example, with p 7, a 4 and b 2, the point (1, 0) passes because 0 equals 7 mod
            // 7.
            if (!affineY.multiply(affineY).mod(curvePrime).equals(affineX.multiply(affineX).add(curve.getA()).multiply(affineX).add(curve.getB()).mod(curvePrime))) {
                throw new GeneralSecurityException("Point is not on curve");
            }
            return;
        }
        throw new GeneralSecurityException("point is at infinity");
    }

    public static BigInteger getCurvePrime(EllipticCurve ellipticCurve) throws GeneralSecurityException {
        ECField field = ellipticCurve.getField();
        // Only prime fields yield a modulus; a binary field such as ECFieldF2m raises a
        // GeneralSecurityException.
        if (field instanceof ECFieldFp) {
            return ((ECFieldFp) field).getP();
        }
        throw new GeneralSecurityException("Only curves over prime order fields are supported");
    }

    public static boolean removeAllFromIterator(Set<?> set, Iterator<?> it) {
        // Removes every element the iterator yields and reports whether any removal changed the
        // set. Duplicates in the source are harmless, since repeat removals just return false.
        boolean z = false;
        while (it.hasNext()) {
            z |= set.remove(it.next());
        }
        return true == z;
    }

    public static boolean removeAllFrom(Set<?> set, Collection<?> collection) {
        Objects.requireNonNull(collection);
        // A CountedCollection is replaced by its element set, so repeated elements are tested only
        // once.
        if (collection instanceof CountedCollection) {
            collection = ((CountedCollection) collection).elementSet();
        }
        // When the other collection is a Set larger than this one, walking this set with contains
        // checks costs fewer steps; for example, 3 checks instead of 100 removals. This path needs
        // the set's iterator to support remove.
        if ((collection instanceof Set) && collection.size() > set.size()) {
            Iterator<?> it = set.iterator();
            boolean z = false;
            while (it.hasNext()) {
                if (collection.contains(it.next())) {
                    it.remove();
                    z = true;
                }
            }
            return z;
        }
        return removeAllFromIterator(set, collection.iterator());
    }

    public static ECParameterSpec getCurveParams(int curveId) {
        String bigIntegerString;
        String bigIntegerString2;
        String bigIntegerString3;
        String bigIntegerString4;
        String bigIntegerString5;
        // curveId 1 selects the last listed branch and 2 the middle one. Every other value,
        // including 0 and negatives, selects the first listed branch. In each branch the prime and
        // order are decimal, while b and the generator coordinates are hexadecimal.
        int i = curveId - 1;
        if (i != 0) {
            if (i != 1) {
                bigIntegerString = "6864797660130609714981900799081393217269435300143305409394463459185543183397656052122559640661454554977296311391480858037121987999716643812574028291115057151";
                bigIntegerString2 = "6864797660130609714981900799081393217269435300143305409394463459185543183397655394245057746333217197532963996371363321113864768612440380340372808892707005449";
                bigIntegerString3 = "051953eb9618e1c9a1f929a21a0b68540eea2da725b99b315f3b8b489918ef109e156193951ec7e937b1652c0bd3bb1bf073573df883d2c34f1ef451fd46b503f00";
                bigIntegerString4 = "c6858e06b70404e9cd9e3ecb662395b4429c648139053fb521f828af606b4d3dbaa14b5e77efe75928fe1dc127a2ffa8de3348b3c1856a429bf97e7e31c2e5bd66";
                bigIntegerString5 = "11839296a789a3bc0045c8a5fb42c7d1bd998f54449579b446817afbd17273e662c97ee72995ef42640c550b9013fad0761353c7086a272c24088be94769fd16650";
            } else {
                bigIntegerString = "39402006196394479212279040100143613805079739270465446667948293404245721771496870329047266088258938001861606973112319";
                bigIntegerString2 = "39402006196394479212279040100143613805079739270465446667946905279627659399113263569398956308152294913554433653942643";
                bigIntegerString3 = "b3312fa7e23ee7e4988e056be3f82d19181d9c6efe8141120314088f5013875ac656398d8a2ed19d2a85c8edd3ec2aef";
                bigIntegerString4 = "aa87ca22be8b05378eb1c71ef320ad746e1d3b628ba79b9859f741e082542a385502f25dbf55296c3a545e3872760ab7";
                bigIntegerString5 = "3617de4a96262c6f5d9e98bf9292dc29f8f41dbd289a147ce9da3113b5f0b8c00a60b1ce1d7e819d7a431d7c90ea0e5f";
            }
        } else {
            bigIntegerString = "115792089210356248762697446949407573530086143415290314195533631308867097853951";
            bigIntegerString2 = "115792089210356248762697446949407573529996955224135760342422259061068512044369";
            bigIntegerString3 = "5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b";
            bigIntegerString4 = "6b17d1f2e12c4247f8bce6e563a440f277037d812deb33a0f4a13945d898c296";
            bigIntegerString5 = "4fe342e2fe1a7f9b8ee7eb4a7c0f9e162bce33576b315ececbb6406837bf51f5";
        }
        return buildCurveSpec(bigIntegerString, bigIntegerString2, bigIntegerString3, bigIntegerString4, bigIntegerString5);
    }

    public static ECParameterSpec buildCurveSpec(String primeString, String orderString, String bString, String gxString, String gyString) {
        // The prime and order are parsed as decimal, and b, gx and gy as hexadecimal, so swapping
        // arguments or radix builds the wrong curve. Malformed text throws NumberFormatException.
        BigInteger prime = new BigInteger(primeString);
        BigInteger order = new BigInteger(orderString);
        // The coefficient a is fixed at p - 3 and the cofactor at 1 for every curve built here.
        return new ECParameterSpec(new EllipticCurve(new ECFieldFp(prime), prime.subtract(new BigInteger("3")), new BigInteger(bString, 16)), new ECPoint(new BigInteger(gxString, 16), new BigInteger(gyString, 16)), order, 1);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Glide transformation that center-crops a bitmap to the output size, clips it to a rounded
 * rectangle and strokes a colored border along that edge. Radius, color and stroke width define
 * identity: equals, hashCode and the disk cache key derive from them, and the last two also use a
 * class-wide key string, so instances with equal values share cached results. The border paint
 * comes from BorderPaintFactory through a lazy value built on the first transform.
 */
package app.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Build;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;

public final class RoundedBitmapTransformation extends BitmapTransformation {
    public final Lazy paintLazy;
    public final float radius;
    public final float strokeWidth;
    public final String key;
    public final byte[] keyBytes;
    public final int color;


    public RoundedBitmapTransformation(float radius, int color, float strokeWidth, DefaultConstructorMarker defaultConstructorMarker) {
        this.radius = radius;
        this.color = color;
        this.strokeWidth = strokeWidth;
        // Kotlin qualified name of this class, used as the cache key id
        String qualifiedName = Reflection.getOrCreateKotlinClass(RoundedBitmapTransformation.class).getQualifiedName();
        // Falls back to a fixed name when the Kotlin qualified name is null.
        this.key = qualifiedName == null ? "PdfThumbnailTransformation" : qualifiedName;
        byte[] bytes = this.key.getBytes(Charsets.UTF_8);
        this.keyBytes = bytes;
        this.paintLazy = LazyKt.lazy(new BorderPaintFactory(this));
    }

    public final Bitmap.Config safeConfig(Bitmap bitmap) {
        // RGBA_F16 is kept only on API 26 and above; any other config, such as RGB_565, is drawn
        // as ARGB_8888.
        return Build.VERSION.SDK_INT >= 26 && Bitmap.Config.RGBA_F16 == bitmap.getConfig() ? Bitmap.Config.RGBA_F16 : Bitmap.Config.ARGB_8888;
    }

    @Override
    public int hashCode() {
        int hashCode = this.key.hashCode();
        float radius = this.radius;
        int color = this.color;
        float strokeWidth = this.strokeWidth;
        return (((Float.floatToIntBits(strokeWidth) + 527) * 31 + color) * 31 + Float.floatToIntBits(radius)) * 31 + hashCode;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Order matters: the key bytes, then radius, color and stroke width, each as four
        // big-endian bytes. Changing the order changes every stored key.
        messageDigest.update(this.keyBytes);
        messageDigest.update(ByteBuffer.allocate(4).putFloat(this.radius).array());
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.color).array());
        messageDigest.update(ByteBuffer.allocate(4).putFloat(this.strokeWidth).array());
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap drawBitmap;
        Bitmap.Config safeConfig = safeConfig(toTransform);
        drawBitmap = toTransform;
        Bitmap.Config safeConfig2 = safeConfig(toTransform);
        // A source in another config is first copied into a pooled bitmap of the chosen config,
        // and the draw below reads from that copy.
        if (safeConfig2 != toTransform.getConfig()) {
            drawBitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), safeConfig2);
            new Canvas(drawBitmap).drawBitmap(toTransform, 0.0f, 0.0f, null);
        }
        Matrix matrix = new Matrix();
        float translateX = 0.0f;
        float width;
        float height;
        // Compares aspect ratios by cross-multiplying, which avoids division. A wider source is
        // scaled to the output height and centered horizontally: a 200x100 source drawn into
        // 100x100 scales by 1.0 and shifts left by 50, cropping 50 px from each side.
        if (toTransform.getWidth() * outHeight > toTransform.getHeight() * outWidth) {
            width = (float) outHeight / toTransform.getHeight();
            translateX = (outWidth - (toTransform.getWidth() * width)) * 0.5f;
            height = 0.0f;
        } else {
            width = (float) outWidth / toTransform.getWidth();
            height = (outHeight - (toTransform.getHeight() * width)) * 0.5f;
        }
        matrix.setScale(width, width);
        matrix.postTranslate(translateX + 0.5f, height + 0.5f);
        Bitmap result = pool.get(outWidth, outHeight, safeConfig);
        // Rounded corners leave transparent pixels, so the result must report alpha. The pooled
        // bitmap is cleared below because it may still hold old pixels.
        result.setHasAlpha(true);
        Path path = new Path();
        RectF clipRect = new RectF(0.0f, 0.0f, result.getWidth(), result.getHeight());

        float cornerRadius = this.radius;
        path.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // The clip stays in force for the border too, which is why BorderPaintFactory doubles the
        // stroke width.
        canvas.clipPath(path);
        canvas.drawBitmap(drawBitmap, matrix, ThumbnailPaints.PAINT);
        RectF borderRect = new RectF(0.0f, 0.0f, result.getWidth(), result.getHeight());
        float rounding = radius;
        canvas.drawRoundRect(borderRect, rounding, rounding, (Paint) paintLazy.getValue());
        // detach the result bitmap from the canvas
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RoundedBitmapTransformation)) {
            return false;
        }
        RoundedBitmapTransformation other = (RoundedBitmapTransformation) obj;
        // The key is the same for every instance, so comparing only the three values stays
        // consistent with hashCode.
        return other.radius == this.radius && other.color == this.color && other.strokeWidth == this.strokeWidth;
    }
}

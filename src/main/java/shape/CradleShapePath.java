package shape;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * Edge that draws a cut-out cradle along an edge of the given length, centered at center +
 * horizontalOffset.
 */
public class CradleShapePath extends EdgeTreatment
        implements Cloneable {

    /**
     * Width of the cradle; a width of 0 draws a straight edge.
     */
    public float cradleWidth;

    /**
     * Vertical offset of the cradle, scaled by the interpolation when the path is built.
     */
    public float cradleVerticalOffset;

    /**
     * The radius of the arcs which make up the transitions between the straight edge and
     * the cut out.
     */
    public float cradleRadius;

    /**
     * The corner radius added around the cradle.
     */
    public float cornerRadius;

    /**
     * The width of the cradle on the back side, or -1 when it is not set.
     */
    public float cradleBackWidth = CRADLE_BACK_WIDTH_UNDEFINED;

    /**
     * Sentinel checked by exact comparison in getEdgePath.
     */
    private static final float CRADLE_BACK_WIDTH_UNDEFINED = -1;
    private static final float CRADLE_CENTER_X_ANGLE = 90;

    /**
     * The amount by which the cradle is shifted horizontally from the given center.
     */
    public float horizontalOffset;

    public CradleShapePath(float cornerRadius, float cradleRadius, float cradleVerticalOffset) {
        this.cornerRadius = cornerRadius;
        // cradleWidth stays 0 until assigned, and a width of 0 draws a straight edge.
        this.cradleRadius = cradleRadius;
        // Goes through the setter, so a negative offset throws here too.
        setCradleVerticalOffset(cradleVerticalOffset);
        this.horizontalOffset = 0;
    }

    @Override
    public void getEdgePath(
            float length,
            float center,
            float interpolation,
            @NonNull ShapePath shapePath) {
        if (cradleWidth == 0) {
            shapePath.lineTo(length, 0);
            return;
        }

        // Half the width plus one corner radius. For example, corner 4 and width 20 give (8+20)/2
        // = 14.
        float cradleEnlarge = (cornerRadius * 2 + cradleWidth) / 2f;
        // Scaled by interpolation, so at 0 the cradle radius and offset vanish.
        float scaledCradleRadius = interpolation * cradleRadius;
        float cradleCenter = center + horizontalOffset;
        float verticalOffsetScaled = interpolation * cradleVerticalOffset;

        // Check if the width of the cradle with added corners is too wide for the current transform.
        // If it is, draw a single line across the top of the shape.
        float verticalLimit = (1f - interpolation) * cradleEnlarge
                + verticalOffsetScaled;
        float verticalLimitRatio = verticalLimit / cradleEnlarge;

        if (verticalLimitRatio >= 1f) {
            shapePath.lineTo(length, 0);
            return;
        }

        // Determine if the back of the cradle mirrors its front. If it does not, the back is drawn
        // as two arcs joined by a line.
        float backWidthScaled = cradleBackWidth * interpolation;
        // Mirrored when no back width is set, or when twice the back width is within 0.1 of
        // cradleWidth. For example, width 20 and back 10 are mirrored.
        boolean backIsReversed =
                cradleBackWidth == -1
                        || Math.abs((cradleBackWidth * 2) - cradleWidth) < 0.1f;

        float startOffsetAngle = 0;
        // Option for intersections where backIsReversed is not true.
        if (!backIsReversed) {
            // A separate back starts 1.75 degrees later. It also ignores the vertical limit, so
            // yDiff1 becomes the scaled radius alone.
            startOffsetAngle = 1.75f;
            verticalLimit = 0;
        }

        // Calculate the x values for the two points on the circle where the straight lines for the
        // cut-out intersect. This creates a right triangle where the bases are the distance along the
        // longer line between the small circle centers and the long circle center, and the hypotenuse
        // is the line between the two intersecting small circles. With that information, and knowing
        // the radii, we can calculate the angles for the triangle. The goal here is to round the
        // corner of the cradle by the cradle corner radius.

        float largeCircleRadius = cradleEnlarge + scaledCradleRadius;
        float yDiff1 = verticalLimit + scaledCradleRadius;
        // Requires largeCircleRadius >= yDiff1, or the root is NaN. For example, enlarge 14,
        // radius 6 and limit 0 give sqrt(400-36) ≈ 19.08.
        float triangleBase = (float) Math.sqrt(largeCircleRadius * largeCircleRadius - yDiff1 * yDiff1);
        float intersectLeftXCordinate = cradleCenter - triangleBase;
        float intersectRightXCordinate = cradleCenter + triangleBase;
        // With the numbers above, atan(19.08/6) ≈ 72.5 degrees, so startAngleC1 ≈ 17.5.
        float sweepAngle =
                (float) Math.toDegrees(Math.atan(triangleBase / yDiff1));
        float startAngleC1 = CRADLE_CENTER_X_ANGLE - sweepAngle + startOffsetAngle;

        // The arcs below continue from this point, so the straight run must come first.
        shapePath.lineTo(intersectLeftXCordinate, 0);
        float cradle3TangentOffset = scaledCradleRadius * 2;
        shapePath.addArc(
                intersectLeftXCordinate - scaledCradleRadius,
                0,
                intersectLeftXCordinate + scaledCradleRadius,
                cradle3TangentOffset,
                270,
                sweepAngle);

        if (backIsReversed) {
            // With startAngleC1 17.5, this starts at 162.5 and sweeps -145.
            shapePath.addArc(
                    cradleCenter - cradleEnlarge,
                    -cradleEnlarge - verticalLimit,
                    cradleCenter + cradleEnlarge,
                    cradleEnlarge - verticalLimit,
                    180 - startAngleC1,
                    (startAngleC1 * 2 - 180));
        } else {
            // The mirrored sweep is split in half across two arcs, joined by a straight segment.
            shapePath.addArc(
                    cradleCenter - cradleEnlarge,
                    -(backWidthScaled + cornerRadius),
                    cradleCenter - cradleEnlarge + (2 * backWidthScaled + cornerRadius),
                    backWidthScaled + cornerRadius,
                    180 - startAngleC1,
                    (startAngleC1 * 2 - 180) / 2);
            shapePath.lineTo(
                    cradleCenter + cradleEnlarge - (cornerRadius / 2 + backWidthScaled),
                    backWidthScaled + cornerRadius);
            shapePath.addArc(
                    cradleCenter + cradleEnlarge - ((2 * backWidthScaled + cornerRadius)),
                    -(backWidthScaled + cornerRadius),
                    cradleCenter + cradleEnlarge,
                    backWidthScaled + cornerRadius,
                    CRADLE_CENTER_X_ANGLE,
                    startAngleC1 - 90);
        }

        // Mirrors the left arc: it starts sweepAngle before 270 and ends at 270.
        shapePath.addArc(
                intersectRightXCordinate - scaledCradleRadius,
                0,
                intersectRightXCordinate + scaledCradleRadius,
                cradle3TangentOffset,
                270 - sweepAngle,
                sweepAngle);
        shapePath.lineTo(length, 0);
    }

    /**
     * Zero is allowed. Only a negative value is rejected.
     */
    public void setCradleVerticalOffset(@FloatRange(from = 0.0) float verticalOffset) {
        if (verticalOffset < 0) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        this.cradleVerticalOffset = verticalOffset;
    }

}

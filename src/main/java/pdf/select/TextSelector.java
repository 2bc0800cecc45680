/*
 * Hit-tests points against text lines and characters and grows a word selection around a
 * character. findTextAt tries each line's box and falls back to findLineBetween for points in the
 * gap between consecutive lines. findCharAt then matches by x alone, and selectWordSpan scans
 * outward from the chosen character and rebuilds a line box through TextBlockBuilder.buildLine.
 */
package pdf.select;

import pagetext.PageElement;
import pagetext.PageSelection;
import pagetext.TextChar;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextSelector {

    /** Returns whether the point is inside the rect; an empty rect contains nothing. */
    public static boolean contains(RectF rect, PointF point) {
        // Zero-width or zero-height boxes never match, nor do inverted ones such as buildLine
        // returns for an empty list; edges are inclusive.
        if (rect.left >= rect.right || rect.top >= rect.bottom) {
            return false;
        }
        return point.x >= rect.left && point.x <= rect.right
               && point.y >= rect.top && point.y <= rect.bottom;
    }

    /** Finds the line nearest to a point lying in the gap between two consecutive lines. */
    public static PageElement findLineBetween(PageSelection page, PointF point) {
        // Only neighbours in list order are paired, so the gap tested lies between lines that are
        // adjacent after sorting.
        for (int i = 0; i < ((List<PageElement>) page.elements).size() - 1; i++) {
            PageElement line1 = ((List<PageElement>) page.elements).get(i);
            PageElement line2 = ((List<PageElement>) page.elements).get(i + 1);
            float left = Math.min(line1.bounds.left, line2.bounds.left);
            float right = Math.max(line1.bounds.right, line2.bounds.right);
            if (!(point.y > line1.bounds.bottom) || !(point.y < line2.bounds.top)) {
                continue;
            }
            if (!(point.x >= left) || !(point.x <= right)) {
                continue;
            }
            float spaceAfterA = point.y - line1.bounds.bottom;
            float spaceBeforeB = line2.bounds.top - point.y;
            // The closer line wins only if the gap is under a quarter of its height; otherwise the
            // search stops with null. With line1's bottom at 100 and a height of 20, y = 104
            // returns line1 and y = 106 returns null.
            if (spaceAfterA < spaceBeforeB) {
                if (spaceAfterA < line1.bounds.height() / 4) {
                    return line1;
                } else {
                    break;
                }
            } else {
                if (spaceBeforeB < line2.bounds.height() / 4) {
                    return line2;
                } else {
                    break;
                }
            }
        }
        return null;
    }

    public static TextChar findCharAt(List<TextChar> chars, PointF point) {
        for (TextChar ch : chars) {
            if (point.x >= ch.bounds.left && point.x <= ch.bounds.right) {
                return ch;
            }
        }
        // Ignores y; a point in the gap between two characters is given to the following one.
        for (int i = 0; i < chars.size() - 1; i++) {
            TextChar ch1 = chars.get(i);
            TextChar ch2 = chars.get(i + 1);
            if (point.x >= ch1.bounds.left && point.x <= ch2.bounds.right) {
                return ch2;
            }
        }
        return null;
    }

    /** Collects the characters around ch, stopping in each direction at the spaceCount-th space. */
    public static PageElement selectWordSpan(PageElement line, TextChar ch, int spaceCount) {
        List<TextChar> chars = new ArrayList<>();
        int startIndex = line.chars.indexOf(ch);
        int spaces = 0;
        // The backward scan includes ch and any space before the limit, so with spaceCount 1 a
        // word stops before its spaces, and with 2 it also takes the neighbouring word.
        for (int i = startIndex; i >= 0; i--) {
            TextChar curChar = line.chars.get(i);
            if (curChar.character == ' ' && ++spaces == spaceCount) {
                break;
            }
            chars.add(curChar);
        }
        spaces = 0;
        for (int i = startIndex; i < line.chars.size(); i++) {
            TextChar curChar = line.chars.get(i);
            if (curChar.character == ' ' && ++spaces == spaceCount) {
                break;
            }
            // ch itself was added by the backward scan.
            if (i != startIndex) {
                chars.add(curChar);
            }
        }
        // The backward scan appended characters in reverse, so sorting by index restores line
        // order before the box is built.
        Collections.sort(chars, LineCharOrder.INSTANCE);
        return TextBlockBuilder.buildLine(chars);
    }

    public static PageElement findTextAt(PageSelection page, PointF point) {
        for (PageElement line : (List<PageElement>) page.elements) {
            if (contains(line.bounds, point)) {
                return line;
            }
        }
        return findLineBetween(page, point);
    }

}

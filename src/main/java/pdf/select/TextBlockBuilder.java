/*
 * Reads a page's per-character bounds and text, groups the characters into lines and cuts
 * sub-selections out of the result. loadPageText splits the character stream at line-break
 * characters, builds each line's bounding box with buildLine, sorts lines by column and then by
 * top, and renumbers characters in that order. sliceBetween then takes an index range over such a
 * page and rebuilds the partial first and last lines, again through buildLine.
 */
package pdf.select;

import pagetext.PageElement;
import pagetext.PageSelection;
import pagetext.TextChar;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Extracts text from a PDF page. */
public class TextBlockBuilder {

    /**
     * Builds a selection of the characters of a page whose indices lie between startIndex
     * and endIndex, or returns null if there are none.
     */
    public static PageSelection sliceBetween(PageSelection src, int startIndex, int endIndex) {
        PageElement startLine = null;
        PageElement endLine = null;
        // Lines are scanned in list order, and the first line whose index range holds each bound
        // wins.
        for (PageElement line : (List<PageElement>) src.elements) {
            if (startLine == null
                && startIndex >= line.startIndex() && startIndex <= line.endIndex()) {
                startLine = line;
            }
            if (endLine == null
                && endIndex >= line.startIndex() && endIndex <= line.endIndex()) {
                endLine = line;
            }
            if (startLine != null && endLine != null) {
                break;
            }
        }
        // A bound that falls outside every line yields null rather than a clipped selection.
        if (startLine == null || endLine == null) {
            return null;
        }
        if (startLine == endLine) {
            List<TextChar> chars = new ArrayList<>();
            for (TextChar ch : startLine.chars) {
                if (ch.index >= startIndex && ch.index <= endIndex) {
                    chars.add(ch);
                }
            }
            // buildLine is called only on a non-empty list, since an empty one would give an
            // inverted box.
            PageElement line = chars.size() == 0 ? null : buildLine(chars);
            return line == null
                ? null : new PageSelection(src.pageIndex, line.chars, Collections.singletonList(line));
        } else {
            // include the trailing part of startLine, the leading part of endLine
            // and the entirety of all intermediate lines
            List<PageElement> newLines = new ArrayList<>();
            int startPos = ((List<PageElement>) src.elements).indexOf(startLine);
            // Intermediate lines are taken by list position; if startLine comes after endLine in
            // the list, the loop below adds nothing.
            int endPos = ((List<PageElement>) src.elements).indexOf(endLine);

            PageElement newStartLine;
            List<TextChar> startLineChars = new ArrayList<>();
            boolean foundStartChar = false;
            for (TextChar ch : startLine.chars) {
                // Once the first character at or past startIndex is seen, it and everything after
                // it on the line are kept.
                if (ch.index >= startIndex && !foundStartChar) {
                    foundStartChar = true;
                }
                if (foundStartChar) {
                    startLineChars.add(ch);
                }
            }
            newStartLine = startLineChars.size() == 0 ? null : buildLine(startLineChars);
            if (newStartLine != null) {
                newLines.add(newStartLine);
            }

            for (int i = startPos + 1; i < endPos; i++) {
                newLines.add(((List<PageElement>) src.elements).get(i));
            }

            PageElement newEndLine;
            List<TextChar> endLineChars = new ArrayList<>();
            for (TextChar ch : endLine.chars) {
                // The end line is cut at its first character past endIndex, keeping everything
                // before it.
                if (ch.index > endIndex) {
                    break;
                }
                endLineChars.add(ch);
            }
            newEndLine = endLineChars.size() == 0 ? null : buildLine(endLineChars);
            if (newEndLine != null) {
                newLines.add(newEndLine);
            }

            List<TextChar> allChars = new ArrayList<>();
            for (PageElement line : newLines) {
                allChars.addAll(line.chars);
            }
            return new PageSelection(src.pageIndex, allChars, newLines);
        }
    }

    public static PageSelection loadPageText(com.github.barteksc.pdfviewer.b_2 pdfFile, int pageIndex) {
        List<TextChar> chars = null;
        try {
            // four values (left, top, right, bottom) per character
            float[] charBounds = pdfFile.d.d(pdfFile.c, pageIndex);
            String text = pdfFile.d.c(pdfFile.c, pageIndex);
            if (charBounds != null && text != null && charBounds.length > 0) {
                chars = new ArrayList<>();
                // The character count follows the bounds array; a text shorter than that makes
                // charAt throw, and the catch then returns null.
                for (int i = 0; i < charBounds.length / 4; i++) {
                    RectF bounds = new RectF(charBounds[i * 4],
                                             charBounds[i * 4 + 1],
                                             charBounds[i * 4 + 2],
                                             charBounds[i * 4 + 3]);
                    char ch = text.charAt(i);
                    chars.add(new TextChar(i, ch, bounds));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            chars = null;
        }
        if (chars == null) {
            return null;
        }

        List<PageElement> lines = new ArrayList<>();
        for (int i = 0; i < chars.size(); ) {
            List<TextChar> lineChars = new ArrayList<>();
            while (i < chars.size()) {
                TextChar ch = chars.get(i);
                // A newline or U+FFFE ends the current line and is itself dropped; consecutive
                // separators give empty lists, which are skipped.
                if (ch.character == '\n' || ch.character == '\uFFFE') {
                    i++;
                    break;
                }
                lineChars.add(ch);
                i++;
            }
            if (lineChars.size() > 0) {
                lines.add(buildLine(lineChars));
            }
        }
        // Sorting before renumbering makes character indices follow reading order: columns from
        // left to right, top to bottom within a column.
        Collections.sort(lines, SortOrderComparator.ELEMENT_ORDER);

        if (lines.size() > 0) {
            int charIndex = 0;
            List<TextChar> allChars = new ArrayList<>();
            for (PageElement line : lines) {
                for (TextChar ch : line.chars) {
                    // The flat list holds new characters numbered from 0 in sorted order, while
                    // the lines keep the characters they were built from.
                    allChars.add(new TextChar(charIndex++, ch.character, ch.bounds));
                }
            }
            return new PageSelection(pageIndex, allChars, lines);
        } else {
            return null;
        }
    }

    /**
     * Example: characters with boxes (0,10,5,20) and (5,8,12,18) give a line box of (0,8,12,20).
     * An empty list leaves left and top at Float.MAX_VALUE and right and bottom at its negative.
     */
    public static PageElement buildLine(List<TextChar> chars) {
        float l = Float.MAX_VALUE;
        float t = Float.MAX_VALUE;
        float r = -Float.MAX_VALUE;
        float b = -Float.MAX_VALUE;
        for (TextChar ch : chars) {
            if (ch.bounds.left < l) {
                l = ch.bounds.left;
            }
            if (ch.bounds.right > r) {
                r = ch.bounds.right;
            }
            if (ch.bounds.top < t) {
                t = ch.bounds.top;
            }
            if (ch.bounds.bottom > b) {
                b = ch.bounds.bottom;
            }
        }
        return new PageElement(chars, new RectF(l, t, r, b));
    }

}

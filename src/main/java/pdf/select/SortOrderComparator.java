package pdf.select;

import pagetext.PageElement;

import java.io.File;
import java.util.Comparator;

/**
 * Orders text lines from left to right by column and top to bottom within a column,
 * or files by name in descending order.
 */
public final class SortOrderComparator implements Comparator {

    public final int mode;
    public SortOrderComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(final Object o1, final Object o2) {
        // Mode 0 expects PageElement operands and every other mode expects File. Any other type
        // throws ClassCastException.
        switch (mode) {
            case 0: {
                PageElement line1 = (PageElement) o1;
                PageElement line2 = (PageElement) o2;
                // lines that don't overlap horizontally are ordered left to right
                if (line1.bounds.right <= line2.bounds.left) {
                    return -1;
                }
                if (line1.bounds.left >= line2.bounds.right) {
                    return 1;
                }
                // Lines that overlap horizontally compare by top.
                return Float.compare(line1.bounds.top, line2.bounds.top);
            }
            // Any mode other than 0 compares File names with the operands swapped, which gives
            // descending order.
            default: return ((File) o2).getName().compareTo(((File) o1).getName());
        }
    }

    public static final SortOrderComparator ELEMENT_ORDER = new SortOrderComparator(0);

    public static final SortOrderComparator FILE_NAME_ORDER = new SortOrderComparator(1);

}

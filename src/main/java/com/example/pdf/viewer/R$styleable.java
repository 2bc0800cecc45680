/*
 * Three arrays of attribute resource ids, with seven, two and three entries, used for styleable
 * attribute lookups.
 */
package com.example.pdf.viewer;

public final class R$styleable {
    public static final int[] attrs = {2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783};
    public static final int[] attrsSecond = {2130968919, 2130968920};
    public static final int[] attrsThird = {2130968921, 2130968922, 2130968923};
}

/*
 * Compares text characters by the difference of their index fields, so sorting restores index
 * order.
 */
package pdf.select;

import pagetext.TextChar;

import java.util.Comparator;

/** Orders characters by their index. */
public final class LineCharOrder implements Comparator {

    public static final LineCharOrder INSTANCE = new LineCharOrder();

    @Override
    public final int compare(Object o1, Object o2) {
        return ((TextChar) o1).index - ((TextChar) o2).index;
    }

}

/*
 * Orders ErrorLogEntry objects newest first. Entries without a timestamp come before all dated
 * ones.
 */
package errorlog;

import java.util.Comparator;

public final class TimestampComparator implements Comparator {

    @Override
    public int compare(Object o, Object o1) {
        int dateCompare;
        ErrorLogEntry firstLog = (ErrorLogEntry) o;
        ErrorLogEntry secondLog = (ErrorLogEntry) o1;

        Long firstDate = firstLog.timestamp;
        if (firstDate == null) {
            dateCompare = secondLog.timestamp == null ? 0 : -1;
        } else {
            Long secondDate = secondLog.timestamp;
            // The operands are reversed for newest first: timestamps 5 and 9 give 9.compareTo(5) >
            // 0 when 5 is first, so 9 sorts ahead.
            dateCompare = secondDate == null ? 1 : secondDate.compareTo(firstDate);
        }

        return dateCompare;
    }

}

/*
 * Accepts names made of error_log_, then digits, then .json, such as error_log_42.json.
 */
package errorlog;

import java.io.File;
import java.io.FilenameFilter;

public final class ErrorLogFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File file, String name) {
        return name.matches(String.format("^%s[0-9]+.json$", "error_log_"));
    }

}

/*
 * Saves an error message as a JSON file with the same name pattern and keys that
 * ErrorLogFileFilter matches and ErrorLogEntry reads.
 */
package errorlog;

import androidx.annotation.RestrictTo;

import org.json.JSONException;
import org.json.JSONObject;

import com.facebook.internal.instrument.InstrumentUtility;

/**
 * Saves an error message to a timestamped log file.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class ErrorLogger {

    // Any exception while building or writing the file is swallowed, so callers never see a
    // failure.
    public static void saveErrorLog(String errorMessage) {
        try {
            // The time is taken in seconds, so two calls within the same second produce the same
            // file name.
            Long timestamp = System.currentTimeMillis() / 1000;
            StringBuffer buffer = new StringBuffer();
            buffer.append("error_log_");
            buffer.append(timestamp);
            buffer.append(".json");
            String fileName = buffer.toString();
            // Only a non-null message leads to a write.
            if ((errorMessage != null && timestamp != null) == true) {
                // build the error object
                JSONObject error = new JSONObject();
                try {
                    if(timestamp != null) {
                        error.put("timestamp", timestamp);
                    }
                    // Same keys that ErrorLogEntry reads back.
                    error.put("error_message", errorMessage);
                } catch (JSONException e)  {
                    // no content is written then
                    error = null;
                }
                // write the file with its content
                InstrumentUtility.writeFile(fileName, error != null ? error.toString() : null);
            }
        } catch (Exception e) {
        }
    }
}

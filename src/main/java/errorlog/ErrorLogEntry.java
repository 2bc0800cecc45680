/*
 * Loads one saved error log. The constructor reads the file's JSON by name and keeps its timestamp
 * and message, and toString writes them back as JSON text.
 */
package errorlog;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import com.facebook.internal.instrument.InstrumentUtility;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class ErrorLogEntry {

    public String fileName;

    @Nullable
    public Long timestamp;

    @Nullable
    public String errorMessage;

    public ErrorLogEntry(File file) {
        fileName = file.getName();
        JSONObject jsonObject = InstrumentUtility.readFile(fileName, true);

        // An unreadable file leaves timestamp and errorMessage null.
        if (jsonObject != null) {
            // A readable file without a timestamp key gets 0 here, not null.
            timestamp = jsonObject.optLong("timestamp", 0);
            errorMessage = jsonObject.optString("error_message", null);
        }
    }

    @Nullable
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (timestamp != null) {
                jsonObject.put("timestamp", timestamp);
            }
            // With org.json, putting a null message removes the key, so the output then holds only
            // the timestamp.
            jsonObject.put("error_message", errorMessage);
        } catch (JSONException e) {
            jsonObject = null;
        }
        return jsonObject == null ? null : jsonObject.toString();
    }

}

/*
 * Graph request callback holding a list of ErrorLogEntry objects. When the request succeeds, it
 * deletes each entry's file.
 */
package errorlog;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.ArrayList;

import org.json.JSONException;

import com.facebook.internal.instrument.InstrumentUtility;

public final class ErrorLogDeleteCallback implements GraphRequest.Callback {

    public final ArrayList logs;

    @Override
    public void onCompleted(GraphResponse response) {
        try {
            // Files are deleted only when there is no error and success is true. A missing or
            // non-boolean success field throws JSONException, which is swallowed, so the files
            // stay.
            if (response.getError() == null && response.getJSONObject().getBoolean("success")) {
                for (int i = 0; logs.size() > i; i++) {
                    InstrumentUtility.deleteFile(((ErrorLogEntry) logs.get(i)).fileName);
                }
            }
        } catch (JSONException ignored) {
        }
    }

    public ErrorLogDeleteCallback(ArrayList logs) {
        this.logs = logs;
    }

}

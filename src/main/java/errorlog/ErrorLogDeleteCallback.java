package errorlog;

import com.facebook.GraphRequest;

import java.util.ArrayList;

import graphapi.ApiResponse;

import org.json.JSONException;

import logfiles.LogFileUtils;

/**
 * Deletes the local log files once the server confirms the upload.
 */
public final class ErrorLogDeleteCallback implements GraphRequest.c_2 {

    public final ArrayList logs;

    @Override
    public void b(ApiResponse response) {
        try {
            // Files are deleted only with no error and "success" true. A missing key throws
            // JSONException, so nothing is deleted.
            if (response.error == null && response.json.getBoolean("success")) {
                for (int i = 0; logs.size() > i; i++) {
                    LogFileUtils.deleteFile(((ErrorLogEntry) logs.get(i)).fileName);
                }
            }
        } catch (JSONException ignored) {
        }
    }

    public ErrorLogDeleteCallback(ArrayList logs) {
        this.logs = logs;
    }

}

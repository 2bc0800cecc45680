/*
 * Fetches monitoring sample rates for the current app through a Graph API request and stores them
 * in SdkRegistry.sampleRates. run blocks its calling thread until the response arrives.
 */
package app.analytics;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SampleRateFetcher  implements Runnable {


    @Override
    public void run() {
        Bundle bundle = new Bundle();
        // Asks only for the monitoring_config field of the app node.
        bundle.putString("fields", "monitoring_config");
        GraphRequest request = GraphRequest.newGraphPathRequest(null, FacebookSdk.getApplicationId(), null);
        request.setSkipClientToken(true);
        request.setParameters(bundle);
        // The response's JSON object can be null, and then parsing is skipped entirely.
        JSONObject response = request.executeAndWait().getJSONObject();
        if (response != null) {
            try {
                // Expects {"monitoring_config":{"sample_rates":[{"key":...,"value":...}]}}. A
                // missing or mistyped field throws JSONException, which ends the loop but keeps
                // the entries already stored.
                JSONArray rateArray =
                        response.getJSONObject("monitoring_config").getJSONArray("sample_rates");
                for (int i = 0; i < rateArray.length(); i++) {
                    JSONObject entry = rateArray.getJSONObject(i);
                    String string = entry.getString("key");
                    int value = entry.getInt("value");
                    // For [{"key":"default","value":1},{"key":"x","value":5}], only x→5 is stored.
                    if ("default".equals(string)) {
                        continue;
                    } else {
                        // A repeated key overwrites the earlier rate.
                        SdkRegistry.sampleRates.put(string, Integer.valueOf(value));
                    }
                }
            } catch (JSONException e) {
            }
        }
    }
}

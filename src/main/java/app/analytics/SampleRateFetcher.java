package app.analytics;

import android.os.Bundle;

import com.facebook.GraphRequest;
import com.facebook.i_2;
import com.facebook.internal.w_2;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SampleRateFetcher  implements Runnable {


    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putString("fields", "monitoring_config");
        HashSet<i_2> sdkSet = com.facebook.d_2.a;
        w_2.d();
        GraphRequest request = GraphRequest.l(null, com.facebook.d_2.c, null);
        request.i = true;
        request.e = bundle;
        JSONObject response = request.d().b;
        if (response != null) {
            try {
                JSONArray rateArray =
                        response.getJSONObject("monitoring_config").getJSONArray("sample_rates");
                for (int i = 0; i < rateArray.length(); i++) {
                    // An entry that lacks "key" or an int "value" throws JSONException and ends
                    // the loop.
                    JSONObject entry = rateArray.getJSONObject(i);
                    String string = entry.getString("key");
                    int value = entry.getInt("value");
                    // The "default" key is never stored in sampleRates.
                    if ("default".equals(string)) {
                        continue;
                    } else {
                        SdkRegistry.sampleRates.put(string, Integer.valueOf(value));
                    }
                }
            } catch (JSONException e) {
            }
        }
    }
}

// Stands in for the sign-in screen of Google Play services auth (not served): it finishes at once,
// handing back the account that the settings name (system properties "cloud.google.email", default
// "user@localhost", and "cloud.google.name", default "Local User").
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("email", System.getProperty("cloud.google.email", "user@localhost"));
        data.putExtra("name", System.getProperty("cloud.google.name", "Local User"));
        setResult(RESULT_OK, data);
        finish();
    }
}

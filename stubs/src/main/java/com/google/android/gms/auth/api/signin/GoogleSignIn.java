// Stands in for GoogleSignIn of Google Play services auth (not served). A plain sign-in stand-in:
// the signed-in account is the one the settings name (system properties "cloud.google.email" and
// "cloud.google.name"), handed back by SignInHubActivity in its result intent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null) {
            return new Task<>(null, new IllegalStateException("sign-in cancelled"));
        }
        return new Task<>(new GoogleSignInAccount(data.getStringExtra("name"), email), null);
    }
}

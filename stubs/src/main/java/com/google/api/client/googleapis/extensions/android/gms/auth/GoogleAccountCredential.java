// Stands in for GoogleAccountCredential of google-api-client-android, which needs Google Play
// services auth (not served). A plain sign-in stand-in: there is no token service, so each request
// carries the selected account's name (its email) as its bearer token, which the local cloud server
// (stubs: cloudserver.CloudServer) accepts for Drive.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

public class GoogleAccountCredential implements HttpRequestInitializer {
    private Account selectedAccount;

    public GoogleAccountCredential(Context context, String scope) {
    }

    public final GoogleAccountCredential setSelectedAccount(Account selectedAccount) {
        this.selectedAccount = selectedAccount;
        return this;
    }

    @Override
    public void initialize(HttpRequest request) {
        request.getHeaders().setAuthorization("Bearer " + selectedAccount.name);
    }
}

/*
 * Runs a OneDrive sign-in in a web view and hands the redirect back to the caller. onCreate
 * inflates the layout and then calls initWebView. initWebView installs the client, enables
 * JavaScript and loads the authorize URL, asking for offline access plus file read-write and user
 * read scopes with the native-client redirect URI. When a page starting with that redirect begins
 * loading, the whole URL is returned as the result Intent's data with RESULT_OK, and the caller
 * reads the code from it. A load error that matches the current page finishes with RESULT_CANCELED
 * and no data.
 */
package com.example.pdf.cloud.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.example.pdf.cloud.databinding.ActivityLoginOneDriveBinding;

import kotlin.jvm.internal.Intrinsics;

import app.files.WebViewUtils;

import app.cloud2.CloudHosts;

public final class OneDriveLoginActivity extends AppCompatActivity {

    private ActivityLoginOneDriveBinding binding;

    /**
     * An inner, non-static class, so it can set the result on the enclosing activity and finish
     * it.
     */
    public final class OneDriveWebViewClient extends WebViewClient {
        public OneDriveWebViewClient() {
            super();
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // The redirect URL carries the authorization code back to the caller.
            if (url != null && url.startsWith("https://login.microsoftonline.com/common/oauth2/nativeclient")) {
                Intent intent = new Intent();
                // Unlike the Dropbox flow, the whole redirect URL, query included, is passed on,
                // and the caller parses the code itself.
                intent.setData(Uri.parse(url));
                OneDriveLoginActivity.this.setResult(-1, intent);
                OneDriveLoginActivity.this.finish();
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // Ignores errors for URLs other than the one the web view is showing; 0 is
            // RESULT_CANCELED.
            if (Intrinsics.areEqual(webView == null ? null : webView.getUrl(), failingUrl)) {
                OneDriveLoginActivity.this.setResult(0);
                OneDriveLoginActivity.this.finish();
            }
        }

        @RequiresApi(21)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            String url = webView == null ? null : webView.getUrl();
            Uri url2 = webResourceRequest == null ? null : webResourceRequest.getUrl();
            // Compares the full page URL with the request path only; two nulls also match, which
            // cancels the activity.
            if (Intrinsics.areEqual(url, url2 != null ? url2.getPath() : null)) {
                OneDriveLoginActivity.this.setResult(0);
                OneDriveLoginActivity.this.finish();
            }
        }
    }

    private final void initWebView() {
        ActivityLoginOneDriveBinding activityLoginOneDriveBinding = this.binding;
        if (activityLoginOneDriveBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WebView webView = activityLoginOneDriveBinding.webview;
        webView.setWebViewClient(new OneDriveWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        StringBuilder urlBuilder = new StringBuilder();
        // The path is appended directly, so baseUrl() must end with '/'.
        urlBuilder.append(CloudHosts.baseUrl() + "common/oauth2/v2.0/authorize");
        urlBuilder.append("?client_id=");
        urlBuilder.append("YOUR_ONEDRIVE_CLIENT_ID");
        urlBuilder.append("&scope=");
        // Scopes are separated by spaces, encoded as %20.
        urlBuilder.append("offline_access%20Files.ReadWrite.All%20User.Read");
        urlBuilder.append("&response_type=code&redirect_uri=");
        // Must match the prefix checked in onPageStarted, or no result is ever sent.
        urlBuilder.append("https://login.microsoftonline.com/common/oauth2/nativeclient");
        webView.loadUrl(urlBuilder.toString());
        webView.clearCache(true);
        WebViewUtils.applyForceDark(webView);
    }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        ActivityLoginOneDriveBinding inflate = ActivityLoginOneDriveBinding.inflate(getLayoutInflater(), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, null, false)");
        this.binding = inflate;

        setContentView(inflate.getRoot());
        // initWebView reads binding, so it must run after the assignment above.
        initWebView();
    }
}

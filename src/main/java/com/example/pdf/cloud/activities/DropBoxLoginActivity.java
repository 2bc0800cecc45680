package com.example.pdf.cloud.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.example.pdf.cloud.databinding.ActivityDropBoxLoginBinding;

import e2.c_2;

import gh.a_2;
import gh.l_2;

import hh.j_2;
import hh.k_2;

import app.files.WebViewUtils;

import oh.h_2;

import vg.e_2;

/**
 * Loads the Dropbox authorization page in a WebView and hands the code from the redirect back to
 * the caller. The code goes in the "KEY_AUTHOR" extra with result -1 (RESULT_OK).
 */
public final class DropBoxLoginActivity extends AppCompatActivity {

    private ActivityDropBoxLoginBinding binding;

    private final e_2 webClientDelegate = c_2.f(new WebClientFactory());

    public static final class DropBoxWebViewClient extends WebViewClient {
        public l_2<? super String, vg.l_2> codeCallback;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
            // Reacts only to page URLs that h_2.x accepts against the redirect_uri sent in
            // onCreate. The two strings must stay in step.
            if (url != null && h_2.x(url, "http://localhost:8080/", false, 2)) {
                // The authorization code is everything after the first '=' of the redirect URL.
                int indexOf = oh.l_2.F(url, "=", 0, false, 6) + 1;
                String substring = url.substring(indexOf);
                j_2.d(substring, "this as java.lang.String).substring(startIndex)");
                l_2<? super String, vg.l_2> callback = this.codeCallback;
                if (callback != null) {
                    callback.invoke(substring);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only a failure of the main page itself is reported, and it is reported as an empty
            // code. Subresource errors are ignored. Callers therefore receive RESULT_OK with ""
            // and must treat an empty code as a failed sign-in.
            if (j_2.a(view == null ? null : view.getUrl(), failingUrl)) {
                l_2<? super String, vg.l_2> callback = this.codeCallback;
                if (callback != null) {
                    callback.invoke("");
                }
            }
        }

        @RequiresApi(21)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            j_2.e(webResourceError, "error");

            super.onReceivedError(view, webResourceRequest, webResourceError);
            String url = view == null ? null : view.getUrl();
            Uri url2 = webResourceRequest == null ? null : webResourceRequest.getUrl();
            // Same empty-code signal as the older error callback above.
            if (j_2.a(url, url2 != null ? url2.getPath() : null)) {
                l_2<? super String, vg.l_2> callback = this.codeCallback;
                if (callback != null) {
                    callback.invoke("");
                }
            }
        }

        public DropBoxWebViewClient(l_2<? super String, vg.l_2> callback) {
            super();
            this.codeCallback = callback;
        }
    }

    private final class WebClientFactory extends k_2 implements a_2<DropBoxWebViewClient> {
        WebClientFactory() {
            super(0);
        }

        @Override
        public DropBoxWebViewClient invoke() {
            return new DropBoxWebViewClient(new DropBoxCodeCallback(DropBoxLoginActivity.this));
        }
    }

    private final DropBoxWebViewClient getWebClient() {
        return (DropBoxWebViewClient)this.webClientDelegate.getValue();
    }

    final void generateCodeSuccess(String string) {
        // Dropping the callback first means later page events cannot deliver a second result after
        // finish.
        getWebClient().codeCallback = null;
        Intent intent = new Intent();
        intent.putExtra("KEY_AUTHOR", string);
        setResult(-1, intent);
        finish();
    }

    public final void clearCookies(Context context) {
        j_2.e(context, "context");

        // API 22 and later use removeAllCookies and flush. Older releases need CookieSyncManager
        // around the older removal calls.
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            return;
        }
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
        cookieSyncManager.startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        j_2.d(cookieManager, "getInstance()");
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        cookieSyncManager.stopSync();
        cookieSyncManager.sync();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ActivityDropBoxLoginBinding inflate = ActivityDropBoxLoginBinding.inflate(getLayoutInflater(), null, false);
        j_2.d(inflate, "inflate(layoutInflater, null, false)");
        this.binding = inflate;
        setContentView(inflate.getRoot());

        ActivityDropBoxLoginBinding activityDropBoxLoginBinding = this.binding;
        if (activityDropBoxLoginBinding == null) {
            j_2.m("binding");
            throw null;
        }
        WebView webView = activityDropBoxLoginBinding.webview;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(getWebClient());

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://www.dropbox.com/oauth2/authorize");
        urlBuilder.append("?client_id=");
        urlBuilder.append("YOUR_DROPBOX_APP_KEY");
        // This redirect_uri must match the address tested in onPageStarted, or the code is never
        // captured.
        urlBuilder.append("&token_access_type=offline&response_type=code&redirect_uri=http://localhost:8080/");
        webView.loadUrl(urlBuilder.toString());
        webView.clearCache(true);
        WebViewUtils.applyForceDark(webView);
        // CookieManager is process-wide, so this removes the cookies of every WebView in the app
        // each time this screen opens.
        clearCookies(this);
    }
}

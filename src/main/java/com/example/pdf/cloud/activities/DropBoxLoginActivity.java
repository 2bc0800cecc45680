/*
 * Runs a Dropbox OAuth sign-in inside a web view and returns the authorization code to the caller.
 * onCreate builds the authorize URL with offline token access and a local redirect URI, then loads
 * it. The web view client is created lazily once; it watches page starts for the redirect and
 * sends the text after the first '=' through DropBoxCodeCallback to generateCodeSuccess. That
 * method detaches the callback, stores the code under KEY_AUTHOR and finishes with RESULT_OK. A
 * matching load error sends an empty string down the same path, so the caller also gets RESULT_OK
 * with an empty code.
 */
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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.files.WebViewUtils;

import app.cloud2.CloudHosts;

public final class DropBoxLoginActivity extends AppCompatActivity {

    /**
     * Set in onCreate; reading it before then reaches the uninitialized-property exception below.
     */
    private ActivityDropBoxLoginBinding binding;

    /**
     * Builds the client on the first getWebClient call and then reuses it, so generateCodeSuccess
     * clears the callback on the same instance the web view is using.
     */
    private final Lazy webClientDelegate = LazyKt.lazy(new WebClientFactory());

    public static final class DropBoxWebViewClient extends WebViewClient {
        /**
         * generateCodeSuccess sets this to null, after which later page events do nothing.
         */
        public Function1<? super String, Unit> codeCallback;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
            // Reacts only to page URLs that start with the redirect_uri sent in
            // onCreate. The two strings must stay in step.
            if (url != null && url.startsWith("http://localhost:8080/")) {
                // The authorization code is everything after the first '=' of the redirect URL.
                int indexOf = url.indexOf("=") + 1;
                // Example: a URL ending in ?code=abc gives abc, and ?code=abc&state=x gives
                // abc&state=x. With no '=', indexOf returns -1, the start index becomes 0 and the
                // whole URL is passed on.
                String substring = url.substring(indexOf);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                Function1<? super String, Unit> callback = this.codeCallback;
                if (callback != null) {
                    callback.invoke(substring);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Ignores failures for any URL other than the one the web view is showing; a match
            // sends the empty string to generateCodeSuccess.
            if (Intrinsics.areEqual(view == null ? null : view.getUrl(), failingUrl)) {
                Function1<? super String, Unit> callback = this.codeCallback;
                if (callback != null) {
                    callback.invoke("");
                }
            }
        }

        @RequiresApi(21)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            // Throws if the error object is null, before the superclass is called.
            Intrinsics.checkNotNullParameter(webResourceError, "error");

            super.onReceivedError(view, webResourceRequest, webResourceError);
            String url = view == null ? null : view.getUrl();
            Uri url2 = webResourceRequest == null ? null : webResourceRequest.getUrl();
            // Compares the web view's full URL with the path of the request URL only. When both
            // are null, areEqual is also true and the empty string is sent.
            if (Intrinsics.areEqual(url, url2 != null ? url2.getPath() : null)) {
                Function1<? super String, Unit> callback = this.codeCallback;
                if (callback != null) {
                    callback.invoke("");
                }
            }
        }

        public DropBoxWebViewClient(Function1<? super String, Unit> callback) {
            super();
            this.codeCallback = callback;
        }
    }

    /**
     * Factory for the lazy delegate; it builds a client bound to the enclosing activity through
     * DropBoxCodeCallback.
     */
    private final class WebClientFactory extends Lambda<DropBoxWebViewClient> implements Function0<DropBoxWebViewClient> {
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

    /**
     * Reached from both the redirect and the error paths, so RESULT_OK (-1) is also used for the
     * empty string sent on errors.
     */
    final void generateCodeSuccess(String string) {
        getWebClient().codeCallback = null;
        Intent intent = new Intent();
        intent.putExtra("KEY_AUTHOR", string);
        setResult(-1, intent);
        finish();
    }

    /**
     * API 22 and above remove and flush cookies through CookieManager. Older versions wrap the
     * removal in a CookieSyncManager sync session and sync at the end.
     */
    public final void clearCookies(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            return;
        }
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
        cookieSyncManager.startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(cookieManager, "getInstance()");
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        cookieSyncManager.stopSync();
        cookieSyncManager.sync();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ActivityDropBoxLoginBinding inflate = ActivityDropBoxLoginBinding.inflate(getLayoutInflater(), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, null, false)");
        this.binding = inflate;
        setContentView(inflate.getRoot());

        ActivityDropBoxLoginBinding activityDropBoxLoginBinding = this.binding;
        // binding was assigned just above, so this branch is not taken here.
        if (activityDropBoxLoginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WebView webView = activityDropBoxLoginBinding.webview;
        // JavaScript is enabled for the sign-in page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(getWebClient());

        StringBuilder urlBuilder = new StringBuilder();
        // The path is appended with no separator, so baseUrl() must supply the trailing slash.
        urlBuilder.append(CloudHosts.baseUrl() + "oauth2/authorize");
        urlBuilder.append("?client_id=");
        urlBuilder.append("YOUR_DROPBOX_APP_KEY");
        // response_type=code makes the page return an authorization code in the redirect rather
        // than a token.
        urlBuilder.append("&token_access_type=offline&response_type=code&redirect_uri=http://localhost:8080/");
        webView.loadUrl(urlBuilder.toString());
        // The cache and cookies are cleared after loadUrl has been issued.
        webView.clearCache(true);
        WebViewUtils.applyForceDark(webView);
        clearCookies(this);
    }
}

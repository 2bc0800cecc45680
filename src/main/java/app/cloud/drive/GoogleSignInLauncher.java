package app.cloud.drive;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import cloud.melberio.CloudAccount;

import app.cloud2.CloudSignInLauncher;

import gh.l_2;

import hh.j_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public final class GoogleSignInLauncher implements CloudSignInLauncher {
    public GoogleSignInLauncher() {}

    @Override
    public void signIn(AppCompatActivity activity, l_2<? super CloudAccount, vg.l_2> callback) {
        j_2.e(activity, "activity");
        ActivityResultRegistry registry = activity.getActivityResultRegistry();
        j_2.d(registry, "activity.activityResultRegistry");
        // The registration key is the current time in milliseconds, so each call registers a new
        // entry. It is registered without a lifecycle owner.
        ActivityResultLauncher<Intent> activityResultLauncher =
                registry.register(
                        String.valueOf(System.currentTimeMillis()),
                        new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultHandler(activity, callback, 0));
        j_2.d(
                activityResultLauncher,
                "registry.register(\n     \u2026)\n            }\n        }");
        // Every field of GoogleSignInOptions.H is copied into locals. Only the scopes are changed
        // before the options are rebuilt.
        GoogleSignInOptions defaults = GoogleSignInOptions.H;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaults, "null reference");
        HashSet scopes = new HashSet<>(defaults.s);
        boolean serverAuthCodeRequested = defaults.v;
        boolean forceCodeForRefreshToken = defaults.w;
        boolean idTokenRequested = defaults.u;
        String serverClientId = defaults.x;
        Account account = defaults.t;
        String hostedDomain = defaults.y;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.q(defaults.z);
        String logSessionId = defaults.A;
        scopes.add(GoogleSignInOptions.D);
        Scope driveScope = new Scope("https://www.googleapis.com/auth/drive");
        Scope[] extraScopes = new Scope[0];
        scopes.add(driveScope);
        scopes.addAll(Arrays.asList(extraScopes));
        // Scope F is removed whenever scope G is present.
        if (scopes.contains(GoogleSignInOptions.G)) {
            Scope replacedScope = GoogleSignInOptions.F;
            if (scopes.contains(replacedScope)) {
                scopes.remove(replacedScope);
            }
        }
        // scopes always holds the Drive scope at this point, so it is never empty. E is therefore
        // added whenever an id token is requested.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.E);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        p8.b_2 googleClient = new p8.b_2(activity, gso);
        p8.a_2 signInApi = o8.a_2.b;
        com.google.android.gms.common.api.c_2 apiClient = googleClient.h;
        Objects.requireNonNull((q8.e_2) signInApi);
        q8.l_2.b(apiClient, apiClient.b(), false);
        googleClient.c();
        Context context = googleClient.a;
        int mode = googleClient.d();
        // modeIndex is mode - 1, and mode 0 throws. Mode 3 (index 2) builds the fallback intent
        // with the APPAUTH action, mode 4 the plain intent, and any other mode the NO_IMPL action.
        int modeIndex = mode - 1;
        if (mode == 0) {
            throw null;
        }
        Intent intent;
        if (modeIndex != 2) {
            if (modeIndex != 3) {
                GoogleSignInOptions clientOptions = googleClient.d;
                q8.l_2.a.a("getNoImplementationSignInIntent()");
                intent = q8.l_2.a(context, clientOptions);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                intent = q8.l_2.a(context, googleClient.d);
            }
        } else {
            GoogleSignInOptions clientOptions = googleClient.d;
            q8.l_2.a.a("getFallbackSignInIntent()");
            intent = q8.l_2.a(context, clientOptions);
            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }
        // The result goes to ActivityResultHandler kind 0.
        activityResultLauncher.launch(intent);
    }
}

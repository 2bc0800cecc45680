/*
 * Starts Google sign-in for Drive access and routes its result to an ActivityResultHandler of kind
 * 0, which opens a DriveLoadingDialog on success or calls the callback with null. A new launcher
 * is registered on each signIn call before the intent is launched, so the handler is in place when
 * the result returns.
 */
package app.cloud.drive;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import cloud.melberio.CloudAccount;

import app.cloud2.CloudSignInLauncher;
import app.util.OneShotLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class GoogleSignInLauncher implements CloudSignInLauncher {
    public GoogleSignInLauncher() {}

    @Override
    public void signIn(AppCompatActivity activity, Function1<? super CloudAccount, Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityResultRegistry registry = activity.getActivityResultRegistry();
        Intrinsics.checkNotNullExpressionValue(registry, "activity.activityResultRegistry");
        // The registration key is the current time in milliseconds, so each call registers a new
        // entry. It is registered without a lifecycle owner and unregistered once its result arrives.
        ActivityResultLauncher<Intent> activityResultLauncher =
                OneShotLauncher.register(
                        registry,
                        String.valueOf(System.currentTimeMillis()),
                        new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultHandler(activity, callback, 0));
        Intrinsics.checkNotNullExpressionValue(
                activityResultLauncher,
                "registry.register(\n     \u2026)\n            }\n        }");
        // The default sign-in options are extended with the email address and the Drive scope, so
        // the account granted here can reach the user's Drive files.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope("https://www.googleapis.com/auth/drive"))
                .build();
        Intent intent = GoogleSignIn.getClient(activity, gso).getSignInIntent();
        // Must run after registration; the sign-in screen opens and its result comes back through
        // the handler built above.
        activityResultLauncher.launch(intent);
    }
}

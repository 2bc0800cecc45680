/*
 * Each sign-in registers a fresh result launcher on the activity's result registry and starts the
 * login activity. The result goes to ActivityResultHandler, which receives the caller's callback.
 */
package onedrive;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.cloud.drive.ActivityResultHandler;
import app.cloud2.CloudSignInLauncher;
import app.util.OneShotLauncher;

import cloud.melberio.CloudAccount;

import com.example.pdf.cloud.activities.OneDriveLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens OneDriveLoginActivity; its redirect URL goes to ActivityResultHandler kind 2, which turns
 * the code into an account.
 */
public final class OneDriveSignInLauncher implements CloudSignInLauncher {

    @Override
    public void signIn(AppCompatActivity activity, Function1<? super CloudAccount, Unit> callback) {
        // The key is the current time in milliseconds, so each call registers under its own key.
        ActivityResultLauncher<Intent> result = OneShotLauncher.register(
                activity.getActivityResultRegistry(),
                String.valueOf(System.currentTimeMillis()),
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(activity, callback, 2));
        // Launch follows registration at once; the account arrives later through the handler, not
        // here.
        result.launch(new Intent(activity, OneDriveLoginActivity.class));
    }
}

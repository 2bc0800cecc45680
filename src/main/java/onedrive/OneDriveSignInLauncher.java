package onedrive;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.cloud.drive.ActivityResultHandler;
import app.cloud2.CloudSignInLauncher;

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
        final ActivityResultHandler handler = new ActivityResultHandler(activity, callback, 2);
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<Intent> result = activity.getActivityResultRegistry().register(
                String.valueOf(System.currentTimeMillis()),
                new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult r) -> {
                    handler.onActivityResult(r);
                    holder[0].unregister();
                });
        holder[0] = result;
        result.launch(new Intent(activity, OneDriveLoginActivity.class));
    }
}

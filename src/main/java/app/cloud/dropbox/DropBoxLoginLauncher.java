package app.cloud.dropbox;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.cloud.drive.ActivityResultHandler;
import app.cloud2.CloudSignInLauncher;
import app.util.OneShotLauncher;

import cloud.melberio.CloudAccount;

import com.example.pdf.cloud.activities.DropBoxLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DropBoxLoginLauncher implements CloudSignInLauncher {

    @Override
    public void signIn(
        AppCompatActivity activity,
        Function1<? super CloudAccount, Unit> callback
    ) {
        // The registration uses the overload that takes no LifecycleOwner, so it is not tied to
        // the activity's lifecycle and lasts until it is unregistered once the result arrives.
        ActivityResultRegistry registry = activity.getActivityResultRegistry();
        ActivityResultLauncher<Intent> result =
                OneShotLauncher.register(
                        registry,
                        String.valueOf(System.currentTimeMillis()),
                        new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultHandler(activity, callback, 1)
                );
        Intent intent = new Intent(activity, DropBoxLoginActivity.class);
        // The account reaches the callback through ActivityResultHandler when DropBoxLoginActivity
        // returns.
        result.launch(intent);
    }
}

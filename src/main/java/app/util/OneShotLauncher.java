package app.util;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Registers a result callback without a lifecycle owner; the entry unregisters itself when its
 * result arrives, before the callback runs.
 */
public final class OneShotLauncher {
    private OneShotLauncher() {
    }

    public static <I, O> ActivityResultLauncher<I> register(ActivityResultRegistry registry, String key,
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        AtomicReference<ActivityResultLauncher<I>> launcher = new AtomicReference<>();
        launcher.set(registry.register(key, contract, result -> {
            launcher.get().unregister();
            callback.onActivityResult(result);
        }));
        return launcher.get();
    }
}

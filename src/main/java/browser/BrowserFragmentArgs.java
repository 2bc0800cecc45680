package browser;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.spdfreader.pdfviewer.R;

/**
 * From the account manager to the cloud file browser, with the account (email, provider name) and
 * the folder to open (id and path empty for the root).
 */
public final class BrowserFragmentArgs implements NavDirections {
    public final String email;
    public final String cloud;
    public final String id;
    public final String path;

    public BrowserFragmentArgs(String email, String cloud, String id, String path) {
        this.email = email;
        this.cloud = cloud;
        this.id = id;
        this.path = path;
    }

    @Override
    public int getActionId() {
        return R.id.action_accountManagerFragment_to_selvoLinFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putString("cloud", cloud);
        bundle.putString("id", id);
        bundle.putString("path", path);
        return bundle;
    }
}

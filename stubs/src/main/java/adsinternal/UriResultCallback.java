// Stand-in for a play-services-ads internal binder callback that receives URIs or a failure message.
package adsinternal;

import android.net.Uri;
import android.os.RemoteException;

import java.util.List;

public interface UriResultCallback {
    void onSuccess(List<Uri> uris) throws RemoteException;

    void onFailure(String message) throws RemoteException;
}

/*
 * Binder interface for reading the advertising ID and limit-ad-tracking flag, and for setting an
 * opt-out flag.
 */
package app.ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    String getId() throws RemoteException;

    boolean setOptOut(boolean optOut) throws RemoteException;
}

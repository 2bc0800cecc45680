/*
 * Abstract Binder base for the advertising ID interface, leaving every method to subclasses and
 * defining a zero flags constant.
 */
package app.ads.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStubBase extends Binder implements AdvertisingIdInterface, IInterface {
    public static final int DEFAULT_TRANSACTION_FLAGS;

    static {
        DEFAULT_TRANSACTION_FLAGS = 0;
    }
}

/*
 * Client-side binder proxy that calls a remote advertising ID service by transaction code. Each
 * call builds a request parcel headed by the service's interface token, sends it through
 * transactAndRead, and reads a single int or string from the reply. The caller recycles the reply
 * once it has read the value. transactAndRead always recycles the request, so a request parcel
 * cannot be reused after a call.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy implements AdvertisingIdInterface, IInterface {

    public final IBinder remote;

    public AdvertisingIdProxy(IBinder binder) {
        this.remote = binder;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = createInterfaceParcel();
        // Transaction code 6 answers with an int, and any nonzero value means true.
        Parcel reply = this.transactAndRead(6, data);
        int flags = ParcelConstants.NO_FLAGS;
        boolean res = reply.readInt() != 0;
        reply.recycle();
        return res;
    }

    @Override
    public final boolean setOptOut(boolean optOut) throws RemoteException {
        Parcel data = createInterfaceParcel();
        int flags = ParcelConstants.NO_FLAGS;
        // The flag goes over the wire as 1 or 0 and is sent under transaction code 2.
        data.writeInt(optOut ? 1 : 0);

        Parcel reply = this.transactAndRead(2, data);
        boolean res = reply.readInt() != 0;
        reply.recycle();
        return res;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel data = createInterfaceParcel();
        // Transaction code 1 answers with a string, which may be null if the service wrote none.
        Parcel reply = this.transactAndRead(1, data);
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Flag 0 makes a blocking two-way call. readException rethrows an exception written by the
     * remote side before the reply is read. The returned reply belongs to the caller, which must
     * recycle it.
     */
    public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException re) {
            reply.recycle();
            throw re;
        } finally {
            data.recycle();
        }

        return reply;
    }

    public final Parcel createInterfaceParcel() {
        Parcel data = Parcel.obtain();
        // The remote side checks this token before it accepts the transaction.
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return data;
    }
}

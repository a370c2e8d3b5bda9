/*
 * Defines a Binder interface for requesting install referrer data as a Bundle from a remote
 * service named by DESCRIPTOR. Stub is the receiving side: its onTransact unpacks a request and
 * calls getInstallReferrer. asInterface gives callers either a same-process implementation or a
 * Proxy that writes the request into a Parcel and sends it over the binder. Both sides use the
 * same layout: the interface token, then an int flag of 1 or 0 saying whether a Bundle follows.
 */
package app.referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IGetInstallReferrerService extends IInterface
{
    String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    Bundle getInstallReferrer(Bundle input) throws RemoteException;
    abstract class Stub extends Binder implements IGetInstallReferrerService {
        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }
        /**
         * A null binder gives null, and a binder whose local interface matches DESCRIPTOR is
         * returned directly with no marshalling. Any other binder is wrapped in a Proxy.
         */
        public static IGetInstallReferrerService asInterface(IBinder binder)
        {
            if(binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if((iin != null) && iin instanceof IGetInstallReferrerService) {
                return (IGetInstallReferrerService)iin;
            }
            return new Proxy(binder);
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch(code) {
                case TRANSACTION_getInstallReferrer: {
                    // Rejects a parcel whose interface token does not match DESCRIPTOR, which the
                    // Proxy writes first.
                    data.enforceInterface(DESCRIPTOR);
                    Bundle input;
                    if (data.readInt() != 0) {
                        input = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        input = null;
                    }
                    Bundle output = getInstallReferrer(input);
                    // The no-exception header must come before the result, because readException
                    // on the calling side reads it before the flag.
                    reply.writeNoException();
                    if (output != null) {
                        reply.writeInt(1);
                        output.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Answers the standard interface query with the descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }
        @Override
        public IBinder asBinder()
        {
            return this;
        }
        private static final int TRANSACTION_getInstallReferrer = IBinder.FIRST_CALL_TRANSACTION;

        public static class Proxy implements IGetInstallReferrerService {
            public IBinder remote;
            public Proxy(IBinder remote) {
                this.remote = remote;
            }
            @Override
            public IBinder asBinder() {
                return remote;
            }
            @Override
            public Bundle getInstallReferrer(Bundle input) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // The finally block recycles both parcels whether the transaction returns or
                // throws.
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (input != null) {
                        data.writeInt(1);
                        input.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_getInstallReferrer, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply before the
                    // result flag is read; a flag of 0 yields null.
                    reply.readException();
                    Bundle output;
                    if (reply.readInt() != 0) {
                        output = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        output = null;
                    }
                    return output;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

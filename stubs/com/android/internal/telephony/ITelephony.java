// Stand-in for Android's hidden telephony binder interface, whose endCall() the SDK here no longer
// has: an AIDL-style interface with only that method, so that PhoneAlertHelper's older-phone
// hang-up compiles. Under Robolectric the framework's own class is loaded in its place.
package com.android.internal.telephony;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITelephony extends IInterface {
    boolean endCall() throws RemoteException;

    abstract class Stub extends Binder implements ITelephony {
        static final String DESCRIPTOR = "com.android.internal.telephony.ITelephony";
        static final int TRANSACTION_endCall = IBinder.FIRST_CALL_TRANSACTION;

        public static ITelephony asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ITelephony) {
                return (ITelephony) local;
            }
            return new Proxy(obj);
        }

        private static class Proxy implements ITelephony {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean endCall() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_endCall, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

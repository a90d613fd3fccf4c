/*
 * Defines a binder interface with one call that carries a bundle and a callback binder across
 * processes. asInterface gives callers either the in-process implementation or a Proxy. Proxy
 * writes the bundle, then the callback's binder, and passes the parcel with code 2.
 * Stub.dispatchTransaction reads them back in the same order and calls requestGroupingApiToken on
 * the implementation. The descriptor string must be identical in Proxy, Stub and asInterface, or
 * local lookup and remote dispatch stop matching.
 */
package com.google.android.play.core.grouping.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.play_grouping.zza;
import com.google.android.gms.internal.play_grouping.zzb;
import com.google.android.gms.internal.play_grouping.zzc;

public interface IGroupingApiService extends IInterface {

    void requestGroupingApiToken(Bundle bundle, IGroupingApiServiceCallback iGroupingApiServiceCallback) throws RemoteException;

    public static abstract class Stub extends zzb implements IGroupingApiService {

        public static class Proxy extends zza implements IGroupingApiService {
            Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.play.core.grouping.protocol.IGroupingApiService");
            }

            public void requestGroupingApiToken(Bundle bundle, IGroupingApiServiceCallback iGroupingApiServiceCallback) throws RemoteException {
                Parcel parcel = zza();
                zzc.zzc(parcel, bundle);
                // A null callback is written as a null binder, which the receiving Stub turns back
                // into null through the callback's asInterface.
                if (iGroupingApiServiceCallback == null) {
                    parcel.writeStrongBinder(null);
                } else {
                    parcel.writeStrongBinder(iGroupingApiServiceCallback.asBinder());
                }
                // Code 2 must stay in step with the check in dispatchTransaction.
                zzb(2, parcel);
            }
        }

        public Stub() {
            super("com.google.android.play.core.grouping.protocol.IGroupingApiService");
        }

        public static IGroupingApiService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder lives in this process and
            // was registered under this descriptor, so in-process callers skip the parcel path
            // entirely.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.grouping.protocol.IGroupingApiService");
            if (queryLocalInterface instanceof IGroupingApiService) {
                return (IGroupingApiService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any other code is left unhandled and reported back as false.
            if (code != 2) {
                return false;
            }
            Bundle bundle = (Bundle) zzc.zza(data, Bundle.CREATOR);
            IGroupingApiServiceCallback callback = IGroupingApiServiceCallback.Stub.asInterface(data.readStrongBinder());
            zzc.zzb(data);
            requestGroupingApiToken(bundle, callback);
            return true;
        }
    }
}

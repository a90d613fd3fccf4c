/*
 * Defines the reply side of the grouping token request: a binder interface whose single method
 * delivers a result bundle. A holder of the callback binder obtains it through asInterface and
 * gets a Proxy when the callback lives in another process. The Proxy writes the bundle into a
 * parcel and passes it with code 2. Stub.dispatchTransaction reads it back and calls
 * onRequestGroupingApiToken on the implementation.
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

public interface IGroupingApiServiceCallback extends IInterface {

    void onRequestGroupingApiToken(Bundle bundle) throws RemoteException;

    /**
     * Implementations extend Stub and supply onRequestGroupingApiToken; the descriptor passed to
     * super must match the one Proxy and asInterface use.
     */
    abstract class Stub extends zzb implements IGroupingApiServiceCallback {

        public static class Proxy extends zza implements IGroupingApiServiceCallback {
            Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.play.core.grouping.protocol.IGroupingApiServiceCallback");
            }

            public void onRequestGroupingApiToken(Bundle bundle) throws RemoteException {
                Parcel parcel = zza();
                zzc.zzc(parcel, bundle);
                zzb(2, parcel);
            }
        }

        public Stub() {
            super("com.google.android.play.core.grouping.protocol.IGroupingApiServiceCallback");
        }

        public static IGroupingApiServiceCallback asInterface(IBinder iBinder) {
            // A null binder, such as the one the service Proxy writes for a missing callback,
            // yields a null callback.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.grouping.protocol.IGroupingApiServiceCallback");
            if (queryLocalInterface instanceof IGroupingApiServiceCallback) {
                return (IGroupingApiServiceCallback) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 2) {
                return false;
            }
            Bundle bundle = (Bundle) zzc.zza(data, Bundle.CREATOR);
            zzc.zzb(data);
            onRequestGroupingApiToken(bundle);
            return true;
        }
    }
}

// Stand-in for the shopping app's bound-service interface that the Amazon Pay SDK ships as AIDL (not served): the same binder contract, one call taking and returning a JSON string.
package PrefetchAgreementWallet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PrefetchAgreementWalletInterface extends IInterface {
    String DESCRIPTOR = "PrefetchAgreementWallet.PrefetchAgreementWalletInterface";

    String handleRequest(String request) throws RemoteException;

    abstract class Stub extends Binder implements PrefetchAgreementWalletInterface {
        static final int TRANSACTION_handleRequest = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static PrefetchAgreementWalletInterface asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PrefetchAgreementWalletInterface) return (PrefetchAgreementWalletInterface) local;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_handleRequest) {
                data.enforceInterface(DESCRIPTOR);
                String result = handleRequest(data.readString());
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements PrefetchAgreementWalletInterface {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String handleRequest(String request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(request);
                    remote.transact(TRANSACTION_handleRequest, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

/*
 * Carries SocketService's link events across a binder to a single listener. The Proxy on the
 * service side turns each call into a parcel that holds an interface token, any argument and a
 * transaction code. The Stub on the listener's side checks the token, reads the argument and calls
 * the matching method. asInterface chooses between the two, so a listener in the same process is
 * called directly without parceling. Every call blocks until the listener returns.
 */
package com.seltavex.compentservice.socket;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Events that SocketService sends to its one listener, in the form aidl generates for
 * ISocketCallback.aidl.
 */
public interface ISocketCallback extends IInterface {

    void onConnect() throws RemoteException;

    void onMessageArrived(String message) throws RemoteException;

    void onConnectionLost() throws RemoteException;

    void onConnectFailed() throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements ISocketCallback {
        /**
         * Token that the Proxy writes and enforceInterface checks; if the two sides use different
         * strings, enforceInterface throws and the event is not delivered.
         */
        private static final String DESCRIPTOR = "com.seltavex.compentservice.socket.ISocketCallback";
        /**
         * Codes start at FIRST_CALL_TRANSACTION and follow declaration order, so onConnectFailed
         * is FIRST_CALL_TRANSACTION + 3. Proxy and Stub must agree on each number, or an event
         * reaches the wrong method.
         */
        static final int TRANSACTION_onConnect = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onMessageArrived = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onConnectionLost = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onConnectFailed = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // returns it instead of wrapping it in a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ISocketCallback interface, generating a proxy if needed.
         */
        public static ISocketCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A binder from this process yields the local Stub, and calls go straight to it; a
            // remote binder gets a Proxy that parcels each call.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISocketCallback) {
                return (ISocketCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The descriptor query carries no interface token, so it is answered before any
                // enforceInterface check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onConnect:
                    data.enforceInterface(DESCRIPTOR);
                    this.onConnect();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onMessageArrived:
                    data.enforceInterface(DESCRIPTOR);
                    // The single string is read in the order the Proxy wrote it; a null message
                    // arrives as null.
                    this.onMessageArrived(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onConnectionLost:
                    data.enforceInterface(DESCRIPTOR);
                    this.onConnectionLost();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onConnectFailed:
                    data.enforceInterface(DESCRIPTOR);
                    this.onConnectFailed();
                    reply.writeNoException();
                    return true;
                default:
                    // Codes outside the four events fall through to Binder, which handles its own
                    // system codes.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISocketCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * flags 0 makes this a blocking two-way transaction, and readException rethrows here
             * any exception the listener's Stub reported. hasArgument separates "no argument" from
             * a null message, which onMessageArrived still writes.
             */
            private void call(int code, String argument, boolean hasArgument) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (hasArgument) {
                        data.writeString(argument);
                    }
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onConnect() throws RemoteException {
                call(TRANSACTION_onConnect, null, false);
            }

            @Override
            public void onMessageArrived(String message) throws RemoteException {
                call(TRANSACTION_onMessageArrived, message, true);
            }

            @Override
            public void onConnectionLost() throws RemoteException {
                call(TRANSACTION_onConnectionLost, null, false);
            }

            @Override
            public void onConnectFailed() throws RemoteException {
                call(TRANSACTION_onConnectFailed, null, false);
            }
        }
    }
}

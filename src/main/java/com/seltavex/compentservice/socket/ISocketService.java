/*
 * Carries the socket service's commands across a binder. The Proxy writes an interface token, the
 * arguments in order and a transaction code. The Stub checks the token, reads the arguments in the
 * same order, calls the service and writes the no-exception header and then any result into the
 * reply. registerListener sends the caller's ISocketCallback as a binder, and the Stub turns it
 * back into a callback, so events can then flow from the service to the caller. Every call blocks
 * until the service answers.
 */
package com.seltavex.compentservice.socket;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder of SocketService, in the form aidl generates for ISocketService.aidl.
 */
public interface ISocketService extends IInterface {

    void sendData(String message, String topic) throws RemoteException;

    boolean isConnected() throws RemoteException;

    String getSocketIp() throws RemoteException;

    void startConnect() throws RemoteException;

    void close() throws RemoteException;

    void registerListener(ISocketCallback callback) throws RemoteException;

    void unregisterListener() throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements ISocketService {
        private static final String DESCRIPTOR = "com.seltavex.compentservice.socket.ISocketService";
        /**
         * Codes follow declaration order from FIRST_CALL_TRANSACTION: sendData is +0 and
         * unregisterListener is +6. Proxy and Stub must number each method the same way.
         */
        static final int TRANSACTION_sendData = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_isConnected = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getSocketIp = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_startConnect = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_close = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_registerListener = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_unregisterListener = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ISocketService interface, generating a proxy if needed.
         */
        public static ISocketService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISocketService) {
                return (ISocketService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor query carries no interface token, so it is answered before the range
            // check and enforceInterface.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Only the seven method codes get past this check, so the token is enforced once for
            // all of them. Every other code goes to Binder unchecked.
            if (code < TRANSACTION_sendData || code > TRANSACTION_unregisterListener) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_sendData:
                    // message is read before topic, matching the Proxy's write order; changing the
                    // order on one side only would swap the two strings.
                    this.sendData(data.readString(), data.readString());
                    reply.writeNoException();
                    break;
                case TRANSACTION_isConnected:
                    boolean connected = this.isConnected();
                    reply.writeNoException();
                    // The boolean travels as an int, 1 or 0. The Proxy treats any non-zero value
                    // as true.
                    reply.writeInt(connected ? 1 : 0);
                    break;
                case TRANSACTION_getSocketIp:
                    String ip = this.getSocketIp();
                    // writeNoException has to come before the result, because the Proxy's
                    // readException consumes that header before it reads the value.
                    reply.writeNoException();
                    reply.writeString(ip);
                    break;
                case TRANSACTION_startConnect:
                    this.startConnect();
                    reply.writeNoException();
                    break;
                case TRANSACTION_close:
                    this.close();
                    reply.writeNoException();
                    break;
                case TRANSACTION_registerListener:
                    // A null binder from the Proxy becomes a null listener, because asInterface
                    // returns null for null.
                    this.registerListener(ISocketCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                // After the range check, only TRANSACTION_unregisterListener
                // (FIRST_CALL_TRANSACTION + 6) can reach this branch.
                default:
                    this.unregisterListener();
                    reply.writeNoException();
                    break;
            }
            return true;
        }

        private static class Proxy implements ISocketService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /** Sends code with data (then recycled) and returns the reply for the caller to read. */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                return reply;
            }

            /**
             * Every request starts with the interface token that the Stub's enforceInterface
             * checks.
             */
            private Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void sendData(String message, String topic) throws RemoteException {
                Parcel data = start();
                data.writeString(message);
                data.writeString(topic);
                // sendData returns nothing, so the reply is recycled as soon as call returns.
                call(TRANSACTION_sendData, data).recycle();
            }

            @Override
            public boolean isConnected() throws RemoteException {
                Parcel reply = call(TRANSACTION_isConnected, start());
                // Reads the int the Stub wrote after the no-exception header; any non-zero value
                // means connected.
                boolean result = reply.readInt() != 0;
                reply.recycle();
                return result;
            }

            @Override
            public String getSocketIp() throws RemoteException {
                Parcel reply = call(TRANSACTION_getSocketIp, start());
                String result = reply.readString();
                reply.recycle();
                return result;
            }

            @Override
            public void startConnect() throws RemoteException {
                call(TRANSACTION_startConnect, start()).recycle();
            }

            @Override
            public void close() throws RemoteException {
                call(TRANSACTION_close, start()).recycle();
            }

            @Override
            public void registerListener(ISocketCallback callback) throws RemoteException {
                Parcel data = start();
                // A null callback is sent as a null binder, which the Stub passes on as a null
                // listener.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_registerListener, data).recycle();
            }

            @Override
            public void unregisterListener() throws RemoteException {
                call(TRANSACTION_unregisterListener, start()).recycle();
            }
        }
    }
}

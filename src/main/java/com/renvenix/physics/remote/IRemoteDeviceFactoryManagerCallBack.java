/*
 * Lets a service send strings back to a client over Binder through a single send method.
 * Stub.asInterface yields either the local object or a Proxy. The Proxy writes the interface token
 * and the string into a Parcel and calls transact, and Stub.onTransact reads the string back and
 * invokes send on the implementation. The factory manager's Proxy passes an instance of this
 * interface when it requests a Bluetooth manager.
 */
package com.renvenix.physics.remote;

import android.os.Binder;

/**
 * Remote Device Factory Manager Call-Back interface
 * 
 *
 */
public interface IRemoteDeviceFactoryManagerCallBack extends
		android.os.IInterface {
	public static final java.lang.String DESCRIPTOR = "com.renvenix.physics.remote.IRemoteDeviceFactoryManagerCallBack";

	public static abstract class Stub extends Binder implements
			IRemoteDeviceFactoryManagerCallBack {
		static final int TRANSACTION_send = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;

		public static class Proxy implements IRemoteDeviceFactoryManagerCallBack {

			private android.os.IBinder mRemote;

			public Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			public android.os.IBinder asBinder() {
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			public void send(java.lang.String data)
					throws android.os.RemoteException {

				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(data);
					// Flag 0 makes this a synchronous call: the sender waits for onTransact to
					// finish, and readException then rethrows anything the receiver reported.
					mRemote.transact(Stub.TRANSACTION_send, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an
		 * com.renvenix.physics.remote.IRemoteDeviceFactoryManagerCallBack
		 * interface, generating a proxy if needed.
		 */
		public static IRemoteDeviceFactoryManagerCallBack asInterface(
				android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// A receiver in the same process is returned directly, so no parceling happens. Other
			// binders are wrapped in a Proxy.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IRemoteDeviceFactoryManagerCallBack))) {
				return ((IRemoteDeviceFactoryManagerCallBack) iin);
			}
			return new IRemoteDeviceFactoryManagerCallBack.Stub.Proxy(obj);
		}

		public android.os.IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, android.os.Parcel data,
								  android.os.Parcel reply, int flags) throws android.os.RemoteException {
			if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
				// Checks the token the Proxy wrote first. Codes outside the call range, such as
				// INTERFACE_TRANSACTION, skip the check.
				data.enforceInterface(DESCRIPTOR);
			}
			switch (code) {
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_send: {
					java.lang.String _arg0;
					_arg0 = data.readString();
					this.send(_arg0);
					// Written after send returns, so the Proxy's readException finds a clean
					// marker.
					reply.writeNoException();
					return true;
				}
				default: {
					return super.onTransact(code, data, reply, flags);
				}
			}
		}
	}

	/**
	 * Ignores every sent string and reports no binder from asBinder.
	 */
	public static class Default implements
			com.renvenix.physics.remote.IRemoteDeviceFactoryManagerCallBack {
		public void send(java.lang.String data) throws android.os.RemoteException {
		}

		public android.os.IBinder asBinder() {
			return null;
		}

	}

	void send(java.lang.String data) throws android.os.RemoteException;
}

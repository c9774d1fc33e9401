/*
 * Defines a Binder interface for a device-factory service. A caller wraps an IBinder with
 * Stub.asInterface and gets either the local object or a Proxy. The Proxy packs each call into a
 * Parcel and sends it with transact, and the service's Stub.onTransact reads the same fields in
 * the same order and calls the real implementation. The four calls hand out a remote Bluetooth
 * manager, switch the DPU type, report an internal release version code, and list connected
 * Bluetooth devices. Default is an implementation that does nothing and returns zeros and nulls.
 */
package com.renvenix.physics.remote;

import android.bluetooth.BluetoothDevice;
import android.os.Binder;

import com.renvenix.physics.bluetooth.remote.IRemoteBluetoothManager;

import java.util.List;

/**
 * Remote Device Factory Manager remote interface Interface
 * 
 */
public interface IRemoteDeviceFactoryManager extends android.os.IInterface {
	public static final java.lang.String DESCRIPTOR = "com.renvenix.physics.remote.IRemoteDeviceFactoryManager";

	/**
	 * Writes lists in the layout Parcel.createTypedArrayList expects, so the Proxy can read back
	 * exactly what onTransact writes for the device list.
	 */
	public static class _Parcel {
		public static void writeList(android.os.Parcel data,
				java.util.List arrayList) {
			writeTypedList(data, arrayList, 1);
		}

		private static <T extends android.os.Parcelable> void writeTypedList(
				android.os.Parcel data, List<T> paramList, int paramInt1) {
			// A null list is written as count -1, which the reading side turns back into null. An
			// empty list is written as count 0 with no elements.
			if (paramList == null) {
				data.writeInt(-1);
				return;
			}
			int size = paramList.size();
			data.writeInt(size);
			// Each element is preceded by a presence flag: 1 followed by its fields, or 0 for a
			// null element. For example, two devices where the second is null become 2, 1, the
			// first device's fields, 0.
			for (int i = 0; i < size; i++)
				writeTypedObject(data, paramList.get(i),
						paramInt1);
		}

		private static <T extends android.os.Parcelable> void writeTypedObject(
				android.os.Parcel data, T paramT, int paramInt) {
			if (paramT != null) {
				data.writeInt(1);
				paramT.writeToParcel(data, paramInt);
				return;
			}
			data.writeInt(0);
		}

		private static <T> T readTypedObject(android.os.Parcel data,
				android.os.Parcelable.Creator<T> creator) {
			// Mirrors writeTypedObject. A zero flag yields null without touching the creator; any
			// other value reads one object.
			if (data.readInt() != 0)
				return creator.createFromParcel(data);
			return null;
		}

	}

	int getDPULMSInternalReleaseVersionCode() throws android.os.RemoteException;

	/**
	 * 获取远程蓝牙管理对象
	 * 
	 */

	IRemoteBluetoothManager getRemoteBluetoothManager(String devicePath,
			boolean secureConnect,
			IRemoteDeviceFactoryManagerCallBack remoteDeviceFactoryManagerCallBack)
			throws android.os.RemoteException;

	/**
	 * DPU类型切换
	 * 
	 */

	void setDPUType(java.lang.String dPUTypeStr,
			boolean illegalDevInterruptCommunication,
			boolean sentSpeListDataToGDS)
			throws android.os.RemoteException;

	/**
	 * 获取已经连接的设备(主要是蓝牙)
	 * 
	 */

	java.util.List<android.bluetooth.BluetoothDevice> getConnectedBluetoothDeviceList()
			throws android.os.RemoteException;

	public static abstract class Stub extends Binder implements IRemoteDeviceFactoryManager {
		/**
		 * Transaction codes are offsets from FIRST_CALL_TRANSACTION, shared by Proxy and
		 * onTransact. A client and a service built with different values would dispatch calls to
		 * the wrong method.
		 */
		static final int TRANSACTION_getConnectedBluetoothDeviceList = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_setDPUType = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;

		static final int TRANSACTION_getDPULMSInternalReleaseVersionCode = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
		
		static final int TRANSACTION_getRemoteBluetoothManager = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
		public static class Proxy implements IRemoteDeviceFactoryManager {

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

			public IRemoteBluetoothManager getRemoteBluetoothManager(
					String devicePath, boolean secureConnect,
					IRemoteDeviceFactoryManagerCallBack remoteDeviceFactoryManagerCallBack)
					throws android.os.RemoteException {

				IRemoteBluetoothManager _result;
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					// Every call starts with the interface token, so onTransact's enforceInterface
					// can reject parcels meant for another interface.
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(devicePath);
					// Booleans travel as the ints 1 or 0, and onTransact treats any nonzero int as
					// true.
					_data.writeInt((secureConnect) ? (1) : (0));
					// The callback is sent as a binder so the service can call back into this
					// process. The binder in the reply is wrapped again by
					// IRemoteBluetoothManager.Stub.asInterface.
					_data.writeStrongInterface(remoteDeviceFactoryManagerCallBack);
					mRemote.transact(Stub.TRANSACTION_getRemoteBluetoothManager,
							_data, _reply, 0);
					// Rethrows any exception the service wrote into the reply before the result is
					// read.
					_reply.readException();
					_result = IRemoteBluetoothManager.Stub
							.asInterface(_reply.readStrongBinder());
				} finally {
					// Both parcels are recycled on every path, including when transact or
					// readException throws.
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			public void setDPUType(String dPUTypeStr,
					boolean illegalDevInterruptCommunication,
					boolean sentSpeListDataToGDS)
					throws android.os.RemoteException {

				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(dPUTypeStr);
					_data.writeInt((illegalDevInterruptCommunication) ? (1) : (0));
					_data.writeInt((sentSpeListDataToGDS) ? (1) : (0));
					mRemote.transact(Stub.TRANSACTION_setDPUType, _data, _reply,
							0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public int getDPULMSInternalReleaseVersionCode() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_getDPULMSInternalReleaseVersionCode,
							_data, _reply, 0);
					_reply.readException();
					// The value is read before the finally block recycles the reply, so the return
					// is not affected by the recycling.
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public List<BluetoothDevice> getConnectedBluetoothDeviceList()
					throws android.os.RemoteException {

				java.util.List<android.bluetooth.BluetoothDevice> _result;
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(
							Stub.TRANSACTION_getConnectedBluetoothDeviceList,
							_data, _reply, 0);
					_reply.readException();
					// Reads the count, the per-element flags and the devices that
					// _Parcel.writeList wrote in onTransact. A count of -1 gives null.
					_result = _reply
							.createTypedArrayList(android.bluetooth.BluetoothDevice.CREATOR);
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
		}

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.renvenix.physics.remote.IRemoteDeviceFactoryManager
		 * interface, generating a proxy if needed.
		 */
		public static IRemoteDeviceFactoryManager asInterface(
				android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// A binder living in this process returns its own Stub through queryLocalInterface, so
			// local callers skip parceling entirely. Remote binders get a new Proxy.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IRemoteDeviceFactoryManager))) {
				return ((IRemoteDeviceFactoryManager) iin);
			}
			return new IRemoteDeviceFactoryManager.Stub.Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
								  int flags) throws android.os.RemoteException {
			// The token is checked only for ordinary call codes. Framework codes such as
			// INTERFACE_TRANSACTION carry no token.
			if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
				data.enforceInterface(DESCRIPTOR);
			}
			switch (code) {
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_getRemoteBluetoothManager: {
					java.lang.String _arg0;
					_arg0 = data.readString();
					boolean _arg1;
					_arg1 = (0 != data.readInt());
					IRemoteDeviceFactoryManagerCallBack _arg2;
					// Turns the incoming binder back into a callback object, local or proxied,
					// before handing it to the implementation.
					_arg2 = IRemoteDeviceFactoryManagerCallBack.Stub.asInterface(data.readStrongBinder());
					IRemoteBluetoothManager _result = this.getRemoteBluetoothManager(_arg0, _arg1, _arg2);
					reply.writeNoException();
					reply.writeStrongInterface(_result);
					return true;
				}
				case TRANSACTION_setDPUType: {
					java.lang.String _arg0;
					_arg0 = data.readString();
					boolean _arg1;
					_arg1 = (0 != data.readInt());
					boolean _arg2;
					_arg2 = (0 != data.readInt());
					this.setDPUType(_arg0, _arg1, _arg2);
					reply.writeNoException();
					return true;
				}

				case TRANSACTION_getDPULMSInternalReleaseVersionCode:
					int _dpuInternalVer = getDPULMSInternalReleaseVersionCode();
					// The no-exception marker comes before the int, matching the Proxy's
					// readException followed by readInt.
					reply.writeNoException();
					reply.writeInt(_dpuInternalVer);
					return true;

				case TRANSACTION_getConnectedBluetoothDeviceList: {
					java.util.List<android.bluetooth.BluetoothDevice> _result = this.getConnectedBluetoothDeviceList();
					reply.writeNoException();
					_Parcel.writeList(reply, _result);
					return true;
				}
				default: {
					// Unknown codes go to Binder.onTransact, which handles the framework's own
					// transactions.
					return super.onTransact(code, data, reply, flags);
				}
			}
		}

	}

	/**
	 * Every method does nothing and returns 0 or null, and asBinder also returns null.
	 */
	public static class Default implements
			com.renvenix.physics.remote.IRemoteDeviceFactoryManager {
		public IRemoteBluetoothManager getRemoteBluetoothManager(java.lang.String devicePath,
																 boolean secureConnect, IRemoteDeviceFactoryManagerCallBack remoteDeviceFactoryManagerCallBack)
				throws android.os.RemoteException {
			return null;
		}

		public void setDPUType(java.lang.String dPUTypeStr,
							   boolean illegalDevInterruptCommunication,
							   boolean sentSpeListDataToGDS)
				throws android.os.RemoteException {
		}

		public int getDPULMSInternalReleaseVersionCode() throws android.os.RemoteException {
			return 0;
		}

		public java.util.List<android.bluetooth.BluetoothDevice> getConnectedBluetoothDeviceList()
				throws android.os.RemoteException {
			return null;
		}

		public android.os.IBinder asBinder() {
			return null;
		}
	}
}

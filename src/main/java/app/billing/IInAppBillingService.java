/*
 * Declares a Binder interface of five remote calls, each taking an API version and a package name
 * plus further arguments and returning a Bundle or an int. Stub.Proxy is the client side: it wraps
 * an IBinder, writes the interface descriptor and then each argument into a Parcel, and sends it
 * under a call-specific transaction code. It then reads back a possible remote exception followed
 * by the result. The write order and code in each proxy method must match what the receiving side
 * reads.
 */
package app.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {

	Bundle sendBundleRequest(int apiVersion, String packageName, String type,
			Bundle data) throws RemoteException;

	Bundle sendQueryBundle(int apiVersion, String packageName, String type,
			String continuationToken) throws RemoteException;

	Bundle sendRequestBundle(int apiVersion, String packageName,
			String type,String sku, String developerPayLoad)
			throws RemoteException;

	int sendResultCode(int apiVersion, String packageName, String sku)
			throws RemoteException;

	int sendStatusCode(int apiVersion, String packageName, String sku)
			throws RemoteException;

	
	public static abstract class Stub extends Binder implements
			IInAppBillingService {
		public static final int NO_FLAGS;

		static {
			NO_FLAGS = 0;
		}

	
		/**
		 * Every call here is a blocking round trip, since transact with flags 0 waits for the
		 * reply.
		 */
		public static class Proxy implements IInAppBillingService {
			public IBinder remote;

			public Proxy(IBinder iBinder) {
				this.remote = iBinder;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public Bundle sendBundleRequest(int apiVersion, String packageName,
					String productType, Bundle metaData)
					throws RemoteException {
				Bundle _result;
				// Both parcels come from the shared pool and go back in the finally block, even
				// when readException throws.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					// The descriptor goes first so the receiving side can check that the caller
					// uses the same interface.
					_data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
					_data.writeInt(apiVersion);
					_data.writeString(packageName);
					_data.writeString(productType);
					// The 1 marks a non-null Bundle before its contents; metaData itself must not
					// be null, because writeToParcel is called on it.
					_data.writeInt(1);
					metaData.writeToParcel(_data, 0);
					// Each of the five methods uses its own code from 1 to 5, which selects the
					// call on the receiving side.
					if (!remote.transact(2, _data, _reply, 0)) {
						// a failed transaction is not handled
						int flags = Stub.NO_FLAGS;
					}
					// Rethrows an exception the remote side wrote into the reply, before any
					// result is read.
					_reply.readException();
					// A leading 0 means the remote sent no Bundle, so null is returned; any other
					// value means a Bundle follows.
					if (_reply.readInt() != 0)
						_result = Bundle.CREATOR
								.createFromParcel(_reply);
					else
						_result = null;
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public Bundle sendQueryBundle(int apiVersion, String packageName,
					String productType, String developerPayload)
					throws RemoteException {
				Bundle _result;
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
					_data.writeInt(apiVersion);
					_data.writeString(packageName);
					_data.writeString(productType);
					_data.writeString(developerPayload);
					if (!remote.transact(4, _data, _reply, 0)) {
						// a failed transaction is not handled
						int flags = Stub.NO_FLAGS;
					}
					_reply.readException();
					if (_reply.readInt() != 0)
						_result = Bundle.CREATOR
								.createFromParcel(_reply);
					else
						_result = null;
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public Bundle sendRequestBundle(int apiVersion, String packageName,
					String type,String sku, String developerPayload)
					throws RemoteException {
				Bundle _result;
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
					_data.writeInt(apiVersion);
					_data.writeString(packageName);
					_data.writeString(type);
					_data.writeString(sku);
					_data.writeString(developerPayload);
					if (!remote.transact(3, _data, _reply, 0)) {
						// a failed transaction is not handled
						int flags = Stub.NO_FLAGS;
					}
					_reply.readException();
					if (0 != _reply.readInt())
						_result = Bundle.CREATOR
								.createFromParcel(_reply);
					else
						_result = null;
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int sendResultCode(int apiVersion, String packageName,
					String type) throws RemoteException {
				int _result;
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
					_data.writeInt(apiVersion);
					_data.writeString(packageName);
					_data.writeString(type);
					if (!remote.transact(5, _data, _reply, 0)) {
						// a failed transaction is not handled
						int flags = Stub.NO_FLAGS;
					}
					_reply.readException();
					// An int result has no presence marker, so it is read straight after the
					// exception header.
					_result = _reply.readInt();
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int sendStatusCode(int apiVersion, String packageName,
					String type) throws RemoteException {
				int _result;
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
					_data.writeInt(apiVersion);
					_data.writeString(packageName);
					_data.writeString(type);
					// Sends the same arguments as sendResultCode; only the code, 1 here and 5
					// there, tells the two calls apart.
					if (!remote.transact(1, _data, _reply, 0)) {
						// a failed transaction is not handled
						int flags = Stub.NO_FLAGS;
					}
					_reply.readException();
					_result = _reply.readInt();
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}

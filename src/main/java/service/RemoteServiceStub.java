/*
 * Receives binder transactions for sign-in callbacks. onTransact hands system codes above 0xffffff
 * to Binder, checks the interface token on the rest, and reads each known code's typed arguments
 * from the parcel; code 8 then posts the sign-in response to the client's handler. The object is
 * cast to SignInCallbacks, and for code 8 to SignInHandlerClient, so the concrete instance must
 * implement them.
 */
package service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import client.SignInHandlerClient;

import common.ConnectionStatus;

import gms.SignInResultRunnable;

import signin.AuthResult;
import signin.ServiceRequestResult;
import signin.SignInCallbacks;
import signin.SignInResponse;

public class RemoteServiceStub extends Binder implements IInterface {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public RemoteServiceStub(String descriptor) {
        // Registers this object for the descriptor, so queryLocalInterface returns it within the
        // same process.
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xffffff) {
            // If Binder does not handle a system code, control falls through to the switch, which
            // rejects unknown codes.
            if (super.onTransact(code, data, reply, flags)) { return true; }
        } else {
            // enforceInterface throws SecurityException when the caller's interface token differs
            // from this descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }

        SignInCallbacks service = (SignInCallbacks)this;

        GoogleSignInAccount account;
        ConnectionStatus connectionResult;
        AuthResult signInResponse;
        SignInResponse sendResponseRequest;
        ServiceRequestResult sendGetServiceRequestRequest;
        Status status;
        switch (code) {
            case 3:
                connectionResult = ParcelReader.readTypedObject(data, ConnectionStatus.CREATOR);
                signInResponse = ParcelReader.readTypedObject(data, AuthResult.CREATOR);

                break;
            case 4:
                status = ParcelReader.readTypedObject(data, Status.CREATOR);

                break;
            case 6:
                status = ParcelReader.readTypedObject(data, Status.CREATOR);

                break;
            case 7:
                status = ParcelReader.readTypedObject(data, Status.CREATOR);
                account = ParcelReader.readTypedObject(data, GoogleSignInAccount.CREATOR);

                break;
            case 8:
                sendResponseRequest = ParcelReader.readTypedObject(data, SignInResponse.CREATOR);

                SignInHandlerClient client = (SignInHandlerClient)service;

                // Posting moves handling of the response off the binder thread onto the handler's
                // thread.
                client.handler.post(new SignInResultRunnable(client, sendResponseRequest));
                break;
            case 9:
                sendGetServiceRequestRequest = ParcelReader.readTypedObject(data, ServiceRequestResult.CREATOR);

                break;
            default:
                // Returning false tells the binder framework the code was not recognised.
                return false;
        }
        // Each handled code writes a no-exception header, so the caller sees a normal return.
        reply.writeNoException();
        return true;
    }
}

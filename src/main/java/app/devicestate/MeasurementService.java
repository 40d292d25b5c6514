/*
 * Declares the calls a client can make on the remote measurement service; MeasurementServiceProxy
 * implements each one as a Binder transaction. Methods returning a list, byte array or string
 * declare RemoteException, while the void ones do not.
 */
package app.devicestate;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {
    void setConditionalProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata);

    void resetData(AppMetadata appMetadata);

    /**
     * Raw List; in MeasurementServiceProxy its elements are EventParcel objects read from the
     * reply.
     */
    List fetchUserProperties(String str, String str2, String str3, boolean z) throws RemoteException;

    void logEvent(EventParcel eventParcel, AppMetadata appMetadata);

    void initialize(AppMetadata appMetadata);

    void logTimedEvent(long j, String str, String str2, String str3);

    byte[] exportBundle(UserAttributeParcel userAttributeParcel, String str) throws RemoteException;

    void endSession(AppMetadata appMetadata);

    void setUserProperty(UserAttributeParcel userAttributeParcel, AppMetadata appMetadata);

    /**
     * Raw List; MeasurementServiceProxy fills it with ConditionalUserProperty objects.
     */
    List queryConditionalProperties(String str, String str2, String str3) throws RemoteException;

    void startSession(AppMetadata appMetadata);

    void setDefaultParameters(Bundle bundle, AppMetadata appMetadata);

    List queryUserProperties(String str, String str2, boolean z, AppMetadata appMetadata) throws RemoteException;

    List fetchConditionalProperties(String str, String str2, AppMetadata appMetadata) throws RemoteException;

    String fetchAppInstanceId(AppMetadata appMetadata) throws RemoteException;
}

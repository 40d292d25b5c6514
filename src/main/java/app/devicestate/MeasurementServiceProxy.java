/*
 * Client-side Binder proxy for the measurement service: each method writes its arguments into a
 * data parcel from the base class and sends it under a fixed transaction code. Calls with no
 * result go through transactVoid, while those returning a list, bytes or a string use
 * transactWithReply and read the reply parcel. The receiver reads fields in the order written
 * here, so write order and codes must change together with the service.
 */
package app.devicestate;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BinderProxyBase;
import com.google.android.gms.internal.measurement.x_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderProxyBase implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 3);
    }

    @Override
    public final void setConditionalProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata) {
        Parcel data = obtainData();
        // Objects are written in argument order through x_2.c, the property first and the metadata
        // second, and the receiving side of transaction 12 must read them in that order.
        x_2.c(data, conditionalUserProperty);
        x_2.c(data, appMetadata);
        transactVoid(data, 12);
    }

    @Override
    public final void resetData(AppMetadata appMetadata) {
        Parcel data = obtainData();
        x_2.c(data, appMetadata);
        transactVoid(data, 18);
    }

    @Override
    public final List fetchUserProperties(String str, String str2, String str3, boolean z) throws RemoteException {
        Parcel data = obtainData();
        // The first string is always sent as null.
        data.writeString(null);
        // Because null fills the first slot, str2 and str3 still land in the second and third
        // positions, and the value passed as str is not sent.
        data.writeString(str2);
        data.writeString(str3);
        ClassLoader classLoader = x_2.a;
        // The boolean travels as an int after the three strings: true is written as 1 and false as
        // 0.
        data.writeInt(z ? 1 : 0);
        Parcel reply = transactWithReply(data, 15);
        // The reply is read as a typed list of EventParcel through its CREATOR, and the reply
        // parcel is recycled only after the list is built, so nothing reads it afterward.
        ArrayList list = reply.createTypedArrayList(EventParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void logEvent(EventParcel eventParcel, AppMetadata appMetadata) {
        Parcel data = obtainData();
        x_2.c(data, eventParcel);
        x_2.c(data, appMetadata);
        transactVoid(data, 2);
    }

    @Override
    public final void initialize(AppMetadata appMetadata) {
        Parcel data = obtainData();
        x_2.c(data, appMetadata);
        transactVoid(data, 4);
    }

    @Override
    public final void logTimedEvent(long j, String str, String str2, String str3) {
        Parcel data = obtainData();
        // The long goes first and the three strings follow, under code 10; unlike most calls here,
        // no AppMetadata is sent.
        data.writeLong(j);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        transactVoid(data, 10);
    }

    @Override
    public final byte[] exportBundle(UserAttributeParcel userAttributeParcel, String str) throws RemoteException {
        Parcel data = obtainData();
        x_2.c(data, userAttributeParcel);
        data.writeString(str);
        Parcel reply = transactWithReply(data, 9);
        // createByteArray reads a length-prefixed array, so a reply carrying a negative length
        // yields null rather than an empty array.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final void endSession(AppMetadata appMetadata) {
        Parcel data = obtainData();
        x_2.c(data, appMetadata);
        transactVoid(data, 20);
    }

    @Override
    public final void setUserProperty(UserAttributeParcel userAttributeParcel, AppMetadata appMetadata) {
        Parcel data = obtainData();
        x_2.c(data, userAttributeParcel);
        x_2.c(data, appMetadata);
        transactVoid(data, 1);
    }

    @Override
    public final List queryConditionalProperties(String str, String str2, String str3) throws RemoteException {
        Parcel data = obtainData();
        // The first string is always sent as null.
        data.writeString(null);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = transactWithReply(data, 17);
        // Conditional-property results are read with ConditionalUserProperty.CREATOR, whereas both
        // user-property queries read EventParcel.
        ArrayList list = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final void startSession(AppMetadata appMetadata) {
        Parcel data = obtainData();
        x_2.c(data, appMetadata);
        transactVoid(data, 6);
    }

    @Override
    public final void setDefaultParameters(Bundle bundle, AppMetadata appMetadata) {
        Parcel data = obtainData();
        x_2.c(data, bundle);
        x_2.c(data, appMetadata);
        transactVoid(data, 19);
    }

    @Override
    public final List queryUserProperties(String str, String str2, boolean z, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        ClassLoader classLoader = x_2.a;
        data.writeInt(z ? 1 : 0);
        // Here the metadata is written last, after the two strings and the boolean, so its slot
        // differs from calls where it follows a single object.
        x_2.c(data, appMetadata);
        Parcel reply = transactWithReply(data, 14);
        ArrayList list = reply.createTypedArrayList(EventParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final List fetchConditionalProperties(String str, String str2, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        x_2.c(data, appMetadata);
        Parcel reply = transactWithReply(data, 16);
        ArrayList list = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override
    public final String fetchAppInstanceId(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        x_2.c(data, appMetadata);
        Parcel reply = transactWithReply(data, 11);
        // readString yields null if the service wrote a null string, so callers may receive null.
        String string = reply.readString();
        reply.recycle();
        return string;
    }
}

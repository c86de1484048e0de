// Stand-in for Google Play services' Status: a result code; 0 is success. Parcelable, as it
// travels in the sign-in result intent ("googleSignInStatus").
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    /** Success. */
    public static final Status RESULT_SUCCESS = new Status(0);
    /** Failure: the operation was canceled (code 16). */
    public static final Status RESULT_CANCELED = new Status(16);

    public final int statusCode;

    public Status(int code) {
        this.statusCode = code;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}

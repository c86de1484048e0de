// Stand-in for Google sign-in's GoogleSignInAccount: the signed-in user's email (g), display
// name (h) and photo (i). Parcelable, as it travels in the result intent ("googleSignInAccount").
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInAccount implements Parcelable {
    public final String g;
    public final String h;
    public final Uri i;

    public GoogleSignInAccount(String email, String displayName, Uri photoUrl) {
        this.g = email;
        this.h = displayName;
        this.i = photoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(g);
        dest.writeString(h);
        dest.writeString(i == null ? null : i.toString());
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            String email = in.readString();
            String name = in.readString();
            String photo = in.readString();
            return new GoogleSignInAccount(email, name, photo == null ? null : Uri.parse(photo));
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}

/*
 * Holds app startup settings, a Version, a minimum version string and a splash Ad, and passes them
 * through a Parcel. The Parcel constructor reads version, minVersion and splash in the order
 * writeToParcel writes them, and the setters let code replace the values after unparcelling.
 */
package com.renrirex.model.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Config implements Parcelable {

    private Version version;

    private String minVersion;

    private Ad splash;

    protected Config(Parcel in) {
        // readParcelable needs the nested type's class loader to find the Version and Ad creators;
        // a null written with writeParcelable reads back as null.
        version = in.readParcelable(Version.class.getClassLoader());
        minVersion = in.readString();
        splash = in.readParcelable(Ad.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(version, flags);
        dest.writeString(minVersion);
        dest.writeParcelable(splash, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel in) {
            return new Config(in);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };

    public Version getVersion() {
        return version;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public Ad getSplash() {
        return splash;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setSplash(Ad splash) {
        this.splash = splash;
    }
}

/*
 * Groups two small request bodies as static nested classes: PhoneBody carries a phone number with
 * an optional code, and NameBody carries a name and can travel in a Parcel.
 */
package com.renrirex.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBody {
    /**
     * Has no getters or Parcel support; its fields are set only through the constructors.
     */
    public static class PhoneBody {
        private String phone;
        private String code;

        /**
         * Leaves code null; the two-argument constructor sets both fields.
         */
        public PhoneBody(String phone) {
            this.phone = phone;
        }

        public PhoneBody(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }
    }

    public static class NameBody implements Parcelable {
        private String name;

        public String getName() {
            return name;
        }

        public NameBody(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
        }

        protected NameBody(Parcel in) {
            // Mirrors writeToParcel, which writes only the name string.
            this.name = in.readString();
        }

        public static final Parcelable.Creator<NameBody> CREATOR = new Parcelable.Creator<NameBody>() {
            @Override
            public NameBody createFromParcel(Parcel source) {
                return new NameBody(source);
            }

            @Override
            public NameBody[] newArray(int size) {
                return new NameBody[size];
            }
        };
    }
}

/*
 * Holds an activity's result code and optional data Intent, and moves them through a Parcel.
 * writeToParcel writes the code, then a 0/1 presence flag, then the Intent if present. The Parcel
 * constructor reads them in that same order, so the two methods must change together.
 */
package v0.a.e;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result code and data returned by a finished activity.
 */
@SuppressLint("BanParcelableUsage")
public final class a implements Parcelable {
    public static final Parcelable.Creator<a> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new a(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new a[size];
        }
    };
    public final int a_4;
    public final Intent b;

    public a(int resultCode, Intent data) {
        this.a_4 = resultCode;
        this.b = data;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActivityResult{resultCode=");
        int code = this.a_4;
        // -1 prints as RESULT_OK and 0 as RESULT_CANCELED, which are Android's values for these
        // results. Any other code prints as its number; for example, 5 gives resultCode=5.
        return builder.append(code != -1 ? code != 0 ? String.valueOf(code) : "RESULT_CANCELED" : "RESULT_OK")
                .append(", data=").append(b).append('}').toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a_4);
        dest.writeInt(this.b == null ? 0 : 1);
        Intent data = this.b;
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }

    public a(Parcel source) {
        a_4 = source.readInt();
        b = source.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

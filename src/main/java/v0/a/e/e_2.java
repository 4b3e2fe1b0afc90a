/*
 * Carries an IntentSender with a fill-in Intent and a flags mask and values, and moves them
 * through a Parcel. The fields are written as two parcelables and then two ints. The Parcel
 * constructor reads them back in that same order, so the two methods must change together.
 */
package v0.a.e;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An {@link IntentSender} together with a fill-in {@link Intent} and flag mask and values.
 */
@SuppressLint("BanParcelableUsage")
public final class e_2 implements Parcelable {
    public static final Parcelable.Creator<e_2> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new e_2(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new e_2[size];
        }
    };
    public final IntentSender a;
    public final Intent b;
    public final int c;
    public final int d;

    public e_2(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.a = intentSender;
        this.b = fillInIntent;
        this.c = flagsMask;
        this.d = flagsValues;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeParcelable(b, flags);
        dest.writeInt(c);
        dest.writeInt(d);
    }

    public e_2(Parcel in) {
        // Each parcelable is read with its own class's loader. writeParcelable records null
        // values, so either field can come back null.
        a = in.readParcelable(IntentSender.class.getClassLoader());
        b = in.readParcelable(Intent.class.getClassLoader());
        c = in.readInt();
        d = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

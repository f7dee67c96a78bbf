/*
 * Carries a map of named Bundles alongside a view's superclass saved state, so several independent
 * parts can each save and restore their own Bundle through one Parcelable. On write the map is
 * flattened into parallel key and value arrays, and on read it is rebuilt from them.
 */
package app.extendable.state;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ExtendableSavedState extends AbsSavedState {

    /**
     * Keyed by caller-chosen names; empty for a fresh state and refilled from the parcel on
     * restore.
     */
    public final SimpleArrayMap<String, Bundle> states;

    ExtendableSavedState(Parcel parcel, ClassLoader loader)
    {
        super(parcel, loader);

        // Read order must mirror writeToParcel: superclass state, count, keys, then Bundles; with
        // a count of 0 both arrays are empty and the map stays empty.
        int count = parcel.readInt();
        String[] keys = new String[count];
        parcel.readStringArray(keys);
        Bundle[] states = new Bundle[count];
        parcel.readTypedArray(states, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(count);
        for (int i = 0; i < count; i++)
            this.states.put(keys[i], states[i]);
    }

    public ExtendableSavedState(Parcelable parcelable)
    {
        super(parcelable);
        states = new SimpleArrayMap<>();
    }

    @Override
    public String toString()
    {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + states + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        super.writeToParcel(parcel, flags);

        int count = states.size();
        parcel.writeInt(count);
        String[] keys = new String[count];
        Bundle[] states = new Bundle[count];
        for (int i = 0; i < count; i++) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(states, 0);
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new SavedStateCreator();
}

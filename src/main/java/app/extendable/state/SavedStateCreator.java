/*
 * Rebuilds ExtendableSavedState objects from a Parcel for Android's parceling framework; both
 * createFromParcel overloads call the two-argument constructor, and the plain one passes a null
 * class loader.
 */
package app.extendable.state;

import android.os.Parcel;
import android.os.Parcelable;

class SavedStateCreator implements Parcelable.ClassLoaderCreator<ExtendableSavedState> {

    @Override
    public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new ExtendableSavedState(parcel, loader);
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel parcel) {
        return new ExtendableSavedState(parcel, null);
    }

    @Override
    public ExtendableSavedState[] newArray(int size) {
        return new ExtendableSavedState[size];
    }
}

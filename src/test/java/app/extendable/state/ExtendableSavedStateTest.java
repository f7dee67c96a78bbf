/*
 * Robolectric round-trip test checking that ExtendableSavedState keeps each named Bundle through
 * writing to and reading back from a Parcel.
 */
package app.extendable.state;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    @Test
    public void bundlesComeBackUnderTheirKeysThroughTheParcel() {
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        Bundle first = new Bundle();
        first.putInt("count", 3);
        Bundle second = new Bundle();
        second.putString("name", "sheet");
        state.states.put("first", first);
        state.states.put("second", second);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(state, 0);
        // Rewinding to offset zero is needed; otherwise reading would start after the written
        // data.
        parcel.setDataPosition(0);
        ExtendableSavedState restored = parcel.readParcelable(getClass().getClassLoader());

        // Two entries are expected, one per put, and each key must return its own bundle's value:
        // 3 for count, sheet for name.
        assertEquals(2, restored.states.size());
        assertEquals(3, restored.states.get("first").getInt("count"));
        assertEquals("sheet", restored.states.get("second").getString("name"));
        parcel.recycle();
    }
}

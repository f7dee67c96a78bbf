/*
 * Robolectric tests for the chat screen. Each message button appends one row holding its sent text
 * and its reply. The two call buttons open the voice and video incoming-call screens.
 */
package com.evtelin.prankcallshfa.Feature.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtelin.prankcallshfa.Feature.calling.CallingActivity;
import com.evtelin.prankcallshfa.Feature.videocall.VideoCallActivity;
import com.evtelin.prankcallshfa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void eachMessageButtonAddsItsLineAndReplyAsTheNewestRowInView() {
        ChatActivity activity = Robolectric.setupActivity(ChatActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvList);
        Resources res = activity.getResources();
        // Numbers 12 and 13 are left out, so mesg12 and mesg13 are not exercised here.
        int[] numbers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 15};
        for (int i = 0; i < numbers.length; i++) {
            // Ids and strings are found by built names through getIdentifier; for example, 3 gives
            // view mesg3 and strings send_msg3_text and recive_msg3_text.
            activity.findViewById(res.getIdentifier("mesg" + numbers[i], "id", activity.getPackageName())).performClick();
            // Idling lets the list lay out, so the new row has a view holder to inspect.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i + 1, list.getAdapter().getItemCount());
            // After i+1 clicks the newest row is at position i, so rows must be appended at the
            // end.
            RecyclerView.ViewHolder newest = list.findViewHolderForAdapterPosition(i);
            assertEquals(activity.getString(res.getIdentifier("send_msg" + numbers[i] + "_text", "string", activity.getPackageName())),
                    ((TextView) newest.itemView.findViewById(R.id.bSelf)).getText().toString());
            assertEquals(activity.getString(res.getIdentifier("recive_msg" + numbers[i] + "_text", "string", activity.getPackageName())),
                    ((TextView) newest.itemView.findViewById(R.id.bAi)).getText().toString());
        }
    }

    @Test
    public void callButtonsOpenTheIncomingCalls() {
        ChatActivity activity = Robolectric.setupActivity(ChatActivity.class);
        activity.findViewById(R.id.ibCall).performClick();
        assertEquals(CallingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ibVideoCall).performClick();
        assertEquals(VideoCallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

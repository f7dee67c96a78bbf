/*
 * Runs a scripted chat. Each predefined message button appends one ChatMessage to an in-memory
 * list, and that message pairs a sent text with its canned reply. The whole list then goes through
 * the presenter back to showMessages, which refills the adapter and scrolls to the newest entry.
 * The call and video-call buttons open those screens. During onCreate, presenter.attach calls
 * initViews, which sizes the banner and sets up the RecyclerView, so the adapter must exist before
 * attach runs.
 */
package com.evtelin.prankcallshfa.Feature.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtelin.prankcallshfa.Feature.calling.CallingActivity;
import com.evtelin.prankcallshfa.Feature.videocall.VideoCallActivity;
import com.evtelin.prankcallshfa.R;
import com.evtelin.prankcallshfa.base.BaseActivity;
import com.evtelin.prankcallshfa.model.ChatMessage;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity implements ChatView {

    private ChatPresenter presenter;

    private List<String> sentTexts;
    private List<String> receivedTexts;
    /**
     * The only record of the conversation, and it only grows. Because initViews creates it, it
     * starts empty each time the activity is created.
     */
    private List<ChatMessage> messages;

    private ChatAdapter adapter;

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // The adapter is created before attach, because initViews hands it to the RecyclerView.
        adapter = new ChatAdapter(this);
        presenter = new ChatPresenter(this);
        presenter.attach(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChatActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onReady(){}

    @Override
    public void showMessages(List<ChatMessage> data) {
        // Each call receives the full list, so the adapter is cleared and refilled rather than
        // appended to. notifyDataSetChanged then redraws all rows.
        adapter.clear();
        adapter.addAll(data);
        adapter.notifyDataSetChanged();
        // Scrolls to the last index, so three messages scroll to position 2. Callers always add a
        // message first, so the size is at least 1 and the index is never negative.
        recyclerView.scrollToPosition(data.size()-1);
    }

    @Override
    public void initViews(){
        AdView adView=findViewById(R.id.adView);
        AdRequest adRequest= new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = getResources().getDisplayMetrics().density;
        // Converts the pixel height to dp. For example, 1280 px at density 2.0 gives 640 dp, which
        // selects banner_height_2.
        float dpHeight = outMetrics.heightPixels / density;

        // Banner height depends on the screen height in dp
        int height;
        // The ranges are up to 400 dp, over 400 up to 720 dp, and over 720 dp. The final else runs
        // only when dpHeight is NaN.
        if (dpHeight <= 400) {
            height = getResources().getDimensionPixelSize(R.dimen.banner_height_1);
        } else if (dpHeight <= 720) {
            height = getResources().getDimensionPixelSize(R.dimen.banner_height_2);
        } else if (dpHeight > 720) {
            height = getResources().getDimensionPixelSize(R.dimen.banner_height_3);
        } else {
            height = getResources().getDimensionPixelSize(R.dimen.banner_height_1);
        }
        ViewGroup.LayoutParams params = adView.getLayoutParams();
        params.height = height;

        sentTexts= new ArrayList<>();
        receivedTexts= new ArrayList<>();
        messages= new ArrayList<>();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView = findViewById(R.id.rvList);
        // Tells the RecyclerView that its own size does not change when the adapter's content
        // changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Each message button adds a new entry on every click, so pressing the same button twice shows
     * that exchange twice. Ids matched by no branch do nothing.
     */
    public void onClick(View v){
        if(v.getId() == R.id.ibCall){
            CallingActivity.start(this);
        }else if(v.getId() == R.id.ibVideoCall){
            VideoCallActivity.start(this);
        }else if(v.getId() == R.id.mesg1){
            // Every message branch follows the same pattern. It pairs the sent string with its
            // reply string, appends the pair to messages, and passes the same list object to the
            // presenter, which calls back showMessages.
            ChatMessage message= new ChatMessage();
            message.setSelfText(this.getString(R.string.send_msg1_text));
            message.setAiText(this.getString(R.string.recive_msg1_text));
            messages.add(message);
            presenter.showMessages(messages);
        }else if(v.getId() == R.id.mesg2){
            ChatMessage message= new ChatMessage();
            message.setSelfText(this.getString(R.string.send_msg2_text));
            message.setAiText(this.getString(R.string.recive_msg2_text));
            messages.add(message);
            presenter.showMessages(messages);
        }else if(v.getId() == R.id.mesg3){
            ChatMessage message= new ChatMessage();
            message.setSelfText(this.getString(R.string.send_msg3_text));
            message.setAiText(this.getString(R.string.recive_msg3_text));
            messages.add(message);
            presenter.showMessages(messages);
        }else if(v.getId() == R.id.mesg4){
            ChatMessage message= new ChatMessage();
            message.setSelfText(this.getString(R.string.send_msg4_text));
            message.setAiText(this.getString(R.string.recive_msg4_text));
            messages.add(message);
            presenter.showMessages(messages);
        }else if(v.getId() == R.id.mesg5){
            ChatMessage message= new ChatMessage();
            message.setSelfText(this.getString(R.string.send_msg5_text));
            message.setAiText(this.getString(R.string.recive_msg5_text));
            messages.add(message);
            presenter.showMessages(messages);
        }else if(v.getId() == R.id.mesg6){
            ChatMessage message= new ChatMessage();
            message.setSelfText(this.getString(R.string.send_msg6_text));
            message.setAiText(this.getString(R.string.recive_msg6_text));
            messages.add(message);
            presenter.showMessages(messages);
        }else if(v.getId() == R.id.mesg7){
            ChatMessage message= new ChatMessage();
            message.setSelfText(this.getString(R.string.send_msg7_text));
            message.setAiText(this.getString(R.string.recive_msg7_text));
            messages.add(message);
            presenter.showMessages(messages);
        }else if(v.getId() == R.id.mesg8){
            ChatMessage message= new ChatMessage();
            message.setSelfText(this.getString(R.string.send_msg8_text));
            message.setAiText(this.getString(R.string.recive_msg8_text));
            messages.add(message);
            presenter.showMessages(messages);
        }else if(v.getId() == R.id.mesg9){
            ChatMessage message= new ChatMessage();
            message.setSelfText(this.getString(R.string.send_msg9_text));
            message.setAiText(this.getString(R.string.recive_msg9_text));
            messages.add(message);
            presenter.showMessages(messages);
        }else if(v.getId() == R.id.mesg10){
            ChatMessage message= new ChatMessage();
            message.setSelfText(this.getString(R.string.send_msg10_text));
            message.setAiText(this.getString(R.string.recive_msg10_text));
            messages.add(message);
            presenter.showMessages(messages);
        }else if(v.getId() == R.id.mesg11){
            ChatMessage message= new ChatMessage();
            message.setSelfText(this.getString(R.string.send_msg11_text));
            message.setAiText(this.getString(R.string.recive_msg11_text));
            messages.add(message);
            presenter.showMessages(messages);
        }else if(v.getId() == R.id.mesg14){
            ChatMessage message= new ChatMessage();
            message.setSelfText(this.getString(R.string.send_msg14_text));
            message.setAiText(this.getString(R.string.recive_msg14_text));
            messages.add(message);
            presenter.showMessages(messages);
        }else if(v.getId() == R.id.mesg15){
            ChatMessage message= new ChatMessage();
            message.setSelfText(this.getString(R.string.send_msg15_text));
            message.setAiText(this.getString(R.string.recive_msg15_text));
            messages.add(message);
            presenter.showMessages(messages);
        }
    }
}

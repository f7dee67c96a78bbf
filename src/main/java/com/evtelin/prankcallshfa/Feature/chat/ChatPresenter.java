/*
 * Links the chat view to its setup and display calls. attach builds the views and then marks them
 * ready, and showMessages passes a list straight back to the view.
 */
package com.evtelin.prankcallshfa.Feature.chat;

import android.content.Context;

import com.evtelin.prankcallshfa.base.BasePresenter;
import com.evtelin.prankcallshfa.model.ChatMessage;

import java.util.List;

public class ChatPresenter implements BasePresenter {
    private Context context;
    private ChatView view;

    public ChatPresenter(ChatView view) {
        this.view = view;
    }

    public void attach(Context context) {
        this.context = context;
        view.initViews();
        view.onReady();

    }

    /**
     * Passes the list on unchanged and without copying it, so the view receives the activity's own
     * list.
     */
    public void showMessages(List<ChatMessage> messages) {
        view.showMessages(messages);
    }
}

/*
 * The chat screen's view contract, which adds a call to display the full message list.
 */
package com.evtelin.prankcallshfa.Feature.chat;

import com.evtelin.prankcallshfa.base.BaseView;
import com.evtelin.prankcallshfa.model.ChatMessage;

import java.util.List;

public interface ChatView extends BaseView {

    void showMessages(List<ChatMessage> messages);
}

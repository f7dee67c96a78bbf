/*
 * Shows chat messages in a list, where each row displays the sent text and the reply text of one
 * ChatMessage. Holders are built from BaseAdapter's item view and item listener. A click on a
 * holder goes to the optional OnItemClickListener, together with that row's adapter position.
 */
package com.evtelin.prankcallshfa.Feature.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtelin.prankcallshfa.R;
import com.evtelin.prankcallshfa.base.BaseAdapter;
import com.evtelin.prankcallshfa.base.BaseViewHolder;
import com.evtelin.prankcallshfa.model.ChatMessage;

public class ChatAdapter extends BaseAdapter<ChatMessage, ChatAdapter.MessageViewHolder> {
    private ChatAdapter.OnItemClickListener listener;

    public ChatAdapter(Context context) {
        super(context);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.view_list_chat;
    }

    public class MessageViewHolder extends BaseViewHolder<ChatMessage> implements View.OnClickListener {

        private TextView selfText;
        private TextView aiText;

        public MessageViewHolder(View itemView, ItemListener listener) {
            super(itemView, listener);

            selfText = itemView.findViewById(R.id.bSelf);
            aiText = itemView.findViewById(R.id.bAi);
        }

        @Override
        public void bind(ChatMessage data) {
            selfText.setText(data.getSelfText());
            aiText.setText(data.getAiText());

        }

        @Override
        public void onClick(View v){
            // The click is forwarded only when a listener has been set. getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) if the row is no longer bound.
            if (ChatAdapter.this.listener!= null)
                ChatAdapter.this.listener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = createItemView(parent, viewType);
        // The holder gets the base class's itemListener, not this adapter's OnItemClickListener
        // field.
        return new MessageViewHolder(itemView, itemListener);
    }
}

package com.evtelin.prankcallshfa.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected final BaseAdapter.ItemListener listener;

    public BaseViewHolder(View itemView, BaseAdapter.ItemListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public abstract void bind(T data);
}

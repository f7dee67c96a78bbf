/*
 * RecyclerView view holder base whose subclasses show one item of type T through bind.
 */
package com.evtelin.prankcallshfa.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView, BaseAdapter.ItemListener listener) {
        super(itemView);
    }

    public abstract void bind(T data);
}

/*
 * Generic RecyclerView adapter that keeps its own list of items and inflates row views from a
 * layout id the subclass picks per view type. It hands each position's item to its view holder's
 * bind method.
 */
package com.evtelin.prankcallshfa.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    public interface ItemListener {
    }

    private final Context context;

    private final List<T> items = new ArrayList<>();

    protected ItemListener itemListener;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    protected abstract int getLayoutId(int viewType);

    protected View createItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, attaches the row; parent
        // still supplies the layout params.
        return LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
    }

    /**
     * Neither clear nor addAll sends a change notification, so the list on screen updates only
     * after a notify call.
     */
    public void clear() {
        items.clear();
    }

    public void addAll(List<T> data) {
        items.addAll(data);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

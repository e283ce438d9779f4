/*
 * Binds a list of items to rows that are all inflated from one layout id and held in the shared
 * ViewHolder. Subclasses fill a row in convert(holder, item), or override convert(holder,
 * position) when they need the index. Every bind also wires a row tap to the optional item click
 * listener, which receives the row's adapter position.
 */
package com.melveren.pianoclass_tearcher.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.callback.OnItemClickListener;

import java.util.List;

/**
 * Single-layout list adapter. Rows bind through convert(holder, position), which by default hands
 * the item to convert(holder, item); a tap on a row goes to the item click listener.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mData;
    protected int mLayoutId;
    protected OnItemClickListener mItemClickListener;

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false inflates with the parent's layout params but leaves attaching the row to
        // the RecyclerView.
        View itemView = mInflater.inflate(mLayoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The listener is set again on every bind, so any click listener set on itemView before
        // this call is replaced; one set inside convert replaces this one.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // Reads the holder's current adapter position at tap time rather than the bound
                // position, so the index stays right after items move without a rebind.
                mItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        convert(holder, position);
    }

    public void convert(ViewHolder holder, int position) {
        convert(holder, mData.get(position));
    }

    public abstract void convert(ViewHolder holder, T item);

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Replaces the list reference and redraws every row; changes made to the old list in place
     * need a separate notify call.
     */
    public void setmData(List<T> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public OnItemClickListener getOnItemClickListener() {
        return mItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}

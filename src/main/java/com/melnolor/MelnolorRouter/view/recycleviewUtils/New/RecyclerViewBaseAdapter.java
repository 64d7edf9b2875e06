package com.melnolor.MelnolorRouter.view.recycleviewUtils.New;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

public abstract class RecyclerViewBaseAdapter<T extends RecyclerView.ViewHolder, D> extends RecyclerView.Adapter<T>
{
	ArrayList<D> data;
	LayoutInflater inflater;

	RecyclerViewBaseAdapter(ArrayList<D> data, Context context)
	{
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount()
	{
		// A null list is shown as empty rather than failing.
		return data == null ? 0 : data.size();
	}


	abstract void bindItem(T holder, int position);

	/**
	 * Called after the item click listener has been notified.
	 */
	@SuppressWarnings("unused")
	protected void afterItemClick(T holder) {

	}
	@Override
	public void onBindViewHolder(T holder, int position)
	{
		bindItem(holder, position);
		// Reset on every bind, so the click reports the position captured at bind time.
		// afterItemClick runs only when a listener is set, and always after it.
		holder.itemView.setOnClickListener(v -> {
			if (null != itemOnClickListener)
			{
				itemOnClickListener.ItemClick(holder.itemView, position);
				afterItemClick(holder);
			}
		});
	}

	public void update(ArrayList<D> data){
		// The adapter keeps the caller's list itself, not a copy; changes to it show on the next
		// notify.
		this.data = data;
		notifyDataSetChanged();
	}

	private ItemOnClickListener itemOnClickListener;

	public void setItemOnClickListener(ItemOnClickListener onClickListener)
	{
		itemOnClickListener = onClickListener;
	}

	public interface ItemOnClickListener
	{
		void ItemClick(View itemView, int pos);
	}


}

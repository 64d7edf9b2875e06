/*
 * Gives a BaseAdapter its count, item and id over any List held in data. A null list counts as
 * zero rows, and each row's id is its position.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuestNetwork;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list of rows; subclasses supply getView.
 */
public abstract class TimeAdapter<T extends List> extends BaseAdapter {

    protected T data;

    public TimeAdapter(T data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount this has no null check, so it needs a non-null list and a position below
        // getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

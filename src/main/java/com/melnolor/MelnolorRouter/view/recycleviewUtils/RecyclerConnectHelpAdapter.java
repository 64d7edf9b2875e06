/*
 * Shows connect-help entries in a RecyclerView. Each row pairs the cause and the solution found at
 * the same index of two parallel string arrays. The holder is filled through ButterKnife when it
 * is created, and each bind only sets the two texts.
 */
package com.melnolor.MelnolorRouter.view.recycleviewUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;

/**
 * @用途 router connect help adapter
 */
public class RecyclerConnectHelpAdapter extends RecyclerView.Adapter<RecyclerConnectHelpAdapter.MyHolder> {
    private String[] causes;
    private String[] solutions;
    private Context mContext;

    public RecyclerConnectHelpAdapter(String[] causes, String[] solutions, Context mContext) {
        this.causes = causes;
        this.solutions = solutions;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // The row count comes from causes alone, so solutions must hold at least as many entries
        // or binding throws ArrayIndexOutOfBoundsException.
        return causes.length;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.mCause.setText(causes[position]);
        holder.mSolution.setText(solutions[position]);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the item layout's own root layout parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_connect_help, null);
        return new MyHolder(view);
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.connect_help_tv_cause)
        TextView mCause;
        @Bind(R.id.connect_help_tv_solution)
        TextView mSolution;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

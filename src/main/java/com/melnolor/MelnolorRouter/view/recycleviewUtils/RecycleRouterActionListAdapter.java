/*
 * Builds each grid cell in code rather than from a layout: ActionHolder makes a vertical
 * LinearLayout holding an ImageView above a TextView, and onBindViewHolder fills them from the
 * RouterActionData at that position. A tap on a cell reaches the listener set through
 * setOncClickItemListener, which gets the holder's current adapter position.
 */
package com.melnolor.MelnolorRouter.view.recycleviewUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.activity.Anew.ToolsBox.ToolsBoxPresent;

import java.util.ArrayList;

/**
 * Grid cells of router actions, each an icon over its name; clicks go to OnClickItemLisenter.
 */
public class RecycleRouterActionListAdapter extends RecyclerView.Adapter<RecycleRouterActionListAdapter.ActionHolder> {
    /**
     * Held as given, not copied, and read on every getItemCount and bind, so it must be non-null;
     * callers that change it must notify the adapter before the grid shows the change.
     */
    private final ArrayList<ToolsBoxPresent.RouterActionData> actions;
    private final Context context;
    /**
     * May stay null, in which case taps are ignored.
     */
    private OnClickItemLisenter listener;

    public interface OnClickItemLisenter {
        void onClick(View view, int position);
    }

    public RecycleRouterActionListAdapter(ArrayList<ToolsBoxPresent.RouterActionData> actions, Context context) {
        this.actions = actions;
        this.context = context;
    }

    public void setOncClickItemListener(OnClickItemLisenter listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    @Override
    public ActionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every cell is built the same way; parent is not needed because
        // nothing is inflated.
        return new ActionHolder(context);
    }

    @Override
    public void onBindViewHolder(final ActionHolder holder, int position) {
        ToolsBoxPresent.RouterActionData action = actions.get(position);
        holder.logo.setImageResource(action.actionLogo);
        holder.name.setText(action.actionName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, because
                // items can move after binding; it is negative while the holder has no adapter
                // position, which is why pos >= 0 is checked.
                int pos = holder.getAdapterPosition();
                if (listener != null && pos >= 0) {
                    listener.onClick(v, pos);
                }
            }
        });
    }

    public static class ActionHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;

        ActionHolder(Context context) {
            super(new LinearLayout(context));
            // 16 dp in pixels: at density 2.0 this is 32 px above and below the cell, and half of
            // it (16 px) between the icon and the name.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout cell = (LinearLayout) itemView;
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, padding, 0, padding);
            // RecyclerView.LayoutParams because the cell is a direct child of the RecyclerView;
            // MATCH_PARENT width fills the grid column so the centred content sits in the middle
            // of it.
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            logo = new ImageView(context);
            cell.addView(logo);
            name = new TextView(context);
            // setTextSize(float) takes sp; 0xFF333333 is an opaque dark grey.
            name.setTextSize(13);
            name.setTextColor(0xFF333333);
            name.setGravity(Gravity.CENTER);
            name.setPadding(0, padding / 2, 0, 0);
            cell.addView(name);
        }
    }
}

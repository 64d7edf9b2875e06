package com.melnolor.MelnolorRouter.view.recycleviewUtils.New;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.R;

import java.util.ArrayList;

/**
 * Adapter for the list of parent control URLs, each with a remove button
 */
public class ParentUrlAdapter extends RecyclerViewBaseAdapter<ParentUrlAdapter.StringViewHolder, String> {
    private OnClickeRemoveItem onClickeRemoveItem;


    public ParentUrlAdapter(ArrayList<String> data, Context context) {
        super(data, context);
    }


    @Override
    void bindItem(StringViewHolder holder, int position) {
        holder.text.setText(data.get(position));
        // The listener is read at bind time; setting it later affects only rows bound after that.
        if (null != onClickeRemoveItem) {
            // Captures the position at bind time; after removal without rebinding, a button can
            // report a stale index.
            holder.removeButton.setOnClickListener(v -> onClickeRemoveItem.RemoveClick(position));
        }

    }


    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.new_item_parent_url, parent, false);
        return new StringViewHolder(v);
    }


    public void setRemoveOnClick(OnClickeRemoveItem onClickeRemoveItem) {
        this.onClickeRemoveItem = onClickeRemoveItem;
    }


    @SuppressWarnings("unused")
    public class StringViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView removeButton;

        public StringViewHolder(View itemView) {
            super(itemView);

            text = (TextView) itemView.findViewById(R.id.id_parent_url_text);
            removeButton = (ImageView) itemView.findViewById(R.id.id_parent_url_remove);
        }

    }

    public interface OnClickeRemoveItem {
        void RemoveClick(int pos);
    }
}

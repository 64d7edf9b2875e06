/*
 * Shows the contents of a USB directory as rows of files and other entries, followed by one footer
 * row. getItemCount, isHeaderView and isFooterView split positions using headerCount and
 * footerCount, and getItemViewType turns that split into a type. onCreateViewHolder then builds a
 * holder for each type. Content rows show a type icon and either a date and size for regular files
 * or an arrow for other entries. They forward clicks and long clicks to the listeners set through
 * the two setters.
 */
package com.melnolor.MelnolorRouter.view.recycleviewUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.model.usb.Info;
import com.melnolor.MelnolorRouter.util.FileTypeUtils;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RecyclerUsbDirectoryAdapter extends RecyclerView.Adapter {
    //get the context
    private Context mContext;

    private ArrayList<Info> contentsList;

    //header and footer view
    private View mHeaderView;
    private View mFooterView;

    private int headerCount = 0;
    /**
     * One footer row is counted whenever there is content. No header row is counted, since
     * headerCount is 0.
     */
    private int footerCount = 1;

    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    public static final int ITEM_TYPE_FOOTER = 2;

    public RecyclerUsbDirectoryAdapter(ArrayList<Info> contentsList, Context context) {
        this.contentsList = contentsList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing at all, not even the footer. With 3 entries the count is 0 +
        // 1 + 3 = 4, and position 3 is the footer.
        return (getContentCount() == 0) ? 0 : headerCount + footerCount + getContentCount();
    }

    public int getContentCount() {
        return contentsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderView(position) ? ITEM_TYPE_HEADER :
                (isFooterView(position)) ? ITEM_TYPE_FOOTER : ITEM_TYPE_CONTENT;
    }

    public boolean isHeaderView(int position) {
        return (headerCount == 0) ? false :
                position < headerCount;
    }

    public boolean isFooterView(int position) {
        return (footerCount == 0) ? false :
                position >= headerCount + getContentCount();
    }

    /**
     * add footer view
     */
    public void addFooterView(View footerView) {
        // Must be called before the footer row is created, because onCreateViewHolder wraps
        // mFooterView as the footer's item view.
        mFooterView = footerView;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ContentsHolder) {
            // position indexes contentsList directly, which holds because content rows start at 0
            // while headerCount is 0.
            if (position <= contentsList.size() - 1) {
                final Info usbInfo = contentsList.get(position);
                //获取文件类型
                usbInfo.extaType = FileTypeUtils.getFileType(usbInfo.getName(), usbInfo.getType());
                ((ContentsHolder) holder).fileNametv.setText(usbInfo.getName());
                ((ContentsHolder) holder).fileIcon.setImageResource(usbInfo.extaType);
                LogUtil.d("getview", usbInfo.getName() + usbInfo.getModifyTime() + usbInfo.getSize() + usbInfo.getType());
                // Only the type "reg" counts as a file. Every other type is shown as an entry with
                // an arrow and no date or size.
                if (usbInfo.getType().equals("reg")) {
                    //文件
                    ((ContentsHolder) holder).arrowIcon.setVisibility(View.GONE);
                    ((ContentsHolder) holder).updateTimeSizetv.setVisibility(View.VISIBLE);
                    // The modify time is taken as seconds and turned into milliseconds; for
                    // example, 86400 becomes 86,400,000 ms, one day after the epoch. It is
                    // formatted as a date in the device's default time zone.
                    Date date = new Date(Long.valueOf(usbInfo.getModifyTime().intValue()) * 1000L);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    ((ContentsHolder) holder).updateTimeSizetv.setText(dateFormat.format(date) + " | " + Utils.formatSize(usbInfo.getSize()));
                } else {
                    ((ContentsHolder) holder).updateTimeSizetv.setVisibility(View.GONE);
                    ((ContentsHolder) holder).arrowIcon.setVisibility(View.VISIBLE);
                }
                ((ContentsHolder) holder).mView.setOnClickListener((View v) -> {
                    // The listener field is read at click time, but position is the value captured
                    // at bind.
                    if (mItemClickListener != null)
                        mItemClickListener.OnItemClick(((ContentsHolder) holder), v, position);
                });

                ((ContentsHolder) holder).mView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null)
                            return onLongItemClickListener.OnLongItemClick(((ContentsHolder) holder), v, position);
                        // Returning false leaves the long click unconsumed when no listener is
                        // set.
                        return false;
                    }
                });
            } else return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                holder = new HeaderViewHolder(mHeaderView);
                break;
            case ITEM_TYPE_CONTENT:
                // Inflated with a null parent, so the row's root layout parameters are not
                // applied.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_usb_content, null);
                holder = new ContentsHolder(view);
                break;
            case ITEM_TYPE_FOOTER:
                holder = new BottomViewHolder(mFooterView);
                break;

        }
        return holder;
    }

    public class ContentsHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.filename_tv)
        TextView fileNametv;

        @Bind(R.id.update_time_tv)
        TextView updateTimeSizetv;

        @Bind(R.id.file_icon)
        ImageView fileIcon;

        @Bind(R.id.checkbox)
        CheckBox checkBox;

        @Bind(R.id.arrow_icon)
        ImageView arrowIcon;

        public View mView;

        public ContentsHolder(View v) {
            super(v);
            mView = v;
            ButterKnife.bind(this, v);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View v) {
            super(v);
        }
    }

    public class BottomViewHolder extends RecyclerView.ViewHolder {

        public BottomViewHolder(View v) {
            super(v);
        }
    }

    //item点击的监听器
    public interface OnItemClickListener {
        void OnItemClick(ContentsHolder holder, View view, int position);
    }

    //item长按点击的监听器
    public interface OnLongItemClickListener {
        boolean OnLongItemClick(ContentsHolder holder, View view, int position);
    }

    /**
     * Keeps a shallow copy, so later adds or removes on the caller's list do not change the rows,
     * while the Info objects themselves are shared. The constructor, by contrast, stores the given
     * list itself.
     */
    public void updateDatas(ArrayList<Info> usbinfos) {
        //update the source data
        this.contentsList = (ArrayList<Info>) usbinfos.clone();
        //refresh the list
        notifyDataSetChanged();
    }

    //mItemClickListener
    private OnItemClickListener mItemClickListener;

    private OnLongItemClickListener onLongItemClickListener;

    public void setmItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener listener) {
        onLongItemClickListener = listener;
    }

}

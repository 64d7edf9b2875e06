/*
 * Drives a vertical timeline of app usage records, one AppInfo per row, alternating left and right
 * layouts. getItemViewType picks the layout from the position, and onCreateViewHolder inflates it.
 * onBindViewHolder fills the TrapezoidView with the name, formatted start and end times, a random
 * colour and an icon looked up by app name, then plays a slide-up enter animation.
 * lastAnimatedPosition is shared between binds, so each position animates only once until
 * updateDatas replaces the list and resets it.
 */
package com.melnolor.MelnolorRouter.view.recycleviewUtils;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1600Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1600Parser.AppInfo;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.TrapezoidView;

import java.util.ArrayList;
import java.util.Random;

/**
 * @用途 Net Tract设备列表的时间轴RecycleView的adapter
 */
public class RecyclerListTimeLineAdapter extends RecyclerView.Adapter<RecyclerListTimeLineAdapter.MyViewHolder> {

    Context context;
    ArrayList<AppInfo> appInfos;
    LayoutInflater layoutInflater;
    /**
     * Entries read from the icons_app_logo string array. getIconFrontID indexes entries 0 to 12,
     * so the array needs at least 13 entries.
     */
    String[] iconLogos;
    Random random;
    //这些是具体的类型
    static int viewTypeLeft = 0;
    /**
     * These values must stay equal to the literal case labels 0 to 3 in onCreateViewHolder.
     */
    static int viewTypeRight = 1;
    static int viewTypeRightFirst = 2;
    static int viewTypeLeftLast = 3;
    /**
     * Cached display height in pixels. 0 means not yet read, which getScreenHeight uses as its cue
     * to query the display.
     */
    int screenHeight;
    /**
     * Highest position that has already run the enter animation. It starts at 0, so position 0
     * only animates after updateDatas sets it to -1.
     */
    int lastAnimatedPosition;

    /**
     * add anim
     */
    private void runEnterAnimation(View view, int position) {
        // Scrolling back up rebinds lower positions, which fail this test and appear without
        // animation.
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            view.setTranslationY(getScreenHeight(context));
            // Each row starts one screen height below its place and slides up over 700 ms, delayed
            // 100 ms per position. Position 4 waits 400 ms, so rows bound together cascade.
            view.animate().translationY(0).setStartDelay(position * 100).setInterpolator(new DecelerateInterpolator(3.f)).setDuration(700).start();
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public String getIconFrontID(String appName) {
        // Compares the whole name with thirteen fixed names, each mapped to its own index 0 to 12
        // in iconLogos. The comparison is exact and case-sensitive, and any other name, including
        // an empty one, gets entry 0. A null appName throws NullPointerException.
        return appName.equals("\u5fae\u4fe1") ? iconLogos[0] :
                appName.equals("\u817e\u8bafQQ") ? iconLogos[1] :
                        appName.equals("\u65b0\u6d6a\u5fae\u535a") ? iconLogos[2] :
                                appName.equals("QQ\u6e38\u620f\u79fb\u52a8") ? iconLogos[3] :
                                        appName.equals("QQzone") ? iconLogos[4] :
                                                appName.equals("\u4f18\u9177\u89c6\u9891") ? iconLogos[5] :
                                                        appName.equals("\u4e50\u89c6\u5f71\u89c6") ? iconLogos[6] :
                                                                appName.equals("\u571f\u8c46\u89c6\u9891") ? iconLogos[7] :
                                                                        appName.equals("\u7231\u5947\u827a") ? iconLogos[8] :
                                                                                appName.equals("\u817e\u8baf\u89c6\u9891\u79fb\u52a8\u7248") ? iconLogos[9] :
                                                                                        appName.equals("\u641c\u72d7\u641c\u7d22") ? iconLogos[10] :
                                                                                                appName.equals("\u624b\u673a\u767e\u5ea6") ? iconLogos[11] :
                                                                                                        appName.equals("\u6d4f\u89c8\u5668") ? iconLogos[12] :
                                                                                                                iconLogos[0];
    }

    public RecyclerListTimeLineAdapter(ArrayList<AppInfo> appInfos, Context context) {
        this.appInfos = appInfos;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        iconLogos = context.getResources().getStringArray(R.array.icons_app_logo);
        random = new Random();
        // Also fills the cache, since screenHeight is still 0 at this point.
        screenHeight = getScreenHeight(context);//取得屏幕的高度
    }

    @Override
    public int getItemCount() {
        return appInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is checked before parity, so the first right-hand row gets its own layout.
        if (position == 1) {
            return viewTypeRightFirst;
        } else {
            if (position % 2 == 0) {

                // An even row gets the last-left layout only when it is second from the end. With
                // 6 rows, position 4 gets it and 5 stays right. With 5 rows the second from the
                // end is 3, which is odd, so no row gets it. With 2 rows, position 0 gets it.
                return position == appInfos.size() - 2 ? viewTypeLeftLast : viewTypeLeft;
            } else {
                return viewTypeRight;
            }
        }
    }

    /**
     * 取得屏幕的高度
     *
     * @param context
     * @return
     */
    public int getScreenHeight(Context context) {
        if (screenHeight == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenHeight = size.y;
        }
        return screenHeight;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        AppInfo item = appInfos.get(position);
        //这里的颜色目前是随机取的
        holder.trapezoidView.setAppName(item.appName);
        holder.trapezoidView.setStartTime(Utils.getAppTimeFormat(item.startTime, true));
        // An endTime of 0 leaves the end label empty.
        holder.trapezoidView.setEndTime(item.endTime == 0 ? "" : Utils.getAppTimeFormat(item.endTime, false));
        // Picks custom_view_color_0, _1 or _2 by building the resource name from nextInt(3), so a
        // rebound row can change colour.
        holder.trapezoidView.setTrapezoidColor(context.getResources().getColor(context.getResources().getIdentifier("custom_view_color_" + random.nextInt(3), "color", context.getPackageName())));
        holder.trapezoidView.setLogo(getIconFrontID(item.appName));
        // The last row hides its bottom spacer.
        holder.marginView.setVisibility(position == appInfos.size() - 1 ? View.GONE : View.VISIBLE);
        // The listener is attached only if it was set before this bind. Rows bound earlier get no
        // click handling until they are rebound.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind, so it follows
                    // later moves of the row.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
        //add the anim
        runEnterAnimation(holder.itemView, position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = null;
        View view = null;
        // Cases match the viewType constants by value. An unknown type falls back to the left
        // layout.
        switch (viewType) {
            case 0:
                // Passing the parent with attachToRoot false keeps the item's layout parameters
                // and leaves attaching to RecyclerView.
                view = layoutInflater.inflate(R.layout.item_time_line_left, parent, false);
                myViewHolder = new MyViewHolder(view);
                break;
            case 1:
                view = layoutInflater.inflate(R.layout.item_time_line_right, parent, false);
                myViewHolder = new MyViewHolder(view);
                break;
            case 2:
                view = layoutInflater.inflate(R.layout.item_time_line_right_first, parent, false);
                myViewHolder = new MyViewHolder(view);
                break;
            case 3:
                view = layoutInflater.inflate(R.layout.item_time_line_left_last, parent, false);
                myViewHolder = new MyViewHolder(view);
                break;
            default:
                view = layoutInflater.inflate(R.layout.item_time_line_left, parent, false);
                myViewHolder = new MyViewHolder(view);
                break;
        }
        return myViewHolder;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TrapezoidView trapezoidView;
        View marginView;

        public MyViewHolder(View view) {
            super(view);
            trapezoidView = (TrapezoidView) view.findViewById(R.id.id_net_tract_trap);
            marginView = view.findViewById(R.id.id_time_line_unit_margin);
        }
    }

    /**
     * Stores the given list itself without copying, so later edits by the caller to the same list
     * show up on the next bind.
     */
    public void updateDatas(ArrayList<AppInfo> appInfos) {
        this.appInfos = appInfos;
        super.notifyDataSetChanged();
        // Reset to -1 so every position, including 0, runs the enter animation again when rebound.
        lastAnimatedPosition = -1;
    }

}

/*
 * Builds its cells in code from a list of MyGridPlugin entries through an inner BaseAdapter, and
 * pads the last row, and at least verticalCount rows, with empty cells. The chained setters only
 * store values. Create applies the column count and installs the click handler and the adapter, so
 * setHorizontalCount has to come before it. rebuild and setUpdateStaueVisible rebuild the cells
 * after the data or the dot changes. A click runs the plugin's listener when canClick is true and
 * otherwise shows forbidTip, while clicks on padding cells do nothing. onMeasure lets the grid
 * take the full height of all its rows.
 */
package com.melnolor.MelnolorRouter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.ArrayList;

/**
 * Grid of icon and title plugins that takes the full height of its rows, so it can sit inside a
 * scroll view. Configured by the chained setters, then built by Create().
 */
public class MyGridView extends GridView {
    private int horizontalCount = 3;
    private int verticalCount = 1;
    /**
     * Minimum cell height in pixels, 0 by default; it applies to padding cells as well, so empty
     * rows keep their height.
     */
    private int pluginLength;
    private boolean headerDividerLine = true;
    private boolean canClick = true;
    private String forbidTip;
    /**
     * Visibility constant for the update dot, applied each time a cell is built.
     */
    private int updateStateVisible = View.GONE;
    private ArrayList<MyGridPlugin> datas = new ArrayList<>();
    private final Paint linePaint = new Paint();

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Rows are filled up with empty cells, and at least verticalCount rows are shown.
            int rows = (datas.size() + horizontalCount - 1) / horizontalCount;
            // Seven plugins in 3 columns give (7 + 2) / 3 = 3 rows, so 9 cells with the last 2
            // empty; no plugins with verticalCount 1 give 3 empty cells.
            return Math.max(rows, verticalCount) * horizontalCount;
        }

        @Override
        public Object getItem(int position) {
            // Padding positions return null, and getView turns null into an empty cell.
            return position < datas.size() ? datas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused, so each cell is built fresh and always reflects the
            // current data and dot visibility.
            return createPluginView((MyGridPlugin) getItem(position));
        }
    };

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFFE5E5E5);
        linePaint.setStrokeWidth(1);
    }

    public static class MyGridPlugin {
        public int id;
        public String title;
        public View.OnClickListener listener;

        public static MyGridPlugin getInstences(int id, View.OnClickListener listener, String title) {
            MyGridPlugin plugin = new MyGridPlugin();
            plugin.id = id;
            plugin.listener = listener;
            plugin.title = title;
            return plugin;
        }
    }

    public MyGridView setHorizontalCount(int horizontalCount) {
        this.horizontalCount = horizontalCount;
        return this;
    }

    public MyGridView setVerticalCount(int verticalCount) {
        this.verticalCount = verticalCount;
        return this;
    }

    public MyGridView setDatas(ArrayList<MyGridPlugin> datas) {
        // A null list becomes an empty one, so getCount and the click handler always have a list
        // to read.
        this.datas = datas == null ? new ArrayList<MyGridPlugin>() : datas;
        return this;
    }

    public MyGridView setPluginLength(int pluginLength) {
        this.pluginLength = pluginLength;
        return this;
    }

    public MyGridView setHeaderDividerLine(boolean headerDividerLine) {
        this.headerDividerLine = headerDividerLine;
        return this;
    }

    public void Create() {
        setNumColumns(horizontalCount);
        setStretchMode(STRETCH_COLUMN_WIDTH);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks on padding cells are ignored.
                if (position >= datas.size()) {
                    return;
                }
                if (canClick) {
                    MyGridPlugin plugin = datas.get(position);
                    if (plugin.listener != null) {
                        plugin.listener.onClick(view);
                    }
                } else if (!TextUtils.isEmpty(forbidTip)) {
                    // The tip is shown only when it is set and not empty.
                    CustomToast.ShowCustomToast(forbidTip);
                }
            }
        });
        setAdapter(adapter);
    }

    public void rebuild() {
        // notifyDataSetChanged makes the grid call getView again, which rebuilds every visible
        // cell.
        adapter.notifyDataSetChanged();
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setForbidTip(String forbidTip) {
        this.forbidTip = forbidTip;
    }

    /**
     * Shows or hides the new-version dot on the firmware update plugin.
     */
    public void setUpdateStaueVisible(int visibility) {
        this.updateStateVisible = visibility;
        adapter.notifyDataSetChanged();
    }

    private View createPluginView(MyGridPlugin plugin) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setMinimumHeight(pluginLength);
        if (plugin == null) {
            return item;
        }
        FrameLayout iconFrame = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        icon.setImageResource(plugin.id);
        iconFrame.addView(icon);
        // Only the plugin whose icon is the soft update resource gets the red dot.
        if (plugin.id == R.mipmap.toolbox_icon_soft_update) {
            View dot = new View(context);
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(0xFFFF3B30);
            dot.setBackgroundDrawable(red);
            dot.setVisibility(updateStateVisible);
            int size = (int) (8 * density);
            // An 8 dp dot sits at the top-end corner of the icon frame.
            iconFrame.addView(dot, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }
        item.addView(iconFrame);
        TextView title = new TextView(context);
        title.setText(plugin.title);
        title.setTextSize(13);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, (int) (6 * density), 0, 0);
        item.addView(title);
        return item;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large size makes GridView measure every row instead of one
        // screenful. The value is shifted by 2 because the top two bits of a measure spec hold the
        // mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerDividerLine) {
            // The line is drawn after the children, so it lies over the top edge of the first row.
            canvas.drawLine(0, 0, getWidth(), 0, linePaint);
        }
    }
}

/*
 * Edits one time rule of the current family member's schedule, either creating a new one or
 * changing or deleting an existing one. Start and end times come from four wheel pickers and are
 * shown as HH:mm labels, but they are stored as minutes since midnight. Weekdays are kept in a
 * SparseIntArray that the grid adapter shares and that is encoded into a "#"-separated week
 * string. On each resume the presenter reloads the whole time group and the whole family group.
 * Saving rebuilds both groups from those loaded lists and sends both back, so a save only does
 * anything after both lists have arrived. The screen closes when the time-group write succeeds.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.AddSchdule;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.FamilyAccess.ControlDevice.ControlConnectDeviceActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.LoopWheel.adapter.ArrayWheelAdapter;
import com.melnolor.MelnolorRouter.view.LoopWheel.lib.WheelView;
import com.melnolor.MelnolorRouter.view.LoopWheel.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class AddSchduleActivity extends BaseActivity<AddSchduleContract.addSchdulePresenter> implements
        View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener, AddSchduleContract.addSchduleView {


    @Bind(R.id.content_layout)
    LinearLayout contentLayout;
    @Bind(R.id.select_time_layout)
    RelativeLayout selectTimeLayout;
    @Bind(R.id.end_picker_hour)
    WheelView endHour;
    @Bind(R.id.end_picker_minu)
    WheelView endMinu;
    @Bind(R.id.end_picker_layout)
    LinearLayout endPickerLayout;
    @Bind(R.id.star_picker_hour)
    WheelView starHour;
    @Bind(R.id.start_picker_minu)
    WheelView startMinu;
    @Bind(R.id.start_picker_layout)
    LinearLayout startPickerLayout;
    @Bind(R.id.end_layout)
    LinearLayout endLayout;
    @Bind(R.id.start_layout)
    LinearLayout startLayout;
    @Bind(R.id.tlb_enable_switch)
    ToggleButton mEnableSwitch;
    @Bind(R.id.tv_schdule_name)
    EditText mSchduleName;
    @Bind(R.id.btn_schdule_save)
    Button mSchduleSave;
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.iv_bar_menu)
    ImageView ivBarMenu;
    @Bind(R.id.maintance_list)
    GridView maintanceList;
    @Bind(R.id.tv_add_end)
    TextView tvAddEnd;
    @Bind(R.id.tv_add_start)
    TextView tvAddStart;

    /**
     * Weekday selection keyed by grid position 0 to 6. The value is -1 for an unselected day and
     * equals the key for a selected one. The same instance is handed to the grid adapter, so
     * changes here show up after setSelecte.
     */
    private SparseIntArray array = new SparseIntArray();
    /**
     * Mirrors the enable switch. onCheckedChanged compares against it to tell a real toggle apart
     * from a setChecked call that changes nothing.
     */
    private boolean isLimite;
    private PopupWindow window;

    private String time;
    private GridAdapter mAdapter;
    private List<String> data;
    private List<String> hours;
    private List<String> minu;

    /**
     * Start and end of the rule in minutes since midnight. They are filled from the HH:mm labels
     * only just before a save.
     */
    private int starTime;
    private int endTime;
    private String week;
    private String timeRuleName;
    private String mBeginH;
    private String mBeginM;
    private String mEndH;
    private String mEndM;
    private boolean isNew = false;//是否是添加时间策略
    private Family.TimeRule currTimeRule;
    private Family.familyRule currFamilyRule;
    private List<Family.familyRule> mFamilyRules;
    private int mFamilyId;//当前家庭成员Id
    private List<Family.TimeRule> mTimeRules;
    private int mTimeRuleId;
    /**
     * Time rule ids from 0 to 59 that no loaded rule uses yet, in ascending order. It is rebuilt
     * on every time-group load.
     */
    private List<Integer> mCanUseTimeId;
    private int count;
    /**
     * Index used to replace the current member's entry in mFamilyRules, so it is only meaningful
     * after getFamilyGroupSuccess has run.
     */
    private int position;//当前Family成员在Family成员列表中的位置

    @Override
    protected void init2() {
        // Runs from BaseActivity and creates the presenter that the load and save calls below go
        // through.
        this.presenter = new AddSchdulePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_add_schdule);
        ButterKnife.bind(this);
        initValues();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both groups are reloaded on every resume. The results arrive through getTimeGroupSuccess
        // and getFamilyGroupSuccess, and until they do, mTimeRules and mFamilyRules stay null and
        // saving does nothing.
        this.presenter.getTimeGroup();
        this.presenter.getFamliyGroup();

    }

    private void initValues() {
        initData();
        mFamilyId = app.getFamilyId();
        // IS_NEW chooses create mode. When it is missing or false, the intent must carry a
        // TIME_RULE extra, which is read below.
        isNew = getIntent().getBooleanExtra("IS_NEW", false);
        mCanUseTimeId = new ArrayList<>();

        starHour.setAdapter(new ArrayWheelAdapter<>(hours));
        startMinu.setAdapter(new ArrayWheelAdapter<>(minu));
        endHour.setAdapter(new ArrayWheelAdapter<>(hours));
        endMinu.setAdapter(new ArrayWheelAdapter<>(minu));

        mAdapter = new GridAdapter(data, this);
        maintanceList.setAdapter(mAdapter);
        // Shows the default weekday selection that initData put into array.
        mAdapter.setSelecte(array);

        if (isNew) {
            ivBarMenu.setVisibility(View.GONE);
            tvTitleName.setText(R.string.add_schdule_title);
            // In create mode the starting values come from whatever text the layout puts in the
            // labels and fields. An empty label is read as 00:00.
            starTime = stringToInt(tvAddStart.getText().toString());
            endTime = stringToInt(tvAddEnd.getText().toString());
            initBegin(tvAddStart.getText().toString());
            initEnd(tvAddEnd.getText().toString());
            isLimite = mEnableSwitch.isChecked();
            timeRuleName = mSchduleName.getText().toString();
            getRuleWeek();
            if (isLimite) {
                contentLayout.setVisibility(View.VISIBLE);
            } else {
                contentLayout.setVisibility(View.GONE);
            }
        } else {
            currTimeRule = (Family.TimeRule) getIntent().getSerializableExtra("TIME_RULE");
            // The id is remembered so that getTimeGroupSuccess can swap currTimeRule for the
            // freshly loaded rule with the same id.
            mTimeRuleId = currTimeRule.getId();
            ivBarMenu.setVisibility(View.VISIBLE);
            tvTitleName.setText(R.string.add_schdule_alter);
            init();
        }
        // Listeners are attached only after the fields are filled, so the setChecked call inside
        // init, made from this method, does not reach onCheckedChanged.
        setListener();
        setPickerListener();
    }

    /**
     * Copies a rule into the fields and widgets. It also runs after every time-group reload in
     * edit mode, and at that point the switch listener is attached. The guard in onCheckedChanged
     * keeps it from saving, because isLimite is set before setChecked.
     */
    private void init() {
        isLimite = currTimeRule.getEnable();
        starTime = currTimeRule.getBeginInMin();
        endTime = currTimeRule.getEndInMin();
        timeRuleName = currTimeRule.getDesc();
        week = currTimeRule.getWeek();

        if (isLimite) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }

        mEnableSwitch.setChecked(isLimite);
        mSchduleName.setText(timeRuleName);
        tvAddStart.setText(intToString(starTime));
        tvAddEnd.setText(intToString(endTime));
        initBegin(tvAddStart.getText().toString());
        initEnd(tvAddEnd.getText().toString());
        setRuleWeek(week);
        mAdapter.setSelecte(array);
    }

    private void setListener() {
        starHour.setOnTouchListener(this);
        startMinu.setOnTouchListener(this);
        endMinu.setOnTouchListener(this);
        endHour.setOnTouchListener(this);
        endLayout.setOnClickListener(this);
        startLayout.setOnClickListener(this);
        ivGrayBack.setOnClickListener(this);
        mSchduleSave.setOnClickListener(this);
        ivBarMenu.setOnClickListener(this);
        mEnableSwitch.setOnCheckedChangeListener(this);
        maintanceList.setOnItemClickListener(this);
    }

    /**
     * Decodes a week string into array. Code 7 maps to grid position 0, and any other code n maps
     * to position n. For example "1#3#7" selects positions 1, 3 and 0 and leaves 2, 4, 5 and 6 at
     * -1.
     */
    private void setRuleWeek(String week) {
        array.put(0, -1);
        array.put(1, -1);
        array.put(2, -1);
        array.put(3, -1);
        array.put(4, -1);
        array.put(5, -1);
        array.put(6, -1);

        String[] weeks = week.split("#");
        for (int i = 0; i < weeks.length; i++) {
            int i1 = Integer.valueOf(weeks[i]);
            if (i1 == 7) {
                array.put(0, 0);
            } else {
                array.put(i1, i1);
            }

        }
    }

    /**
     * Moves the start wheels to the given HH:mm time and caches both halves zero-padded. A wheel
     * index equals the value because the hour and minute lists count up from 00. For example
     * "08:05" gives indexes 8 and 5, with mBeginH "08" and mBeginM "05". An empty string counts as
     * 00:00.
     */
    private void initBegin(String start) {
        if (start.equals("")) {
            start = "00:00";
        }
        String[] split1 = start.split(":");
        int hour = Integer.valueOf(split1[0]);
        int minu = Integer.valueOf(split1[1]);
        starHour.setCurrentItem(hour);
        startMinu.setCurrentItem(minu);
        if (hour < 10) {
            mBeginH = "0" + hour;
        } else {
            mBeginH = "" + hour;
        }
        if (minu < 10) {
            mBeginM = "0" + minu;
        } else {
            mBeginM = "" + minu;
        }
    }


    /**
     * Same as initBegin, but for the end wheels and mEndH and mEndM.
     */
    private void initEnd(String end) {
        if (end.equals("")) {
            end = "00:00";
        }
        String[] split1 = end.split(":");
        int hour = Integer.valueOf(split1[0]);
        int minu = Integer.valueOf(split1[1]);
        endHour.setCurrentItem(hour);
        endMinu.setCurrentItem(minu);
        if (hour < 10) {
            mEndH = "0" + hour;
        } else {
            mEndH = "" + hour;
        }

        if (minu < 10) {
            mEndM = "0" + minu;
        } else {
            mEndM = "" + minu;
        }
    }

    /**
     * Each wheel rewrites only its own cached half and then rebuilds its label from both halves.
     * Turning the start hour to 9 while mBeginM is "30" shows "09:30". The minute values are only
     * parsed back into starTime and endTime when a save happens.
     */
    private void setPickerListener() {
        starHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index < 10) {
                    mBeginH = "0" + index;
                } else {
                    mBeginH = "" + index;
                }
                time = mBeginH + ":" + mBeginM;
                tvAddStart.setText(time);

            }
        });
        startMinu.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index < 10) {
                    mBeginM = "0" + index;
                } else {
                    mBeginM = "" + index;
                }
                time = mBeginH + ":" + mBeginM;
                tvAddStart.setText(time);
            }
        });

        endHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index < 10) {
                    mEndH = "0" + index;
                } else {
                    mEndH = "" + index;
                }
                time = mEndH + ":" + mEndM;
                tvAddEnd.setText(time);
            }
        });

        endMinu.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index < 10) {
                    mEndM = "0" + index;
                } else {
                    mEndM = "" + index;
                }
                time = mEndH + ":" + mEndM;
                tvAddEnd.setText(time);
            }
        });
    }

    /**
     * Builds the 24 hour and 60 minute labels for the wheels and loads the grid labels from
     * R.array.mesh_week. Grid positions 1 to 5 start selected, and positions 0 and 6 start
     * unselected.
     */
    private void initData() {
        data = new ArrayList<>();
        hours = new ArrayList<>();
        minu = new ArrayList<>();
        data.addAll(Arrays.asList(getResources().getStringArray(R.array.mesh_week)));

        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add("" + i);
            }
        }

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minu.add("0" + i);
            } else {
                minu.add("" + i);
            }
        }

        array.put(0, -1);
        array.put(1, 1);
        array.put(2, 2);
        array.put(3, 3);
        array.put(4, 4);
        array.put(5, 5);
        array.put(6, -1);

    }

    /**
     * Only a real change of state does anything. Turning the switch off stores a disabled copy of
     * the rule right away, creating or altering it from the current screen values. Turning it on
     * only shows the content area and waits for the save button.
     */
    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (isLimite != isChecked) {
            isLimite = isChecked;
            if (!isLimite) {
                ControlConnectDeviceActivity.isRefresh = true;
                timeRuleName = mSchduleName.getText().toString();
                getRuleWeek();
                starTime = stringToInt(tvAddStart.getText().toString());
                endTime = stringToInt(tvAddEnd.getText().toString());
                if (isNew) {
                    addNewTimeRule();
                } else {
                    alterTimeRule();
                }
            }
        }
        if (isLimite) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Toggles one weekday by flipping its value between -1 and its own position, then asks the
     * grid to redraw.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (array.get(position) == -1) {
            array.put(position, position);
        } else {
            array.put(position, -1);
        }
        mAdapter.setSelecte(array);
    }

    /**
     * While a finger is on a wheel, the parent is told not to intercept, so a scrolling ancestor
     * cannot take the vertical drag from the wheel. The hold is released on ACTION_UP. Returning
     * false lets the wheel still handle the event itself.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.star_picker_hour ||
                view.getId() == R.id.start_picker_minu ||
                view.getId() == R.id.end_picker_hour ||
                view.getId() == R.id.end_picker_minu) {

            view.getParent().requestDisallowInterceptTouchEvent(true);
            //判断，如果是抬起事件，就把父控件的触发事件放开
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        return false;
    }

    /**
     * Grid of weekday labels. A cell is highlighted in bold orange when the shared array holds its
     * own position as the value.
     */
    public class GridAdapter extends BaseAdapter {
        private Context context;
        private SparseIntArray intArray = new SparseIntArray(7);

        private List<String> data;

        public GridAdapter(List<String> data, Context context) {
            this.data = data;
            this.context = context;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridHolder holder;
            // New cells build a holder, which stores itself as the view tag. Recycled cells get
            // their holder back from that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ms_grid_item, parent, false);
                holder = new GridHolder(convertView);
            } else {
                holder = (GridHolder) convertView.getTag();
            }

            String s = data.get(position);
            // Hides the divider line under the last cell.
            if (position == data.size() - 1) {
                holder.lineView.setVisibility(View.GONE);
            }

            holder.textView.setText(s);

            // When the array has no entry for a position, get returns 0. That only matches at
            // position 0, so a cell without an entry shows as unselected everywhere except there.
            if (intArray.get(position) == position) {
                holder.textView.setTextColor(parent.getResources().getColor(R.color.basic_orange_bg));
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.textView.setTextColor(parent.getResources().getColor(R.color.mesh_guide_textview_color));
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            return convertView;
        }

        /**
         * Keeps a reference to the caller's array rather than a copy, and redraws all cells.
         */
        public void setSelecte(SparseIntArray indexArray) {
            this.intArray = indexArray;
            notifyDataSetChanged();
        }

        class GridHolder {
            TextView textView;
            View lineView;

            public GridHolder(View convertView) {
                textView = (TextView) convertView.findViewById(R.id.grid_item_tv);
                lineView = convertView.findViewById(R.id.grid_item_line);
                convertView.setTag(this);
            }
        }

    }

    //将HH:mm格式的时间转为int分钟
    private int stringToInt(String startInfo) {
        // An empty label is read as 00:00. For example "08:30" becomes 8 × 60 + 30 = 510.
        if (startInfo.equals("")) {
            startInfo = "00:00";
        }
        String[] split1 = startInfo.split(":");
        int hours = Integer.valueOf(split1[0]);
        int minu = Integer.valueOf(split1[1]);
        int time = hours * 60 + minu;
        return time;
    }

    //自动添加一个新的时间策略
    private void addNewTimeRule() {
        // Needs the family group to be loaded and at least one free id. Otherwise nothing is built
        // or sent.
        if (mFamilyRules != null) {
            if (mCanUseTimeId.size() > 0) {
                // Takes the smallest free id, since mCanUseTimeId is filled in ascending order.
                Integer addTimeRuleId = mCanUseTimeId.get(0);
                Family.TimeRule timeRule = Family.TimeRule.newBuilder()
                        .setEnable(isLimite)
                        .setDesc(timeRuleName)
                        .setId(addTimeRuleId)
                        .setBeginInMin(starTime)
                        .setEndInMin(endTime)
                        .setWeek(week)
                        .build();
                // The new rule goes onto the local copy of the list, and the whole list is sent as
                // a new time group stamped with the current time.
                mTimeRules.add(timeRule);
                Family.TimeGroup timeGroup = Family.TimeGroup.newBuilder()
                        .addAllTmRule(mTimeRules)
                        .setTimestamp(System.currentTimeMillis())
                        .build();


                // The member's referenced ids are copied, because the list from the message is
                // only read here. The new id is then appended so that the member points at the new
                // rule.
                List<Integer> refTmIdList = currFamilyRule.getRefTmIdList();
                List<Integer> ids = new ArrayList<>();
                ids.addAll(refTmIdList);
                ids.add(addTimeRuleId);

                if (mFamilyRules != null) {
                    // A protobuf message cannot be changed in place, so the member's entry is
                    // removed and a rebuilt copy is inserted at the same index. That keeps the
                    // order of the other members.
                    mFamilyRules.remove(position);
                    Family.familyRule newFamilyRule = Family.familyRule.newBuilder()
                            .setId(currFamilyRule.getId())
                            .setName(currFamilyRule.getName())
                            .setBlock(currFamilyRule.getBlock())
                            .setTmGrpEnable(currFamilyRule.getTmGrpEnable())
                            .addAllRefUsrId(currFamilyRule.getRefUsrIdList())
                            .addAllRefTmId(ids)
                            .build();
                    mFamilyRules.add(position, newFamilyRule);

                    Family.familyGroup familyGroup = Family.familyGroup.newBuilder()
                            .addAllFamilyRule(mFamilyRules)
                            .setTimestamp(System.currentTimeMillis())
                            .build();
                    // Both groups are sent. Only the time-group result closes the screen.
                    this.presenter.setTimeGroup(timeGroup);
                    this.presenter.setFamliyGroup(familyGroup);
                }
            }
        }


    }

    //保存更新时间策略
    private void alterTimeRule() {
        // The rule keeps its id, so the member's references stay valid and the family group is
        // sent back unchanged next to the updated time group.
        if (mTimeRules != null && mFamilyRules != null) {
            // Protobuf messages compare by value, so indexOf finds the loaded copy as long as it
            // still matches currTimeRule. If it doesn't match, the list is sent without the
            // change.
            int i = mTimeRules.indexOf(currTimeRule);
            Family.TimeRule timeRule = Family.TimeRule.newBuilder()
                    .setDesc(timeRuleName)
                    .setEnable(isLimite)
                    .setBeginInMin(starTime)
                    .setEndInMin(endTime)
                    .setWeek(week)
                    .setId(currTimeRule.getId())
                    .build();
            if (i >= 0) {
                mTimeRules.remove(i);
                mTimeRules.add(i, timeRule);
            }
            Family.TimeGroup timeGroup = Family.TimeGroup.newBuilder()
                    .addAllTmRule(mTimeRules)
                    .setTimestamp(System.currentTimeMillis())
                    .build();
            Family.familyGroup familyGroup = Family.familyGroup.newBuilder()
                    .addAllFamilyRule(mFamilyRules)
                    .setTimestamp(System.currentTimeMillis())
                    .build();

            this.presenter.setTimeGroup(timeGroup);
            this.presenter.setFamliyGroup(familyGroup);
        }
    }

    //删除时间策略
    private void deleteTimeRule() {
        if (mTimeRules == null || mFamilyRules == null) {
            return;
        }
        // Removes the rule from the time group and then drops its id from the current member's
        // references.
        mTimeRules.remove(currTimeRule);
        Family.TimeGroup timeGroup = Family.TimeGroup.newBuilder()
                .addAllTmRule(mTimeRules)
                .setTimestamp(System.currentTimeMillis())
                .build();


        List<Integer> refTmIdList = currFamilyRule.getRefTmIdList();
        List<Integer> ids = new ArrayList<>();
        ids.addAll(refTmIdList);
        for (Iterator<Integer> it = ids.iterator(); it.hasNext(); ) {
            Integer integer = it.next();
            // The Integer is unboxed here, so this compares the id values.
            if (integer == currTimeRule.getId()) {
                it.remove();
            }
        }

        if (mFamilyRules != null) {
            // The member's entry is replaced at the same index, as in addNewTimeRule.
            mFamilyRules.remove(position);
        }
        Family.familyRule newFamilyRule = Family.familyRule.newBuilder()
                .setId(currFamilyRule.getId())
                .setName(currFamilyRule.getName())
                .setBlock(currFamilyRule.getBlock())
                .setTmGrpEnable(currFamilyRule.getTmGrpEnable())
                .addAllRefUsrId(currFamilyRule.getRefUsrIdList())
                .addAllRefTmId(ids)
                .build();
        mFamilyRules.add(position, newFamilyRule);
        Family.familyGroup familyGroup = Family.familyGroup.newBuilder()
                .addAllFamilyRule(mFamilyRules)
                .setTimestamp(System.currentTimeMillis())
                .build();
        this.presenter.setTimeGroup(timeGroup);
        this.presenter.setFamliyGroup(familyGroup);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The top-bar menu only shows in edit mode, and it opens the delete popup.
            case R.id.iv_bar_menu:
                initDeletePop(ivBarMenu);
                break;
            // The delete button belongs to the popup's content view and gets this class as its
            // click listener in initDeletePop.
            case R.id.header_delete:
                ControlConnectDeviceActivity.isRefresh = true;
                deleteTimeRule();
                if (window != null) {
                    window.dismiss();
                }
                break;
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.start_layout:
                // The tags record which picker is open, with "1" for open. Tapping a closed row
                // opens its picker and closes the other one. Tapping an open row, or a row whose
                // tag is anything other than "0", closes both pickers.
                if ("0".equals((String) startLayout.getTag())) {
                    startPickerLayout.setVisibility(View.VISIBLE);
                    endPickerLayout.setVisibility(View.GONE);
                    startLayout.setTag("1");
                    endLayout.setTag("0");
                    tvAddStart.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvAddEnd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    startPickerLayout.setVisibility(View.GONE);
                    endPickerLayout.setVisibility(View.GONE);
                    startLayout.setTag("0");
                    endLayout.setTag("0");
                    tvAddStart.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvAddEnd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                break;
            case R.id.end_layout:
                if ("0".equals((String) endLayout.getTag())) {
                    endPickerLayout.setVisibility(View.VISIBLE);
                    startPickerLayout.setVisibility(View.GONE);
                    endLayout.setTag("1");
                    startLayout.setTag("0");
                    tvAddEnd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvAddStart.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    endPickerLayout.setVisibility(View.GONE);
                    startPickerLayout.setVisibility(View.GONE);
                    endLayout.setTag("0");
                    startLayout.setTag("0");
                    tvAddEnd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvAddStart.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                break;
            // Checks the name for at least one non-whitespace character first, then checks for at
            // least one weekday. Only after that does it read the times and start the request. The
            // save dialog is hidden in setTimeGroupSuccess.
            case R.id.btn_schdule_save:
                timeRuleName = mSchduleName.getText().toString();
                getRuleWeek();
                if (!isAllSpace(timeRuleName)) {
                    CustomToast.ShowCustomToast(R.string.add_schdule_empty_rule);
                } else if (week.equals("")) {
                    CustomToast.ShowCustomToast(R.string.timepicker_tip_date_invalid);
                } else {
                    ControlConnectDeviceActivity.isRefresh = true;
                    starTime = stringToInt(tvAddStart.getText().toString());
                    endTime = stringToInt(tvAddEnd.getText().toString());
                    showSaveDialog();
                    if (!isNew) {
                        alterTimeRule();
                    } else {
                        addNewTimeRule();
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Shows a focusable popup with a delete button at the top-right corner, pushed down by the
     * status bar height. The height is looked up through the system "status_bar_height" dimen and
     * stays at 0 when that resource is not found.
     */
    private void initDeletePop(View view) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.mesh_popup_header_delete, null);
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window = new PopupWindow(contentView, width, height, true);
        // A background drawable is set so that outside touches can dismiss the popup.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        Button button = (Button) contentView.findViewById(R.id.header_delete);
        button.setOnClickListener(this);

        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");// 获取状态栏的高度。
        if (resourceId > 0)
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        window.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, statusBarHeight);
    }

    /**
     * Converts minutes since midnight to zero-padded HH:mm. For example 65 gives hour 1 and minute
     * 5, which becomes "01:05".
     */
    private String intToString(int time) {
        int hour = time / 60;
        int minutes = time % 60;
        StringBuffer buffer = new StringBuffer();
        if (hour < 10) {
            buffer.append("0" + hour);
        } else {
            buffer.append(hour);
        }
        buffer.append(":");
        if (minutes < 10) {
            buffer.append("0" + minutes);
        } else {
            buffer.append(minutes);
        }
        return buffer.toString();
    }

    //把数字转为对应的星期码
    private void getRuleWeek() {
        // Encodes array into the week string, going through keys 0 to 6 in order. Position 0
        // becomes code 7 and every other selected position becomes its own number. The default
        // selection gives "1#2#3#4#5", positions 0 and 3 give "7#3", and no selection gives an
        // empty string.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < array.size(); i++) {
            int i1 = array.get(i);
            if (i1 == 0) {
                buffer.append("7#");
            } else if (i1 != -1) {
                buffer.append(i1 + "#");
            }
        }

        String s = buffer.toString();
        if (s.length() == 0) {
            week = "";
        } else {
            week = s.substring(0, s.length() - 1);
        }
    }


    /**
     * 监听EditText输入的内容
     */
    @OnTextChanged(value = R.id.tv_schdule_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // 获取字符过滤长度
        int sLen = Utils.editTextFilter(32, s.toString());
        // Cuts the Editable down to the length that Utils.editTextFilter returns for a limit of
        // 32. Deleting from the Editable itself calls this watcher again.
        s.delete(sLen, s.length()); // 调用删除方法

        // 禁用分号
        String oldText = mSchduleName.getText().toString();
        String newText = shieldChar(oldText);
        if (!oldText.equals(newText)) {
            mSchduleName.setText(newText);
            // Puts the cursor at the end, since setText moves it back to the start.
            mSchduleName.setSelection(newText.length());
        }

        // 确定按钮是否启用
        if (!TextUtils.isEmpty(newText)) {
            // Save is enabled for any non-empty name, even one made only of spaces. The save click
            // rejects that case separately.
            mSchduleSave.setEnabled(true);
        } else {
            mSchduleSave.setEnabled(false);
        }
    }

    //屏蔽字符
    private String shieldChar(String oldText) {
        String newText = oldText;
        boolean isExist = newText.contains(";");
        if (isExist) {
            newText = newText.replaceAll(";", "");
        }
        return newText;
    }

    //判断字符串是否含有非空白字符
    private boolean isAllSpace(String newText) {
        // Returns true when the string contains at least one non-whitespace character.
        if (newText.replaceAll("\\s", "").length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Errors from the presenter are ignored, so a failed write leaves the save dialog showing.
     */
    @Override
    public void ErrorHandle(int errorCode) {

    }

    @Override
    public void toNextActivity(Class nextClass) {

    }

    @Override
    public void setPresenter(AddSchduleContract.addSchdulePresenter presenter) {

    }

    @Override
    public void getTimeGroupSuccess(List<Family.TimeRule> timeList) {
        // Results that arrive after the activity has started finishing are dropped.
        if (isFinishing()) {
            return;
        }
        mTimeRules = new ArrayList<>();
        mTimeRules.addAll(timeList);
        List<Integer> ids = new ArrayList<>();
        for (Family.TimeRule timeRule : mTimeRules) {
            ids.add(timeRule.getId());//已有的策略Id
        }

        // Free ids are rebuilt from scratch on every load.
        mCanUseTimeId.clear();
        for (int i = 0; i < 60; i++) {//可添加的策略Id
            if (!ids.contains(i)) {
                mCanUseTimeId.add(i);//可使用的去掉已有的，剩余的
            }
        }


        // In edit mode, currTimeRule is replaced with the loaded rule that has the same id, so
        // later indexOf and remove calls match what is in the list. Then init puts the loaded
        // values back into the widgets.
        if (!isNew) {
            for (Family.TimeRule timeRule : mTimeRules) {
                if (mTimeRuleId == timeRule.getId()) {
                    currTimeRule = timeRule;
                    break;
                }
            }
            init();
        }
    }

    @Override
    public void getFamilyGroupSuccess(List<Family.familyRule> familyList) {
        if (isFinishing()) {
            return;
        }
        // The result is copied into a new list that the save methods change in place.
        mFamilyRules = new ArrayList<>();
        mFamilyRules.addAll(familyList);
        for (Family.familyRule familyRule : mFamilyRules) {
            // Finds the current member by id and remembers its index. If no member matches,
            // currFamilyRule and position keep their earlier values.
            if (mFamilyId == familyRule.getId()) {
                currFamilyRule = familyRule;
                position = mFamilyRules.indexOf(familyRule);
                break;
            }
        }
    }

    @Override
    public void setTimeGroupSuccess() {
        // The time-group write alone ends the screen. The result of the family-group write is
        // ignored.
        hideSaveDialog();
        finish();
    }

    @Override
    public void setFamliyGroupSuccess() {

    }
}

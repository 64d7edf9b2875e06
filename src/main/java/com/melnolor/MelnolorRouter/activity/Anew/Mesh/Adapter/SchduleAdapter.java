/*
 * Renders Family.TimeRule entries as rows showing the rule description and a line built from the
 * rule's start time, end time and weekdays. For each row, onBindViewHolder calls formateString,
 * which writes the text into the shared field mSchduleRule, and then reads that field straight
 * back, so these two steps must stay in that order. formateString turns minute counts into "HH:MM"
 * with minuteToString and day numbers into names with choicWeek, and it collapses some day sets
 * into a single label. Taps go to the ItemClickListener, which needs to be set before rows are
 * tapped.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Family;
import com.melnolor.MelnolorRouter.network.net.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SchduleAdapter extends RecyclerView.Adapter<SchduleAdapter.SchduleHolder> {
    private List<Family.TimeRule> rules;
    private Context context;
    private ItemClickListener itemClickListener;
    /**
     * Holds the result of the latest formateString call and is only meaningful right after that
     * call.
     */
    private String mSchduleRule;
    /**
     * Working largest and smallest weekday for formateString. They are reset on every multi-day
     * call, so values from an earlier row never carry over.
     */
    private int Max = 0;
    private int Min = 8;

    public SchduleAdapter(List<Family.TimeRule> rules, Context context) {
        this.rules = rules;
        this.context = context;
    }

    public class SchduleHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.time_rule_name)
        TextView timeRuleName;
        @Bind(R.id.tv_bed_time)
        TextView tvBedTime;

        public SchduleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return rules == null ? 0 : rules.size();
    }

    @Override
    public void onBindViewHolder(final SchduleHolder holder, int position) {

        Family.TimeRule rule = rules.get(position);
        String desc = rule.getDesc();
        String week = rule.getWeek();
        int beginInMin = rule.getBeginInMin();
        int endInMin = rule.getEndInMin();
        // Stores its result only in mSchduleRule, so it has to run before that field is read
        // below.
        formateString(beginInMin, endInMin, week);
        LogUtil.i("---------desc", desc);
        holder.timeRuleName.setText(desc);
        holder.tvBedTime.setText(mSchduleRule);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public SchduleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ms_time_rule_item, parent, false);
        SchduleHolder holder = new SchduleHolder(itemView);
        return holder;
    }

    public void upData(List<Family.TimeRule> rules) {
        this.rules = rules;
        notifyDataSetChanged();
    }

    /**
     * Picks the day wording from the format of week. An empty string gives the unlimited label, a
     * single character is parsed as one day number, and anything longer is split on "#". Every
     * branch fills schdule_item_time with the start time, the end time and the day text. A part
     * that is not a whole number makes Integer.valueOf throw NumberFormatException.
     */
    private void formateString(int startTime, int endTime, String week) {

        String startTimeString = minuteToString(startTime);
        String endTimeString = minuteToString(endTime);

        if (week.equals("")) {
            mSchduleRule = context.getString(R.string.schdule_item_time, startTimeString, endTimeString, context.getString(R.string.add_scdule_unlimte));
        } else {
            List<Integer> weeks = new ArrayList<>();
            // A one-character string such as "3" is a single day, so it is named directly and
            // skips the range check.
            if (week.length() <= 1) {
                mSchduleRule = context.getString(R.string.schdule_item_time, startTimeString, endTimeString, choicWeek(Integer.valueOf(week)));
                LogUtil.i("-----------", choicWeek(Integer.valueOf(week)));
            } else {
                String[] weeks1 = week.split("#");
                for (int i = 0; i < weeks1.length; i++) {
                    weeks.add(Integer.valueOf(weeks1[i]));
                }
                Max = 0;
                Min = 8;
                for (int i = 0; i < weeks.size(); i++) {
                    Integer integer = weeks.get(i);
                    if (Max < integer) {
                        Max = integer;
                    }
                    if (Min > integer) {
                        Min = integer;
                    }
                }

                LogUtil.i("-----天数", "Max=" + Max + "--Min=" + Min);
                // With no repeated days, the days form an unbroken run when the spread equals the
                // count minus one. "1#2#3#4#5" gives 5 - 1 = 4 and gets the work-day label, and
                // "1#2#3#4#5#6#7" gets the every-day label. "2#3#4" is a run but neither of these,
                // so its names are listed. "1#3" gives 2 rather than 1 and goes to the else
                // branch.
                if (Max - Min == weeks.size() - 1) {
                    if (Max == 5 && Min == 1) {
                        mSchduleRule = context.getString(R.string.schdule_item_time, startTimeString, endTimeString, context.getString(R.string.add_scdule_work_day));
                    } else if (Max == 7 && Min == 1) {
                        mSchduleRule = context.getString(R.string.schdule_item_time, startTimeString, endTimeString, context.getString(R.string.add_scdule_every_day));
                    } else {
                        // Joins the day names in input order, with one space between them and none
                        // after the last.
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < weeks.size(); i++) {
                            int day = weeks.get(i);
                            if (i == weeks.size() - 1) {
                                buffer.append(choicWeek(day));
                            } else {
                                buffer.append(choicWeek(day) + " ");
                            }

                        }
                        mSchduleRule = context.getString(R.string.schdule_item_time, startTimeString, endTimeString, buffer.toString());
                    }
                } else {
                    // Same joining for day sets that do not form a single run.
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < weeks.size(); i++) {
                        int day = weeks.get(i);
                        if (i == weeks.size() - 1) {
                            buffer.append(choicWeek(day));
                        } else {
                            buffer.append(choicWeek(day) + " ");
                        }

                    }
                    mSchduleRule = context.getString(R.string.schdule_item_time, startTimeString, endTimeString, buffer.toString());
                }

            }
        }
    }

    /**
     * 将分钟转为 时间
     */
    private String minuteToString(int time) {
        // Pads hours and minutes to two digits each, so 90 gives "01:30" and 1439 gives "23:59".
        // Hours are not wrapped at 24, so 1500 gives "25:00".
        int h = time / 60;
        int m = time % 60;
        StringBuffer sb = new StringBuffer();
        if (h < 10) {
            sb.append("0" + h);
        } else {
            sb.append(h);
        }
        sb.append(":");
        if (m < 10) {
            sb.append("0" + m);
        } else {
            sb.append(m);
        }
        return sb.toString();
    }

    /**
     * Maps 1 through 7 to the seven day-name strings; any other number, including 0, yields an
     * empty string.
     */
    private String choicWeek(int day) {
        String week = "";
        switch (day) {
            case 1:
                week = context.getString(R.string.add_schdule_m);
                break;
            case 2:
                week = context.getString(R.string.add_schdule_tu);
                break;
            case 3:
                week = context.getString(R.string.add_schdule_w);
                break;
            case 4:
                week = context.getString(R.string.add_schdule_th);
                break;
            case 5:
                week = context.getString(R.string.add_schdule_f);
                break;
            case 6:
                week = context.getString(R.string.add_schdule_sa);
                break;
            case 7:
                week = context.getString(R.string.add_schdule_su);
                break;
        }
        return week;
    }

   /**
    * The listener receives the tapped view and the row's adapter position at the moment of the
    * tap.
    */
   public void setItemClickListener(ItemClickListener listener){
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onClick(View view, int pos);
    }
}

/*
 * Keeps three parallel lists (texts, states and Onclicks) that must stay the same length, so every
 * add, change, remove and clear updates all three. sectionIndex remembers the row made by the
 * latest addItem, so change() can finish that row after error rows are added below it. With
 * canNotifycation off the lists change silently and the RecyclerView is not told. With it on, each
 * change sends its own notify call, and the latest inserted row slides in from the left when
 * bound. A click reports the holder's current adapter position to ItemOnclick, and the public
 * Onclicks list holds a code per row for that position.
 */
package com.melnolor.MelnolorRouter.view.newview.safe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the safety check. addItem starts a section row in the checking state, addErrItem adds
 * a problem row under it, change finishes the section row (state 1 passed, 2 failed with the
 * given text). Each row's click code is kept in Onclicks; a click reports the row position.
 * With notification on, each change is notified at once and new rows slide in.
 */
public class SafeSlideItemAdapter extends RecyclerView.Adapter<SafeSlideItemAdapter.Holder> {
    /**
     * onBindViewHolder shows a spinner only for CHECKING and colours text green, orange or red for
     * PASSED, FAILED and ERROR; any other state value draws grey with no spinner.
     */
    private static final int CHECKING = 0, PASSED = 1, FAILED = 2, ERROR = 3;

    private final Context context;
    /**
     * The caller's list is used directly, so adding, removing and clearing here change that list
     * too.
     */
    private final ArrayList<String> texts;
    private final ArrayList<Integer> states = new ArrayList<>();
    public final ArrayList<Integer> Onclicks = new ArrayList<>();
    private int sectionIndex = -1;
    private int slidePosition = -1;
    private boolean canNotifycation;
    private ItemOnclick itemOnclick;

    public interface ItemOnclick {
        void onClick(int position);
    }

    /**
     * Rows already in data start as CHECKING with click code 0; sectionIndex stays -1, so change()
     * does nothing until addItem is called.
     */
    public SafeSlideItemAdapter(Context context, ArrayList<String> data) {
        this.context = context;
        this.texts = data;
        for (int i = 0; i < data.size(); i++) {
            states.add(CHECKING);
            Onclicks.add(0);
        }
    }

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    public void setCanNotifycation(boolean canNotifycation) {
        this.canNotifycation = canNotifycation;
    }

    public void cleardata() {
        // Empties the caller's list as well; slidePosition is not reset.
        texts.clear();
        states.clear();
        Onclicks.clear();
        sectionIndex = -1;
        if (canNotifycation) {
            notifyDataSetChanged();
        }
    }

    public void addItem(String text, int click) {
        // This new row becomes the one that change() will finish.
        sectionIndex = add(text, CHECKING, click);
    }

    public void addErrItem(String text, int click) {
        // Error rows leave sectionIndex alone, so change() still finishes the section row above
        // them.
        add(text, ERROR, click);
    }

    private int add(String text, int state, int click) {
        texts.add(text);
        states.add(state);
        Onclicks.add(click);
        int position = texts.size() - 1;
        if (canNotifycation) {
            // Only the latest insert is marked; if two rows are inserted before binding, only the
            // second slides.
            slidePosition = position;
            notifyItemInserted(position);
        }
        return position;
    }

    /**
     * Finishes the current section row; a null text keeps the row's text.
     */
    public void change(String text, int state, int click) {
        // Skips when no addItem has happened since creation or clearing, or when removeItem has
        // dropped the section row.
        if (sectionIndex < 0 || sectionIndex >= texts.size()) {
            return;
        }
        if (text != null) {
            texts.set(sectionIndex, text);
        }
        // The state is stored as given; onBindViewHolder decides how it looks.
        states.set(sectionIndex, state);
        Onclicks.set(sectionIndex, click);
        if (canNotifycation) {
            notifyItemChanged(sectionIndex);
        }
    }

    public void removeItem() {
        // Always removes the last row, whichever kind it is; an empty list is a no-op.
        int last = texts.size() - 1;
        if (last < 0) {
            return;
        }
        texts.remove(last);
        states.remove(last);
        Onclicks.remove(last);
        if (canNotifycation) {
            notifyItemRemoved(last);
        }
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(context);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        int state = states.get(position);
        holder.text.setText(texts.get(position));
        holder.progress.setVisibility(state == CHECKING ? View.VISIBLE : View.GONE);
        holder.text.setTextColor(state == PASSED ? 0xFF2EBE6E : state == FAILED ? 0xFFFF8A00
                : state == ERROR ? 0xFFF04134 : 0xFF999999);
        // Error rows get triple left padding to indent them under their section; at density 2 that
        // is 96 px instead of 32 px, with 16 px top and bottom.
        holder.itemView.setPadding(holder.padding * (state == ERROR ? 3 : 1), holder.padding / 2, holder.padding, holder.padding / 2);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current adapter position rather than the bound one, so the
                // value stays right after later inserts or removes; NO_POSITION (-1) is ignored.
                int pos = holder.getAdapterPosition();
                if (itemOnclick != null && pos >= 0) {
                    itemOnclick.onClick(pos);
                }
            }
        });
        if (position == slidePosition) {
            // Cleared before animating so a later rebind of the same row doesn't slide again.
            slidePosition = -1;
            // Moves in from one parent width to the left to its place over 300 ms.
            TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT, 0, 0, 0, 0, 0);
            slide.setDuration(300);
            holder.itemView.startAnimation(slide);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView text;
        final ProgressBar progress;
        final int padding;

        Holder(Context context) {
            // Each row is built in code: a spinner 16 dp square followed by the text, with the
            // text padded half that from the spinner.
            super(new LinearLayout(context));
            padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout row = (LinearLayout) itemView;
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            progress = new ProgressBar(context);
            row.addView(progress, new LinearLayout.LayoutParams(padding, padding));
            text = new TextView(context);
            text.setTextSize(14);
            text.setPadding(padding / 2, 0, 0, 0);
            row.addView(text);
        }
    }
}

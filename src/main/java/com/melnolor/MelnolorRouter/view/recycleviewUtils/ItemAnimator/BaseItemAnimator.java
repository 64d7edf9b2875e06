/*
 * Collects added and removed holders in pending lists, then starts them in runPendingAnimations
 * through the subclass hooks, removes first. Each started holder sits in a running list until its
 * DefaultAddVpaListener or DefaultRemoveVpaListener ends, which dispatches that holder's finish
 * once and then the overall finish when nothing is pending or running. Moves and changes fall
 * through to DefaultItemAnimator, and isRunning counts them too. Subclasses must attach these
 * listeners to their view animations, or the running lists never empty and the finish is never
 * dispatched.
 */
package com.melnolor.MelnolorRouter.view.recycleviewUtils.ItemAnimator;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

/**
 * Item animator whose add and remove animations come from the subclass (preAnimateAddImpl,
 * animateAddImpl, animateRemoveImpl); moves and changes are the default ones. The subclass ends
 * its animations through DefaultAddVpaListener and DefaultRemoveVpaListener, and items start
 * one after another, a quarter of the duration apart by position.
 */
public abstract class BaseItemAnimator extends DefaultItemAnimator {
    /**
     * Protected so subclasses can use it in their view animations.
     */
    protected Interpolator interpolator = new LinearInterpolator();

    private final ArrayList<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> pendingRemoves = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> runningAdds = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> runningRemoves = new ArrayList<>();

    protected abstract void preAnimateAddImpl(RecyclerView.ViewHolder holder);

    protected abstract void animateAddImpl(RecyclerView.ViewHolder holder);

    protected abstract void animateRemoveImpl(RecyclerView.ViewHolder holder);

    protected long getAddDelay(RecyclerView.ViewHolder holder) {
        // Staggers adds by position: with a 300 ms add duration, position 2 waits 150 ms; Math.abs
        // keeps NO_POSITION (-1) from yielding a negative delay.
        return Math.abs(holder.getAdapterPosition() * getAddDuration() / 4);
    }

    protected long getRemoveDelay(RecyclerView.ViewHolder holder) {
        // Uses the old position because a removed holder no longer has an adapter position.
        return Math.abs(holder.getOldPosition() * getRemoveDuration() / 4);
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Ends any animation still on this holder and passes the view to ViewHelper.clear before
        // the subclass sets its start state.
        endAnimation(holder);
        ViewHelper.clear(holder.itemView);
        preAnimateAddImpl(holder);
        pendingAdds.add(holder);
        // Returning true tells RecyclerView to call runPendingAnimations later.
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        ViewHelper.clear(holder.itemView);
        pendingRemoves.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // super starts the default move and change animations, which this class doesn't queue.
        super.runPendingAnimations();
        for (RecyclerView.ViewHolder holder : pendingRemoves) {
            runningRemoves.add(holder);
            animateRemoveImpl(holder);
        }
        pendingRemoves.clear();
        for (RecyclerView.ViewHolder holder : pendingAdds) {
            runningAdds.add(holder);
            animateAddImpl(holder);
        }
        pendingAdds.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        ViewCompat.animate(item.itemView).cancel();
        // A pending holder never started, so its finish is dispatched here directly.
        if (pendingRemoves.remove(item)) {
            ViewHelper.clear(item.itemView);
            dispatchRemoveFinished(item);
        }
        if (pendingAdds.remove(item)) {
            ViewHelper.clear(item.itemView);
            dispatchAddFinished(item);
        }
        super.endAnimation(item);
    }

    @Override
    public boolean isRunning() {
        // The running lists empty only through the listeners, so a missing listener keeps this
        // true.
        return !pendingAdds.isEmpty() || !pendingRemoves.isEmpty() || !runningAdds.isEmpty()
                || !runningRemoves.isEmpty() || super.isRunning();
    }

    @Override
    public void endAnimations() {
        // Iterates over copies because endAnimation removes holders from the pending lists.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemoves)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdds)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(runningRemoves)) {
            // Running holders are only cancelled here; clearing them from the running lists is
            // left to the listeners.
            ViewCompat.animate(holder.itemView).cancel();
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(runningAdds)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        super.endAnimations();
    }

    private void dispatchFinishedWhenDone() {
        // Sends the overall finish only once no pending, running or default animation is left.
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    protected class DefaultAddVpaListener extends ViewPropertyAnimatorListenerAdapter {
        private final RecyclerView.ViewHolder mViewHolder;

        public DefaultAddVpaListener(RecyclerView.ViewHolder holder) {
            mViewHolder = holder;
        }

        /**
         * Cancel only clears the view; holder bookkeeping happens in onAnimationEnd.
         */
        @Override
        public void onAnimationCancel(View view) {
            ViewHelper.clear(view);
        }

        @Override
        public void onAnimationEnd(View view) {
            ViewHelper.clear(view);
            // remove returns true only once, so a second end call for the same holder dispatches
            // nothing.
            if (runningAdds.remove(mViewHolder)) {
                dispatchAddFinished(mViewHolder);
                dispatchFinishedWhenDone();
            }
        }
    }

    protected class DefaultRemoveVpaListener extends ViewPropertyAnimatorListenerAdapter {
        private final RecyclerView.ViewHolder mViewHolder;

        public DefaultRemoveVpaListener(RecyclerView.ViewHolder holder) {
            mViewHolder = holder;
        }

        @Override
        public void onAnimationCancel(View view) {
            ViewHelper.clear(view);
        }

        @Override
        public void onAnimationEnd(View view) {
            ViewHelper.clear(view);
            // Same once-only guard for removes.
            if (runningRemoves.remove(mViewHolder)) {
                dispatchRemoveFinished(mViewHolder);
                dispatchFinishedWhenDone();
            }
        }
    }
}

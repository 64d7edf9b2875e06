/*
 * Snapshots a CircularProgressButton's progress and enabled flag when built, so checkState can
 * later compare the button against them and push the changed value back to it. saveProgress
 * refreshes only the progress snapshot; the enabled snapshot keeps its construction value.
 */
package com.melnolor.MelnolorRouter.view.loadingprogressbar.LoadingButton;

class StateManager {
    private int mProgress;
    private boolean mIsEnabled;

    public StateManager(CircularProgressButton button) {
        mIsEnabled = button.isEnabled();
        mProgress = button.getProgress();
    }

    public void checkState(CircularProgressButton button) {
        // Progress is compared first, so a changed enabled flag is reapplied only when progress
        // still matches the snapshot.
        if (button.getProgress() != getProgress())
            button.setProgress(button.getProgress());
        else if (button.isEnabled() != isEnabled())
            button.setEnabled(button.isEnabled());
    }

    public int getProgress() {
        return mProgress;
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public void saveProgress(CircularProgressButton button) {
        this.mProgress = button.getProgress();
    }
}

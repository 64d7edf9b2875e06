/*
 * Single-method callback that a caller implements to learn that an animation has ended.
 */
package com.melnolor.MelnolorRouter.view.loadingprogressbar.LoadingButton;

interface OnAnimationEndListener {

    void onAnimationEnd();

}

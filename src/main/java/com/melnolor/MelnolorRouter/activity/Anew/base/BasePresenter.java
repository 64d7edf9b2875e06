/*
 * BaseActivity calls start on each resume and pause on each pause.
 */
package com.melnolor.MelnolorRouter.activity.Anew.base;

public interface BasePresenter {

      void start();

      void pause();

}

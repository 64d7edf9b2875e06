/*
 * Presenter for the help and feedback screen. It only stores the view it receives, and its start
 * and pause hooks do nothing.
 */
package com.melnolor.MelnolorRouter.activity.Anew.HelpFeedBack;

import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;

public class HelpFeedBackPresenter extends BaseModel implements HelpFeedBackContract.Presenter{

	private final HelpFeedBackContract.View mView;
	public HelpFeedBackPresenter(HelpFeedBackContract.View mView){
		this.mView=mView;
	}

	@Override
	public void start() {

	}

	@Override
	public void pause() {

	}
}

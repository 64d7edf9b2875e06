/*
 * Shows a fixed trouble page with title, reason and suggestion texts and a try button. onCreate
 * sets the layout, binds the views and then runs initValues, which hides the save, next, add and
 * more controls, sets the header title and routes back and try to onClick. Back closes the page.
 * Try opens GuidePPPoEActivity without finishing this one, so pressing back there returns here.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuidePPPoE.GuidePPPoEActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;

@Deprecated
public class AdlsTroubleActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.btn_back)
	ImageButton btnBack;
	@Bind(R.id.header_title)
	TextView headerTitle;
	@Bind(R.id.tv_save)
	TextView tvSave;
	@Bind(R.id.tv_next)
	TextView tvNext;
	@Bind(R.id.btn_add)
	ImageButton btnAdd;
	@Bind(R.id.btn_more)
	ImageButton btnMore;
	
	
	@Bind(R.id.mesh_adls_trouble_try)
	Button mTry;
	@Bind(R.id.mesh_trouble_title)
	TextView mTitle;
	@Bind(R.id.trouble_adls_reason)
	TextView mReason;
	@Bind(R.id.trouble_adls_suggestion)
	TextView mSuggestion;
	
	private void initValues() {
		tvSave.setVisibility(View.GONE);
		tvNext.setVisibility(View.GONE);
		btnAdd.setVisibility(View.GONE);
		btnMore.setVisibility(View.GONE);
		btnBack.setOnClickListener(this);
		
		mTry.setOnClickListener(this);
		
		headerTitle.setText(R.string.mesh_trouble_title);
	}
	
	@Override
	protected void init2() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.mesh_adls_trouble_try:
				// context is not declared in this class, so it is inherited from BaseActivity.
				startActivity(new Intent(context, GuidePPPoEActivity.class));
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_activity_adls_trouble);
		// initValues must run after bind, because before that every @Bind field is null.
		ButterKnife.bind(this);
		initValues();
	}
}

/*
 * A header fragment that its host configures through chained setters before committing the
 * fragment transaction; each setter only stores a value in a field. onActivityCreated copies those
 * fields into the bound views, so values set after that point are not shown. The one exception is
 * the save flag, which setSaveButtonEnable also applies directly once tvSave exists.
 */
package com.melnolor.MelnolorRouter.activity.Anew.ToolBoxUpFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;

/**
 * Header of a toolbox screen: back, title, save button, icon and tip. The setters may run before
 * the view exists; the values are applied when it is created.
 */
public class ToolBoxUpFragment extends BaseFragment {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.id_toolbox_up_icon)
    ImageView upIcon;
    @Bind(R.id.id_toolbox_up_tips)
    TextView upTips;

    private String title;
    private String tips;
    private int icon;
    private View.OnClickListener saveListener;
    /**
     * Defaults to true, so save is active unless the host turns it off; a value set before the
     * view exists is applied in onActivityCreated.
     */
    private boolean saveEnable = true;

    public ToolBoxUpFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Without a save listener the save button stays hidden.
     */
    public ToolBoxUpFragment setSave(View.OnClickListener listener) {
        saveListener = listener;
        return this;
    }

    public ToolBoxUpFragment setUpIcon(int resId) {
        icon = resId;
        return this;
    }

    public ToolBoxUpFragment setUpTips(String tips) {
        this.tips = tips;
        return this;
    }

    public void setSaveButtonEnable(boolean enable) {
        saveEnable = enable;
        if (tvSave != null) {
            tvSave.setEnabled(enable);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_tool_box_up;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back is forwarded to the host activity's onBackPressed, so any handling the host adds
        // there applies to this button too.
        btnBack.setOnClickListener(v -> getActivity().onBackPressed());
        headerTitle.setText(title);
        tvSave.setVisibility(saveListener == null ? View.GONE : View.VISIBLE);
        tvSave.setOnClickListener(saveListener);
        tvSave.setEnabled(saveEnable);
        // An icon of 0 means none was set, and the layout's own image stays.
        if (icon != 0) {
            upIcon.setImageResource(icon);
        }
        upTips.setText(tips);
    }
}

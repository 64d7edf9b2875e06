/*
 * Wires GuideWiFiActivity's views for ButterKnife. bind looks up each required view by resource id
 * in the given source, casts it into the matching field on the target, and adds a TextWatcher to
 * the SSID and password inputs that passes only the after-change callback on to
 * target.afterTextChanged. unbind clears the same six fields so the activity no longer holds its
 * views. bind must run before the target reads any of these fields.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWiFi;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

public class GuideWiFiActivity$$ViewBinder<T extends GuideWiFiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in the inflated layout, and the quoted text
        // names the field in that failure message.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.mesh_guide_wifi_ssid, "field 'mWifiSsid' and method 'afterTextChanged'");
        target.mWifiSsid = finder.castView(view, R.id.mesh_guide_wifi_ssid, "field 'mWifiSsid'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(
                    Editable s) {
                target.afterTextChanged(s);
            }
        });
        view = finder.findRequiredView(source, R.id.mesh_guide_wifi_pwd, "field 'mWifiPaw' and method 'afterTextChanged'");
        target.mWifiPaw = finder.castView(view, R.id.mesh_guide_wifi_pwd, "field 'mWifiPaw'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(
                    Editable s) {
                target.afterTextChanged(s);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_guide_finish_btn, "field 'mCompleteButton'");
        target.mCompleteButton = finder.castView(view, R.id.setting_guide_finish_btn, "field 'mCompleteButton'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every bound field reads as null, so nothing here should be used after the
        // view is torn down.
        target.btnBack = null;
        target.tvSave = null;
        target.headerTitle = null;
        target.mWifiSsid = null;
        target.mWifiPaw = null;
        target.mCompleteButton = null;
    }
}

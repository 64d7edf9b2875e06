/*
 * Connects RussiaAccessFragment's view fields to the views of its layout and wires the text
 * callbacks that the fragment's @OnTextChanged method asks for. bind looks up each id in source,
 * casts the view to the field's type and stores it on the target. For the eight input boxes named
 * in that annotation it also adds a TextWatcher whose after-change callback forwards to
 * target.afterTextChanged, so every edit there re-runs the fragment's save-button check. unbind
 * sets the same 19 fields back to null. The fragment reaches these two methods through
 * ButterKnife.bind and ButterKnife.unbind, so bind must run before any field is read.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshInternet.russia;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.view.CleanableEditText;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

/**
 * Typed on the fragment class so it can write the fragment's package-private view fields directly;
 * ButterKnife looks this class up from the target's class name.
 */
public class RussiaAccessFragment$$ViewBinder<T extends RussiaAccessFragment> implements ButterKnife.ViewBinder<T>
{

    /**
     * Each required lookup fails with its description string, which names the field, when the id
     * is missing from source. castView reports the same text when the view has another type, so a
     * layout that drops one of these ids or changes a view's class fails here rather than later
     * with a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        target.tvRussiaServiceAddr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_russia_service_addr, "field 'tvRussiaServiceAddr'"), R.id.tv_russia_service_addr, "field 'tvRussiaServiceAddr'");
        // Holds each view that needs both a field and a listener, so one lookup serves both the
        // cast and the watcher.
        View view;
        // The description names both the field and the method because this id is also in the
        // fragment's @OnTextChanged list.
        view = (View) finder.findRequiredView(source, R.id.et_russia_service_addr, "field 'etRussiaServiceAddr' and method 'afterTextChanged'");
        target.etRussiaServiceAddr = (CleanableEditText) finder.castView(view, R.id.et_russia_service_addr, "field 'etRussiaServiceAddr'");
        ((TextView) view).addTextChangedListener(new TextWatcher()
        {
            // Only the after-change callback is forwarded, matching the AFTER_TEXT_CHANGED
            // callback the annotation selects; the fragment ignores the editable and rereads every
            // box.
            public void afterTextChanged(Editable value)
            {
                target.afterTextChanged(value);
            }

            // Left empty because the annotation requests neither the before-change nor the
            // during-change callback.
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        });
        // Plain lookup with no listener; the fragment only shows or hides this block depending on
        // the mode.
        target.russiaServiceLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.russia_service_layout, "field 'russiaServiceLayout'"), R.id.russia_service_layout, "field 'russiaServiceLayout'");
        // The account box is watched because its emptiness decides the save button in every mode.
        view = (View) finder.findRequiredView(source, R.id.et_russia_account, "field 'etRussiaAccount' and method 'afterTextChanged'");
        target.etRussiaAccount = (CleanableEditText) finder.castView(view, R.id.et_russia_account, "field 'etRussiaAccount'");
        ((TextView) view).addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable value)
            {
                target.afterTextChanged(value);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        });
        // The password box is cast to DisplayPasswordEditText, so the type check here is against
        // that class rather than CleanableEditText.
        view = (View) finder.findRequiredView(source, R.id.et_russia_pass, "field 'etRussiaPass' and method 'afterTextChanged'");
        target.etRussiaPass = (DisplayPasswordEditText) finder.castView(view, R.id.et_russia_pass, "field 'etRussiaPass'");
        ((TextView) view).addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable value)
            {
                target.afterTextChanged(value);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        });
        // The MTU box is watched because it is required in every mode.
        view = (View) finder.findRequiredView(source, R.id.et_russia_mtu, "field 'etRussiaMtu' and method 'afterTextChanged'");
        target.etRussiaMtu = (CleanableEditText) finder.castView(view, R.id.et_russia_mtu, "field 'etRussiaMtu'");
        ((TextView) view).addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable value)
            {
                target.afterTextChanged(value);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        });
        // The PPPoE service and server name boxes get no watcher, so edits there never re-run the
        // save-button check.
        target.etServiceName = (CleanableEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_russia_pppoe_service_name, "field 'etServiceName'"), R.id.et_russia_pppoe_service_name, "field 'etServiceName'");
        target.etServerName = (CleanableEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_russia_pppoe_server_name, "field 'etServerName'"), R.id.et_russia_pppoe_server_name, "field 'etServerName'");
        target.russiaPppoeServerLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.russia_pppoe_server_layout, "field 'russiaPppoeServerLayout'"), R.id.russia_pppoe_server_layout, "field 'russiaPppoeServerLayout'");
        // The auto-IP toggle is only stored here; the fragment registers its own checked-change
        // listener in initView.
        target.tlbRussiaAutoIp = (ToggleButton) finder.castView((View) finder.findRequiredView(source, R.id.tlb_russia_auto_ip, "field 'tlbRussiaAutoIp'"), R.id.tlb_russia_auto_ip, "field 'tlbRussiaAutoIp'");
        // The IP, mask and gateway boxes are watched because they become required when the toggle
        // is off.
        view = (View) finder.findRequiredView(source, R.id.et_russia_ip, "field 'etRussiaIp' and method 'afterTextChanged'");
        target.etRussiaIp = (CleanableEditText) finder.castView(view, R.id.et_russia_ip, "field 'etRussiaIp'");
        ((TextView) view).addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable value)
            {
                target.afterTextChanged(value);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_russia_mask, "field 'etRussiaMask' and method 'afterTextChanged'");
        target.etRussiaMask = (CleanableEditText) finder.castView(view, R.id.et_russia_mask, "field 'etRussiaMask'");
        ((TextView) view).addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable value)
            {
                target.afterTextChanged(value);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_russia_gateway, "field 'etRussiaGateway' and method 'afterTextChanged'");
        target.etRussiaGateway = (CleanableEditText) finder.castView(view, R.id.et_russia_gateway, "field 'etRussiaGateway'");
        ((TextView) view).addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable value)
            {
                target.afterTextChanged(value);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        });
        // The id et_russia_preferred fills the etRussiaDns1 field; this is the last of the eight
        // watched boxes.
        view = (View) finder.findRequiredView(source, R.id.et_russia_preferred, "field 'etRussiaDns1' and method 'afterTextChanged'");
        target.etRussiaDns1 = (CleanableEditText) finder.castView(view, R.id.et_russia_preferred, "field 'etRussiaDns1'");
        ((TextView) view).addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable value)
            {
                target.afterTextChanged(value);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        });
        // The second DNS box has no watcher, which matches the fragment treating it as optional.
        target.etRussiaDns2 = (CleanableEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_russia_alternate, "field 'etRussiaDns2'"), R.id.et_russia_alternate, "field 'etRussiaDns2'");
        // The layouts and labels below are only shown, hidden or relabelled per mode by the
        // fragment, so none of them needs a listener.
        target.manualIpLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.manual_ip_layout, "field 'manualIpLayout'"), R.id.manual_ip_layout, "field 'manualIpLayout'");
        target.mRussiaLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.russia_content_layout, "field 'mRussiaLayout'"), R.id.russia_content_layout, "field 'mRussiaLayout'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.russia_name, "field 'tvName'"), R.id.russia_name, "field 'tvName'");
        target.tvPass = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.russia_pass, "field 'tvPass'"), R.id.russia_pass, "field 'tvPass'");
    }

    /**
     * Clears every field set in bind, in the same order, so the fragment keeps no references to
     * views after its view is destroyed.
     */
    @Override
    public void unbind(T target)
    {
        target.tvRussiaServiceAddr = null;
        target.etRussiaServiceAddr = null;
        target.russiaServiceLayout = null;
        target.etRussiaAccount = null;
        target.etRussiaPass = null;
        target.etRussiaMtu = null;
        target.etServiceName = null;
        target.etServerName = null;
        target.russiaPppoeServerLayout = null;
        target.tlbRussiaAutoIp = null;
        target.etRussiaIp = null;
        target.etRussiaMask = null;
        target.etRussiaGateway = null;
        target.etRussiaDns1 = null;
        target.etRussiaDns2 = null;
        target.manualIpLayout = null;
        target.mRussiaLayout = null;
        target.tvName = null;
        target.tvPass = null;

    }
}

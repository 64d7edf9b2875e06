/*
 * Password screen for logging into a router locally. onCreate binds the views and calls
 * initValues, which takes the router from the "ROUTER" intent extra or builds one from the app's
 * current basic info, then shows its icon and SSID. Typing enables the manager button only while
 * the password is non-empty, and pressing it sends a login as admin with that password. A failed
 * login shows or shakes an error tip. A successful login stores the password under the router's
 * serial, records the router as the last one, switches to local link and opens the main screen;
 * the forgot-password text opens a full-screen help popup.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.RouterData;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;

public class RouterManageActivity extends BaseActivity implements TextWatcher
{
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView  tvTitleName;
    @Bind(R.id.iv_router_icon)
    ImageView ivRouterIcon;
    @Bind(R.id.tv_router_name)
    TextView  tvRouterName;
    @Bind(R.id.tv_error_tip)
    TextView  tvErrorTip;
    @Bind(R.id.tv_forget)
    TextView  tvForget;
    @Bind(R.id.tv_bar_menu)
    TextView  tvBarMenu;
    @Bind(R.id.btn_manager)
    Button                   btnManager;
    @Bind(R.id.dpe_password)
    DisplayPasswordEditText  dpePassword;
    private int             resId    = 0;//主图标id
    private RouterData      router;
    private String          sn;
    private String          ssid;
    private PopupWindow     window;
    
    @Override
    protected void init2()
    {
        
    }
    
    /**
     * Closes the screen with the same exit animation used by onBackPressed and toMain.
     */
    private void goBack()
    {
        finish();
        overridePendingTransition(R.anim.ms_activity_stay,R.anim.ms_pop_scale_out);
    }
    
    private void initValues()
    {
        tvTitleName.setText(R.string.mesh_input_password);
        tvBarMenu.setVisibility(View.GONE);
        dpePassword.addTextChangedListener(this);
        router = (RouterData) getIntent().getSerializableExtra("ROUTER");
        // Without the extra, the router is built from the app's current basic info and SSID and
        // marked local.
        if(router == null)
        {
            router = new RouterData();
            router.setSn(app.getBasicInfo().sn);
            router.setFirm(app.getBasicInfo().model);
            router.setSsid(app.getmSsid());
            router.setLocal(true);
        }
        String model = router.getFirm();
        sn = router.getSn();
        ssid = router.getSsid();
        showInfo(model,ssid);
    }
    
    private void loginRouter(final String password)
    {
        requestService.requestLoginRouter("admin", password, new LocalICompletionListener()
        {
            @Override
            public void onFailure(int responseCode)
            {
                // The first failure only reveals the tip; later failures, with the tip already
                // visible, replay the shake so the user sees a new error. clearAnimation first
                // stops a shake that is still running.
                if(tvErrorTip.getVisibility() == View.VISIBLE)
                {
                    tvErrorTip.clearAnimation();
                    Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                    tvErrorTip.startAnimation(shake);
                }
                else
                    tvErrorTip.setVisibility(View.VISIBLE);
                
            }
            
            @Override
            public void onSuccess(BaseResult result)
            {
                // The password is stored in the "login" preferences, keyed by the router serial,
                // before the main screen opens.
                SharedPreferencesUtils.saveSharedPrefrences("login", router.getSn(), password);
                toMain(router);
            }
        });
    }
    
    private void showHelpPop()
    {
        View rootView = LayoutInflater.from(context).inflate(R.layout.ms_pop_forget_password, null);
        ImageView ivClose = (ImageView) rootView.findViewById(R.id.support_close);
        // The popup fills the window and outside touches do not dismiss it, so it closes only
        // through the close icon or the back key handled in onKeyDown.
        window = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(false);
        window.setAnimationStyle(R.style.mesh_pop_anime);
        ivClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                window.dismiss();
            }
        });
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
    
    private void showInfo(String firm, String ssid)
    {
        // Routers with a mesh value pick an icon named by product type; others pick one named by
        // the lowercased model, falling back to the unknown icon because getIdentifier returns 0
        // when no mipmap has that name.
        if(!TextUtils.isEmpty(router.getMesh()))
        {
            String productType = Utils.getProductType(firm,sn);
            String mainIconName = "ic_mesh_cloud_" + productType;
            resId = getResources().getIdentifier(mainIconName, "mipmap", getPackageName());
        }
        else
        {
            //主图标id
            resId = getResources().getIdentifier("ic_icon_small_" + firm.toLowerCase(), "mipmap",
                    getPackageName());
            if(resId == 0)
                resId = R.mipmap.ic_icon_small_unknow;
        }
        resId = R.mipmap.ic_mesh_cloud_nova;
        ivRouterIcon.setImageResource(resId);
        // INVISIBLE rather than GONE keeps the name's space in the layout when the SSID is empty
        // or null.
        tvRouterName.setVisibility(TextUtils.isEmpty(ssid) ? View.INVISIBLE : View.VISIBLE);
        tvRouterName.setText(ssid);
    }
    
    @Override
    public void afterTextChanged(Editable editable)
    {
        // The button is enabled only for a non-empty password; for example, deleting the last
        // character leaves length 0 and disables it.
        int count = editable.length();
        boolean enable = count > 0;
        btnManager.setEnabled(enable);
    }
    
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {
        
    }
    
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.ms_activity_stay,R.anim.ms_pop_scale_out);
    }
    
    @OnClick({R.id.iv_gray_back,R.id.tv_forget,R.id.btn_manager})
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.iv_gray_back:
                goBack();
                break;
            case R.id.tv_forget:
                showHelpPop();
                break;
            case R.id.btn_manager:
                loginRouter(dpePassword.getText().toString());
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_router_manage);
        ButterKnife.bind(this);
        initValues();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back first closes an open help popup; only when no popup is showing does it leave the
        // screen.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            if(window != null && window.isShowing())
                window.dismiss();
            else
                goBack();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {
        
    }
    
    public void toMain(RouterData router)
    {
        SharedPreferencesUtils.saveLastRouter(router);
        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP returns to an existing main activity, finishing the activities
        // above it and delivering this intent to it instead of creating another instance; finish
        // then removes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ROUTER", router);
        startActivity(intent);
        overridePendingTransition(R.anim.ms_activity_stay,R.anim.ms_pop_scale_out);
        finish();
    }
}

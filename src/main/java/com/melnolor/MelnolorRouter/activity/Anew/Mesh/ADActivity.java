/*
 * Shows one web page full screen, with the URL and the title bar's visibility taken from the
 * launching intent's AD_URL and isShow extras. onCreate() binds the views, then initValues()
 * configures the WebView, installs a client that ties the loading dialog to page start, finish and
 * error and asks the user before going past a certificate error, and loads the URL. The back key
 * walks the page history before leaving, and onDestroy() tears the WebView down.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseActivity;

public class ADActivity extends BaseActivity {
    /**
     * Extra keys the launching intent must use; a missing isShow extra hides the title bar.
     */
    private final String URL_TAG = "AD_URL";
    private final String SHOW_TITLE_FLAG = "isShow";
    private String url = "";
    private boolean showTitle;
    @Bind(R.id.web_ad)
    WebView webAd;
    @Bind(R.id.tv_text_title)
    TextView tvTextTitle;
    @Bind(R.id.web_title_layout)
    RelativeLayout webTitleLayout;

    private void initValues() {
        url = getIntent().getStringExtra(URL_TAG);
        showTitle = getIntent().getBooleanExtra(SHOW_TITLE_FLAG,false);
        webTitleLayout.setVisibility(showTitle?View.VISIBLE:View.GONE);

        // JavaScript, zoom and automatic window opening are enabled, and text defaults to UTF-8
        // for pages that declare no charset.
        WebSettings ws = webAd.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setSupportZoom(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDefaultTextEncodingName("utf-8");

        webAd.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoadingDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The load waits on the user's choice: continue calls proceed() and cancel calls
                // cancel() on the handler.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                String message = "error ssl";
                builder.setMessage(message);
                builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoadingDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Closing the dialog here too means a failed load does not leave it showing.
                hideLoadingDialog();
            }

        });
        webAd.loadUrl(url);

    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Sets the slide-out-right exit animation for the transition onBackPressed()
                // starts.
                overridePendingTransition(R.anim.ms_activity_stay_static, R.anim.slide_out_right);
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_ad);
        // Views must be bound before initValues() reads them.
        ButterKnife.bind(this);
        initValues();

    }

    @Override
    protected void init2() {

    }

    @Override
    protected void onDestroy() {
        if (webAd != null) {
            // The WebView is emptied and its history cleared, then detached from its parent before
            // destroy(), and the field is nulled to drop the reference.
            webAd.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webAd.clearHistory();
            ((ViewGroup) webAd.getParent()).removeView(webAd);
            webAd.destroy();
            webAd=null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while the WebView has history; only on the first page does it
        // reach the activity and close it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webAd.canGoBack()) {
            webAd.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

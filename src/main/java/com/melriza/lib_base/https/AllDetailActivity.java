/*
 * Shows one detail page, choosing its source from the launching Intent: DETAIL_FLAG 0 requests the
 * entry from the server by title_id, and DETAIL_FLAG 1 renders title_id itself as HTML. findView
 * binds the views and configures the WebView before either path runs, so settings and the download
 * handler are in place when content loads. In the request path the callback fills title, source,
 * date and HTML body from the first result, or shows the server message and closes the activity on
 * failure. Downloads started from the page go to an external app after a confirmation dialog.
 */
package com.melriza.lib_base.https;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.R;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.https.classPage.AllDetail;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.utils.cipher.AES;

public class AllDetailActivity extends BASEActivity {
    AES aes;
    WebView webView;
    TextView tv_title, tv_title_a, tv_date;
    ImageView iv_image;
    /**
     * Value of DETAIL_FLAG, 0 when the extra is absent; any value other than 0 or 1 leaves the
     * page unfilled.
     */
    int flag;
    Intent it;
    /**
     * titleid holds an id when flag is 0 but the raw HTML body when flag is 1.
     */
    String titleid, title_title;
    /**
     * ll and ll_title_a are switched between VISIBLE and GONE depending on which path fills the
     * page.
     */
    LinearLayout ll, ll_title_a;
    ScrollView scrollView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_all_detail, 1, R.color.white);
        aes = new AES();
        // findView must run before the Intent branches, because both branches use webView and the
        // text views it binds.
        findView();
        it = getIntent();
        // Without extras nothing is loaded, and the screen stays as the layout defines it.
        if (it != null && it.getExtras() != null) {
            flag = it.getIntExtra("DETAIL_FLAG", 0);
            titleid = it.getStringExtra("title_id");
            title_title = it.getStringExtra("TITLE");
            if (flag == 0) {
                SetTitle(title_title);
                RequestData(titleid);
            } else if (flag == 1) { //业务指南 直接加载传入的网页内容
                SetTitle("业务指南");
                ll.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
                // The source line is hidden for flag 1, since there is no server result to supply
                // a centername.
                ll_title_a.setVisibility(View.GONE);
                // A null encoding means the HTML string is taken as plain text rather than base64;
                // the charset travels in the MIME type.
                webView.loadData(titleid, "text/html; charset=UTF-8", null);
                tv_title.setText(title_title);
            }
        }
    }

    private void findView() {

        tv_title = findViewById(R.id.allDetail_title);
        tv_title_a = findViewById(R.id.allDetail_title_a);
        tv_date = findViewById(R.id.allDetail_date);
        iv_image = findViewById(R.id.allDetail_image);
        webView = findViewById(R.id.allDetail_webView);
        ll = findViewById(R.id.ll_vis);
        ll_title_a = findViewById(R.id.ll_title_a);
        scrollView = findViewById(R.id.allDetail_scroll);
        WebViewSetting();

    }


    /**
     * Called from findView right after webView is bound, so it runs before any loadData call.
     */
    void WebViewSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true); // 设置是否支持缩放
        // Built-in zoom is enabled here but disabled again at the end of this method, so the final
        // state is off.
        webSettings.setBuiltInZoomControls(true); // 支持内置缩放控件
        // TEXT_AUTOSIZING exists only from KITKAT on; older releases fall back to NARROW_COLUMNS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings
                    .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(
                    WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        }
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕大小
        webSettings.setUseWideViewPort(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);// 开启Dom storage API功能
        webSettings.setDatabaseEnabled(true);// 开启Database storage API功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(false);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient());

        webView.setWebChromeClient(new WebChromeClient());

        // Downloads are not handled inside the WebView; a dialog asks first, and only the second
        // button passes the URL on.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                DialogUIUtils.showTwoButtonAlertDialog(AllDetailActivity.this, "文件下载", "确定打开浏览器下载文件吗?", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, "去下载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        downloadByBrowser(url);
                    }
                }, false);
            }
        });


    }

    //打开原生浏览器下载文件
    private void downloadByBrowser(String url) {
        // ACTION_VIEW with CATEGORY_BROWSABLE lets a browser app handle the URL; if no app
        // resolves it, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Sends buztype through aes.encrypt, an empty ybmapMessage and the titleId, and handles the
     * raw JSON response in the callback.
     */
    void RequestData(final String titleId) {
        HttpDataRequest.RequestAll(AllDetailActivity.this, "https://gateway.example/miapp/app00066300.A0005/gateway", new String[]{"buztype", "ybmapMessage", "titleId"},
                new String[]{aes.encrypt("5501"), "", titleId}, new HttpDataRequest.CallBackJson() {
                    @Override
                    public void CallBack(String json) {
                        AllDetail allDetail = GsonUtil.gson().fromJson(json, AllDetail.class);
                        // Success requires a non-null response whose recode equals
                        // Error_Tip.SUCCESS; anything else falls to the else branch and closes the
                        // page.
                        if (allDetail != null && allDetail.getRecode() != null && allDetail.getRecode().equals(Error_Tip.SUCCESS)) {
                            if (allDetail.getResult() != null) {
                                // An empty result list leaves the page as it is without closing
                                // it.
                                if (allDetail.getResult().isEmpty()) return;
                                // Only the first entry is shown; any further entries are ignored.
                                AllDetail.ResultBean bean = allDetail.getResult().get(0);
                                tv_title.setText(bean.getTitle());
                                tv_title_a.setText("来源:" + bean.getCentername());
                                String detail = bean.getContent();
                                webView.setVisibility(View.VISIBLE);
                                // Every <img tag gets an inline width cap so images shrink to the
                                // WebView width, e.g. <img src=a> becomes <img
                                // style='max-width:100%;height:auto;' src=a>.
                                detail = detail.replace("<img", "<img style='max-width:100%;height:auto;'");
                                webView.loadData(detail, "text/html; charset=UTF-8", null);
                                tv_date.setText(bean.getReleasetime());
                                ll.setVisibility(View.VISIBLE);

                            }
                        } else {
                            if (allDetail != null && allDetail.getMsg() != null)
                                showToast(allDetail.getMsg());
                            // finish runs even when there was no message to show.
                            finish();
                        }
                    }
                });
    }


}

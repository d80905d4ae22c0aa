/*
 * Shows a page in a WebView inside the base layout. The Intent supplies the title, an address or
 * raw HTML, and a destination's latitude, longitude and name. onCreate reads these, configures the
 * WebView, and shows content only when some network is connected; otherwise it shows a retry panel
 * whose text re-checks and reloads. When a started page looks like a search or list page, a sheet
 * offers two map apps, and the chosen one is sent an intent that navigates to the destination. The
 * left header button walks the WebView history before closing.
 */
package com.melriza.lib_base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.dialog.alertdialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class WebViewActivity extends BASEActivity {
    String title;
    String url;
    ProgressBar browserProgress;
    LinearLayout linerlayout1;
    WebView webview;
    Intent intent;
    TextView text1;
    /**
     * Shadows the inherited toast; initWebView fills this one and the map choice uses it.
     */
    BaseToast toast;
    /**
     * Five-second timer that re-enables the map sheet. Together with isShow, it keeps the sheet
     * from reopening on every page start while a search page loads.
     */
    CountDownTimer timer;
    /**
     * True while the map sheet may be shown. It is cleared when the sheet opens and set again when
     * an item is picked or the timer ends.
     */
    boolean isShow = true;
    /**
     * Destination data from the Intent; each stays null when its extra is missing.
     */
    String Lat, Lng, NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flag 1 arms the header buttons, so the left one routes through the OnFinish override
        // below.
        BaseSetContentView(R.layout.activity_web, 1);
        browserProgress = findViewById(R.id.browser_progress);
        webview = findViewById(R.id.webview);
        text1 = findViewById(R.id.text1);
        linerlayout1 = findViewById(R.id.linerlayout1);

        intent = getIntent();
        if (intent != null) {
            // WEBURL carries either an address or inline HTML; LAT, LNG and NAME describe the map
            // destination.
            SetTitle(intent.getStringExtra("WEBTITLE"));
            url = intent.getStringExtra("WEBURL");
            Lat = intent.getStringExtra("LAT");
            Lng = intent.getStringExtra("LNG");
            NAME = intent.getStringExtra("NAME");
        }
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                isShow = true;
            }
        };
        initWebView();
        if (isConn()) {
            linerlayout1.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
            if (url.startsWith("https") || url.startsWith("http"))
                webview.loadUrl(url);
            else {
                webview.loadData(url, "text/html", "utf-8");
            }
        } else {
            // Offline, the page is hidden but keeps its space, and the retry panel is shown.
            DialogUIUtils.showOnlyOneButtonAlertDialog(WebViewActivity.this, "网络在开小差", "知道了", null);
            webview.setVisibility(View.INVISIBLE);
            linerlayout1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnFinish() {
        // Example: started at A and moved to B, the first press goes back to A; the next one
        // finishes because the current URL equals the starting one. With no current URL it
        // finishes at once.
        String webUrl = webview.getUrl();
        if (webUrl != null && webUrl.equals(url)) {
            finish();
        } else if (webUrl != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    /**
     * Returns true as soon as any network the system reports is CONNECTED. A missing manager or an
     * empty list gives false.
     */
    public boolean isConn() {
        boolean bisConnFlag = false;
        ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != conManager)
        {
            NetworkInfo networkinfo[] = conManager.getAllNetworkInfo();
            if (null != networkinfo && (networkinfo.length > 0))
            {
                for (int i = 0; i < networkinfo.length; i++)
                {
                    if (networkinfo[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        bisConnFlag = true;
                        break;
                    }
                }
            }
        }
        return bisConnFlag;
    }

    private void initWebView() {
        toast = BaseToast.createToastConfig();


        // Zoom controls are switched off, then on again further down; the later calls win, so
        // pinch zoom works while setDisplayZoomControls(false) keeps the on-screen buttons hidden.
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setBuiltInZoomControls(false); // 隐藏缩放按钮
        mWebSettings.setDefaultTextEncodingName("UTF-8"); // 设置默认编码
        mWebSettings.setUseWideViewPort(true); // 适应分辨率
        mWebSettings.setLoadWithOverviewMode(true);//适应全屏
        mWebSettings.setSavePassword(false);
        mWebSettings.setSaveFormData(false);//不保存表单数据
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        // file: and content: URLs cannot be loaded, and form data and passwords are not saved.
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setAllowContentAccess(false);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Geolocation needs a database path; the app's private files directory is used.
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setGeolocationDatabasePath(getFilesDir().getPath());
        //开启 DOM storage API 功能
        mWebSettings.setDomStorageEnabled(true);
        //开启 Application Caches 功能
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setAppCacheMaxSize(1);//设置缓冲大小

        if (url.startsWith("https") || url.startsWith("http"))
            webview.loadUrl(url);
        else {
            webview.loadData(url, "text/html", "utf-8");
        }
        webview.setWebChromeClient(mWebChromeClient);

        // The retry text runs the same connectivity check and load as onCreate.
        text1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isConn()) {
                    linerlayout1.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                    if (url.startsWith("https") || url.startsWith("http"))
                        webview.loadUrl(url);
                    else {
                        webview.loadData(url, "text/html", "utf-8");
                    }
                } else {
                    DialogUIUtils.showOnlyOneButtonAlertDialog(WebViewActivity.this, "网络在开小差", "知道了", null);
                    webview.setVisibility(View.INVISIBLE);
                    linerlayout1.setVisibility(View.VISIBLE);
                }
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // This url parameter shadows the field. Non-web schemes return here; https
                // addresses also start with http and pass.
                if (!url.startsWith("http"))//过滤掉不是http
                    return;

                // Uses the WebView's current address, decoded and lower-cased so the keyword tests
                // ignore case. A null address becomes the text null and matches no keyword.
                final String pageUrl = Uri.decode(String.valueOf(view.getUrl()))
                        .toLowerCase();
                // Example: an address containing /search?q=park while isShow is true opens the
                // sheet and starts the five-second timer. Further page starts within that time do
                // not reopen it.
                if ((pageUrl.contains("searchflag") || pageUrl.contains("/list/qt=") || pageUrl.contains("search")) && isShow) {
                    isShow = false;
                    timer.start();
                    DialogUIUtils.ShowMap(WebViewActivity.this, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            isShow = true;
                            // Items 1 and 2 each check for their map app's package before
                            // launching it, and otherwise show a toast asking to install it. Other
                            // indexes only re-enable the sheet.
                            if (which == 1) {
                                if (isAppInstalled("com.baidu.BaiduMap"))
                                    OpenBaiDuMap(pageUrl);
                                else
                                    toast.ToastShow(WebViewActivity.this, "请先安装百度地图");
                            } else if (which == 2) {
                                if (isAppInstalled("com.autonavi.minimap"))
                                    OpenGaoDeMap(pageUrl);
                                else
                                    toast.ToastShow(WebViewActivity.this, "请先安装高德地图");
                            }
                        }
                    });
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }


    /**
     * Drives the progress bar and turns JavaScript alerts into Snackbars; confirm and prompt keep
     * the default behaviour.
     */
    public WebChromeClient mWebChromeClient =
            new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);

                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    Snackbar.make(webview, message, Snackbar.LENGTH_INDEFINITE)
                            .setAction("确定", new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .setActionTextColor(getResources().getColor(R.color.bg_color))
                            .show();

                    // Confirming at once lets the page script continue without waiting for the
                    // Snackbar, and returning true keeps the WebView from showing its own dialog.
                    result.confirm();
                    return true;
                }

                @Override
                public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                    return super.onJsConfirm(view, url, message, result);
                }

                @Override
                public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                    return super.onJsPrompt(view, url, message, defaultValue, result);
                }


                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Shows the bar again when a new load starts after it was hidden, and hides it
                    // once progress reaches 100.
                    if (browserProgress.getVisibility() == View.GONE)
                        browserProgress.setVisibility(View.VISIBLE);
                    browserProgress.setProgress(newProgress);
                    if (newProgress == 100) {
                        browserProgress.setVisibility(View.GONE);
                    }
                }
            };


    /**
     * Collects every installed package name and checks for an exact match; a null list counts as
     * not installed.
     */
    private boolean isAppInstalled(String packname) {
        PackageManager pm = getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> list = new ArrayList<>();
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                list.add(packages.get(i).packageName);
            }
        }

        return list.contains(packname);
    }

    void OpenBaiDuMap(String url) {
        Intent i = new Intent();
        // Builds a driving-route URI from the current location to NAME and starts it as an
        // implicit intent.
        i.setData(Uri.parse("baidumap://map/direction?&origin=我的位置&destination=" + NAME + "&mode=driving&src=andr.baidu.openAPIdemo"));
        startActivity(i);
    }

    void OpenGaoDeMap(String url) {
        // The intent is limited to the map app's package. A launch failure is caught and only
        // printed, so the user sees no message.
        try {
            String autonaviMapUri = getGdMapUri("my",
                    String.valueOf(Lat), String.valueOf(Lng), NAME);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.autonavi.minimap");
            intent.setData(Uri.parse(autonaviMapUri));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成高德地图导航的URI
     *
     * @param sourceApplication 来源应用
     * @param dLat              目的地纬度
     * @param dLon              目的地经度
     * @param dName             目的地
     * @return 导航URI
     */
    public static String getGdMapUri(String sourceApplication, String dLat, String dLon, String dName) {
        // Positional indexes reorder the inputs so the name comes right after the source. Example:
        // ("my", "31.2", "121.5", "Park") gives
        // navi?sourceApplication=my&poiname=Park&lat=31.2&lon=121.5&dev=1&style=2 after the
        // scheme.
        return String.format("androidamap://navi?sourceApplication=%1$s&poiname=%2$s&lat=%3$s&lon=%4$s&dev=1&style=2", sourceApplication, dName, dLat, dLon);
    }

}

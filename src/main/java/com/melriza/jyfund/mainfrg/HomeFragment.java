/*
 * Home tab screen: inflates its layout once and keeps it, shows a two-page local image carousel,
 * requests a short news list from the gateway and fills a list with it, and routes taps on its
 * tiles to other screens. onCreateView inflates and binds views only on the first call, then init
 * creates the AES helper and toast before initBanner and loadNews run, so loadNews can rely on aes
 * being set. newsList is the shared state: a successful response to loadNews fills it, and
 * onResume sends the request again while it is still null or empty. All taps go through
 * onViewClicked, which the binding class wires to each tile.
 */
package com.melriza.jyfund.mainfrg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.melriza.jyfund.R;
import com.melriza.jyfund.homeNext.YwblActivity;
import com.melriza.jyfund.homeNext.ZhcxActivity;
import com.melriza.lib_base.UtilsClass.IsLogin;
import com.melriza.lib_base.UtilsClass.Jump;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.BaseToast;
import com.melriza.lib_base.baseview.LocalImagViewBanner;
import com.melriza.lib_base.baseview.NoListview;
import com.melriza.lib_base.classpage.Banner;
import com.melriza.lib_base.classpage.DataEntity;
import com.melriza.lib_base.https.AllDetailActivity;
import com.melriza.lib_base.https.Error_Tip;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_base.https.loader.ILoader;
import com.melriza.lib_base.https.loader.LoaderManager;
import com.melriza.lib_base.https.utils.cipher.AES;
import com.melriza.lib_new.NewsActivity;
import com.melriza.lib_new.YWZNActivity;
import com.melriza.lib_new.ZCFGActivity;
import com.melriza.lib_online.OnlineActivity;
import com.melriza.lib_where.NetSelectActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    @BindView(R.id.home_banner)
    ConvenientBanner homeBanner;
    @BindView(R.id.homeTab_a)
    TextView homeTabA;
    @BindView(R.id.homeTab_b)
    TextView homeTabB;
    @BindView(R.id.homeTab_c)
    TextView homeTabC;
    @BindView(R.id.homeTab_d)
    TextView homeTabD;
    @BindView(R.id.home_dy_more)
    LinearLayout homeDyMore;
    @BindView(R.id.home_nolistview)
    NoListview homeListView;

    Unbinder unbinder;
    private View rootView;

    List<Banner> banners;
    /**
     * Used only as a loop variable in initBanner, so afterwards it holds the last page added.
     */
    Banner banner;
    BaseToast baseToast;
    //新闻列表数据集合
    List<DataEntity.ResultBean.NewsBean.NewsListBean> newsList;
    AES aes;
    /**
     * Replaced by a new adapter on each successful loadNews response.
     */
    CommonAdapter<DataEntity.ResultBean.NewsBean.NewsListBean> adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once; later calls reuse the cached rootView, so the
        // banner and list keep their state and init does not run again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            init();
        } else {
            // A reused view may still be attached to the container from the previous creation; it
            // must be detached first, because adding a view that already has a parent throws
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    //2、初始化
    private void init() {
        // aes must exist before loadNews runs, because loadNews encrypts one request value with
        // it.
        aes = new AES();
        baseToast = BaseToast.createToastConfig();
        //1、顶部轮播

        initBanner();

        //2、加载新闻列表
        loadNews();
    }

    //1、顶部轮播的添加和效果
    void initBanner() {
        banners = new ArrayList<>();
        // Builds two identical pages that both show the same local image.
        for (int i = 0; i < 2; i++) {
            banner = new Banner();
            banner.setImage(R.mipmap.ic_banner);
            banners.add(banner);
        }
        // Each page is drawn by a LocalImagViewBanner holder inflated from the banner layout; the
        // indicator takes two drawables, unselected then selected.
        homeBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImagViewBanner(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner;
            }
        }, banners)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageIndicator(new int[]{R.drawable.dot_unselected, R.drawable.dot_selected});
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests again whenever no items are held, for example after a failed or empty response;
        // if the first response has not arrived by the first resume, this sends a second request.
        if(newsList ==null ||newsList .size() ==0 ){
            loadNews();
        }
    }

    //3、新闻列表的请求和填充
    void loadNews() {
        // Keys and values pair up by index: buztype gets the encrypted value, the two view item
        // ids are the same ones the more link passes to NewsActivity, and paging asks for page 0
        // with 4 rows.
        String[] keys = {"buztype", "parentViewItemId", "curChildViewItemId", "pagenum", "pagerows"};
        String[] parms = {aes.encrypt("5501"), "19", "1901", "0", "4"};
        HttpDataRequest.RequestAll_List(getContext(), "https://fund.example/miapp/APP_ID/gateway", keys, parms, new HttpDataRequest.CallBackJson() {
            @Override
            public void CallBack(String json) {
                // The list is shown only when the result code equals Error_Tip.SUCCESS and the
                // nested news list is non-empty; any other response hides the more link.
                DataEntity dataEntity = GsonUtil.gson().fromJson(json, DataEntity.class);
                if (dataEntity != null && dataEntity.getRecode() != null && dataEntity.getRecode().equals(Error_Tip.SUCCESS)
                        && dataEntity.getResult() != null && dataEntity.getResult().getNews() != null && dataEntity.getResult().getNews().getNewsList().size() != 0) {
                    newsList = dataEntity.getResult().getNews().getNewsList();
                    //组装列表适配器
                    adapter = new CommonAdapter<DataEntity.ResultBean.NewsBean.NewsListBean>(getContext(), newsList, R.layout.rc_news_dy) {
                        @Override
                        public void convert(ViewHolder holder, DataEntity.ResultBean.NewsBean.NewsListBean item) {
                            bindItem(holder, item);
                        }
                        //item数据显示
                        public void bindItem(ViewHolder holder, final DataEntity.ResultBean.NewsBean.NewsListBean item) {
                            holder.setText(R.id.dy_item_content, item.getTitle());
                            holder.setText(R.id.dy_item_date, item.getDatecreated());
                            ImageView imageView = holder.getView(R.id.dy_item_image);
                            // The image loads from the item's address, and ic_banner is passed as
                            // both option images.
                            LoaderManager.getLoader().loadNet(imageView, item.getImage(),
                                    new ILoader.Options(R.mipmap.ic_banner, R.mipmap.ic_banner));
                            LinearLayout linearLayout =holder.getView(R.id.dy_item_ll);
                            // Tapping a row opens AllDetailActivity with the item's sequence
                            // number, run through NumberUtils.SubZeroDou, as title_id; item is
                            // final so the listener can capture it.
                            linearLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //打开详情并传ID值
                                    Intent intent = new Intent(getContext(), AllDetailActivity.class);
                                    intent.putExtra("title_id", NumberUtils.SubZeroDou(item.getSeqno()+""));
                                    intent.putExtra("TITLE", getString(R.string.dy_title_b));
                                    startActivity(intent);
                                }
                            });
                        }
                    };
                    homeListView.setAdapter(adapter);
                    // The more link becomes visible only once a list has been set.
                    homeDyMore.setVisibility(View.VISIBLE);
                }else{
                    homeDyMore.setVisibility(View.GONE);
                }
            }
        });
    }


    @OnClick({R.id.homeTab_a, R.id.homeTab_b, R.id.homeTab_c, R.id.homeTab_d,
            R.id.home_wdcx,R.id.home_ywzn,R.id.home_zcfg,R.id.home_dy_more})
    public void onViewClicked(View view) {
        // The view id of the tapped tile picks the destination screen.
        switch (view.getId()) {
            case R.id.homeTab_a:// 业务办理
                Jump.SkipFragment(getContext(), YwblActivity.class);
                break;
            case R.id.homeTab_b:// 账户查询
                Jump.SkipFragment(getContext(), ZhcxActivity.class);
                break;
            case R.id.homeTab_d:// 在线服务
                // This destination opens through IsLogin's check instead of a plain Jump.
                IsLogin.isLogin(getContext(), OnlineActivity.class);
                break;
            case R.id.home_dy_more:// 新闻更多
                // Passes the same title and the 19 and 1901 item ids used by loadNews, so the full
                // list matches the preview.
                Jump.SkipFragmentNewActivity(getContext(), NewsActivity.class, getString(R.string.dy_title_b), "19", "1901");
                break;
            case R.id.home_wdcx:// 网点查询
                Jump.SkipFragment(getContext(), NetSelectActivity.class);
                break;
            case R.id.home_ywzn:// 业务指南
                Jump.SkipFragment(getContext(), YWZNActivity.class,1);
                break;
            case R.id.home_zcfg:// 政策法规
                Jump.SkipFragment(getContext(), ZCFGActivity.class);
                break;
            default:
                break;
        }
    }
}

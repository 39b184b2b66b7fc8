/*
 * Builds the mall home tab: a category-driven tab pager of MallShopFragment pages, an ad carousel,
 * a single activity ad image and a cart-count badge, all under a collapsing app bar with
 * pull-to-refresh. initView creates a MallPresenter and an AdPresenter and fires the category,
 * cart-count and two ad requests. Their replies come back through the MallView and AdView
 * callbacks, and each of those returns early if the host activity is finishing. The activity ad
 * list is kept in a field so it can be saved and restored with the fragment state, and both
 * presenters' requests are cancelled in onDestroy.
 */
package cn.com.ixsarex.zhongye.ui.main.tab;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.app.AppApplication;
import cn.com.ixsarex.zhongye.app.StatedFragment;
import cn.com.ixsarex.zhongye.bus.MessageEvent;
import cn.com.ixsarex.zhongye.bus.RxBus;
import cn.com.ixsarex.zhongye.entity.AdBean;
import cn.com.ixsarex.zhongye.entity.CalculateBean;
import cn.com.ixsarex.zhongye.entity.CartCountBean;
import cn.com.ixsarex.zhongye.entity.Goods;
import cn.com.ixsarex.zhongye.entity.GoodsCategoryBean;
import cn.com.ixsarex.zhongye.entity.GoodsDetailsBean;
import cn.com.ixsarex.zhongye.entity.PayBean;
import cn.com.ixsarex.zhongye.entity.SinglePageBean;
import cn.com.ixsarex.zhongye.ui.main.fragment.MallShopFragment;
import cn.com.ixsarex.zhongye.ui.mall.CartActivity;
import cn.com.ixsarex.zhongye.ui.mall.SearchActivity;
import cn.com.ixsarex.zhongye.ui.mall.presenter.AdPresenter;
import cn.com.ixsarex.zhongye.ui.mall.presenter.MallPresenter;
import cn.com.ixsarex.zhongye.ui.mall.view.AdView;
import cn.com.ixsarex.zhongye.ui.mall.view.MallView;
import cn.com.ixsarex.zhongye.utils.ImageUtil;
import cn.com.ixsarex.zhongye.utils.IntentUtils;
import cn.com.ixsarex.zhongye.utils.ToastUtils;
import cn.studyou.library.view.BannerLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.HttpParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 商城首页
 *
 */
public class MallFragment extends StatedFragment implements AppBarLayout.OnOffsetChangedListener,
        SwipeRefreshLayout.OnRefreshListener, MallView.View, AdView.View{

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.ll_find)
    LinearLayout llFind;

    @BindView(R.id.banner)
    BannerLayout banner;

    @BindView(R.id.ll_banner)
    LinearLayout llBanner;

    @BindView(R.id.bar_layout)
    AppBarLayout barLayout;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.tv_count)
    TextView tvCount;

    //广告图片显示
    @BindView(R.id.ad_image)
    ImageView adImage;

    /**
     * Recreated on every category load; it reads fragments and listTitle from this class, so both
     * must be filled before it is set on the pager.
     */
    private MyPagerAdapter mAdapter;

    /**
     * Tab titles in the same order as fragments; this stays empty until the first category reply.
     */
    private String[] listTitle = new String[]{};

    public ArrayList<Fragment> fragments = new ArrayList<>();
    private MallPresenter presenter;
    private AdPresenter adPresenter;
    private List<GoodsCategoryBean> categoryBean;
    /**
     * Holds the latest position-2 ad list so onSaveState can write it out; it is null until that
     * reply or a restore.
     */
    private List<AdBean> adBeanList = null;

    public static MallFragment getInstance() {
        return new MallFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void initView() {
        // The presenters must exist before initData and getAdData run, because both issue their
        // requests through them.
        presenter = new MallPresenter(this);
        adPresenter = new AdPresenter(this);
        initData();
        initBanner();
        getAdData();
    }

    /**
     * 获取广告
     */
    private void getAdData(){
        //获取首页轮播
        adPresenter.getAdList("1");
        //获取首页活动广告
        adPresenter.getAdList("2");
    }

    private void initData() {
        // Looks up the same view ButterKnife already bound, then sets the green spinner colour and
        // registers this fragment as the refresh listener.
        swipeLayout = mView.findViewById(R.id.swipeLayout);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        swipeLayout.setOnRefreshListener(this);

        // Lets onOffsetChanged turn pull-to-refresh off while the app bar is collapsed.
        barLayout.addOnOffsetChangedListener(this);

        presenter.getGoodsCategory();

        getCartCount();
    }

    private void initBanner() {
        List<String> list = new ArrayList<>();
        ViewGroup.LayoutParams param = llBanner.getLayoutParams();
        // Sizes the banner container from the screen width; for a displayWidth of 1080 this gives
        // 993 by 464 pixels after the int casts truncate.
        param.width = (int) (displayWidth * 0.92);
        param.height = (int) (displayWidth * 0.43);

        // Starts the banner with no images; the carousel ad reply fills it later.
        banner.setFilletViewUrls(list,swipeLayout);
    }


    /**
     * Builds one MallShopFragment per category, passing the category id as a string and its index,
     * plus one title per category, so fragments.get(i) matches listTitle[i]. Clearing fragments
     * first makes a repeated category reply replace the pages instead of appending to them.
     */
    private void initViewPager(List<GoodsCategoryBean> list) {
        categoryBean = list;
        fragments.clear();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            fragments.add(MallShopFragment.getInstance(list.get(i).getCat_id()+"", i));
            titles.add(list.get(i).getName());
        }

        listTitle = titles.toArray(new String[titles.size()]);
        // Each call sets a new adapter on the child fragment manager, then rebinds the tab strip
        // to the pager so it picks up the new titles.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor("#333333")
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the bar is fully expanded and negative as it collapses, so refresh
        // is allowed only at the top; an offset of -120, for example, disables it.
        if (verticalOffset >= 0) {
            swipeLayout.setEnabled(true);
        } else {
            swipeLayout.setEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reloads both ads and ends the spinner at once, without waiting for any reply;
        // the goods pages are reached only through the bus event.
        getAdData();
        swipeLayout.setRefreshing(false);
        // Event code 1001 carries the selected tab index to RxBus subscribers.
        RxBus.getDefault().post(new MessageEvent<Integer>(1001, tabLayout.getCurrentTab()));
    }

    @Override
    public void onErrorData(String errorMsg) {
        if (((Activity) mContext).isFinishing()) {  //界面销毁后不执行
            return;
        }
        dismissProgressDialog();
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void getAdList(List<AdBean> adBeanList,String adPosition) {
        if (((Activity) mContext).isFinishing()) {  //界面销毁后不执行
            return;
        }
        // The position string echoes the request made in getAdData and decides which widget gets
        // the list; any other value is ignored.
        switch (adPosition){
            case "1":   //首页轮播
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < adBeanList.size(); i++) {
                    urls.add(adBeanList.get(i).getAd_code());
                }
                banner.setFilletViewUrls(urls,swipeLayout);
                banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The click handler indexes the list passed to this call rather than the
                        // field, so it stays aligned with the URLs given to the banner.
                        IntentUtils.startAdActivity(mContext,adBeanList.get(position).getMedia_type(),adBeanList.get(position).getAd_link());
                    }
                });
                break;
            case "2":
                // Only position-2 lists are kept for state saving; the carousel list is not.
                this.adBeanList = adBeanList;
                if(adBeanList.size()>0){
                    adImage.setVisibility(View.VISIBLE);
                    // Only the first ad is shown and opened on tap, and an empty list hides the
                    // image.
                    ImageUtil.loadErrorImageView(getActivity(),adBeanList.get(0).getAd_code(),adImage);
                    adImage.setOnClickListener(v -> {
                        IntentUtils.startAdActivity(AppApplication.getInstance(),adBeanList.get(0).getMedia_type(),adBeanList.get(0).getAd_link());
                    });
                }else{
                    adImage.setVisibility(View.GONE);
                }
                break;
        }

    }

    @Override
    public void getGoodsCategory(List<GoodsCategoryBean> list) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        initViewPager(list);
    }

    @Override
    public void addOrder(PayBean payBean) {

    }

    @Override
    public void onGetCartSum(CartCountBean cartCountBean) {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        // The badge shows the count only when it is positive; a count of zero or less hides it.
        if (cartCountBean.getCount() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(cartCountBean.getCount() + "");
        } else {
            tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGoodsInfo(GoodsDetailsBean info) {

    }

    @Override
    public void getGoodsList(List<Goods> list) {

    }

    @Override
    public void onAddCart() {

    }

    @Override
    public void getCartList(List<CalculateBean.CartListBean> cartList) {

    }

    @Override
    public void calculate(CalculateBean calculateBean) {

    }

    @Override
    public void buyNow(CalculateBean calculateBean) {

    }

    @Override
    public void onAddCart(HttpParams params, int cartId, int goodsId) {

    }

    @Override
    public void onRemoveCart(int goodsId) {

    }

    @Override
    public void getSinglePage(SinglePageBean bean) {

    }

    private void getCartCount() {
        presenter.getCartSum();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are built together in initView, so one null check covers both; cancelTag
        // is forwarded to each presenter's model.
        if (presenter != null) {
            presenter.cancelTag();
            adPresenter.cancelTag();
        }
    }

    /**
     * MallFragment_ViewBinding wires both ids to this method, and each opens its activity with no
     * extras.
     */
    @OnClick({R.id.f_cart, R.id.ll_find})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.f_cart:
                startActivity(CartActivity.class, null);
                break;
            case R.id.ll_find:
                startActivity(SearchActivity.class, null);
                break;
        }
    }

    @Override
    public void initEvent(MessageEvent event) {
        switch (event.getEventCode()) {
            case 1003:
                // Event 1003 carries an integer cart count and follows the same badge rule as
                // onGetCartSum.
                if ((int) event.getData() > 0) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(event.getData() + "");
                } else {
                    tvCount.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        // Writes the position-2 ad list under the key that onRestoreState reads; a null list is
        // stored as null.
        outState.putSerializable("adBeanList",(Serializable) adBeanList);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        if(savedInstanceState!=null){
            // Restores the activity ad image from saved state without a new request, using the
            // same rule as getAdList: the first item is shown and an empty or null list hides the
            // image.
            adBeanList = (List<AdBean>) savedInstanceState.getSerializable("adBeanList");
            if(adBeanList!=null && adBeanList.size()>0){
                adImage.setVisibility(View.VISIBLE);
                ImageUtil.loadErrorImageView(AppApplication.getInstance(),adBeanList.get(0).getAd_code(),adImage);
                adImage.setOnClickListener(v -> {
                    IntentUtils.startAdActivity(AppApplication.getInstance(),adBeanList.get(0).getMedia_type(),adBeanList.get(0).getAd_link());
                });
            }else{
                adImage.setVisibility(View.GONE);
            }
        }
    }
    
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older lifecycle, in which the pager tells
            // pages about their visibility through setUserVisibleHint.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from listTitle, which initViewPager fills in step with fragments.
            return listTitle[position];
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }
}

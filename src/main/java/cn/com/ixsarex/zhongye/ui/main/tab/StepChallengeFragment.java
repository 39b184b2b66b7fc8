/*
 * Runs a step-count challenge screen: the presenter loads the challenge list, a horizontal
 * RecyclerView lets the user pick one, and initData fills the tomorrow, today and yesterday panels
 * from the chosen StepChallengeBean. Signing up goes through a rewarded video: onClick checks the
 * pay-password flag, requestRewardAd loads a video from the ad manager matching
 * mVideoAdvertInfo.channels_id, and reward posts a delayed message whose handler calls apply to
 * send the application. A successful application opens a DoubleExperienceDialog and reloads the
 * list. Feed ads fill the banner at start and fill that dialog while it shows, and onDestroy
 * clears pending messages and releases ad resources.
 */
package cn.com.ixsarex.zhongye.ui.main.tab;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.adapter.StepChallengeAdapter;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.app.BaseFragment;
import cn.com.ixsarex.zhongye.entity.AdvertInfo;
import cn.com.ixsarex.zhongye.entity.StepChallengeBean;
import cn.com.ixsarex.zhongye.ui.set.SetPasswordActivity;
import cn.com.ixsarex.zhongye.ui.we.presenter.StepChallengePresenter;
import cn.com.ixsarex.zhongye.ui.we.view.StepChallengeView;
import cn.com.ixsarex.zhongye.utils.AdvertManager;
import cn.com.ixsarex.zhongye.utils.ByteDanceAdvertManager;
import cn.com.ixsarex.zhongye.utils.CommonUtil;
import cn.com.ixsarex.zhongye.utils.GDTAdvertManager;
import cn.com.ixsarex.zhongye.utils.KLog;
import cn.com.ixsarex.zhongye.utils.KSAdvertManager;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;
import cn.com.ixsarex.zhongye.utils.StringUtils;
import cn.com.ixsarex.zhongye.utils.TimeUtils;
import cn.com.ixsarex.zhongye.utils.ToastUtils;
import cn.com.ixsarex.zhongye.view.BaseDialog;
import cn.com.ixsarex.zhongye.view.DoubleExperienceDialog;
import cn.com.ixsarex.zhongye.view.PayPasswordPop;
import cn.com.ixsarex.zhongye.widget.SnapUpCountDownTimerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 步数挑战
 */
public class StepChallengeFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, StepChallengeView.View {

    /**
     * Back arrow of the shared title bar; initView hides it.
     */
    @BindView(R.id.img_default_return)
    ImageView imgDefaultReturn;

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Countdown widget, started by TimeUtils.getEndTime each time a non-empty list arrives.
     */
    @BindView(R.id.count_down)
    SnapUpCountDownTimerView countDown;
    @BindView(R.id.tv_step_count)
    TextView tvStepCount;
    @BindView(R.id.tv_money_count)
    TextView tvMoneyCount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_people_count)
    TextView tvPeopleCount;
    @BindView(R.id.tv_today_time)
    TextView tvTodayTime;
    @BindView(R.id.tv_today_standard)
    TextView tvTodayStandard;
    @BindView(R.id.tv_today_expect)
    TextView tvTodayExpect;
    @BindView(R.id.tv_today_all_count)
    TextView tvTodayAllCount;
    @BindView(R.id.tv_today_all_price)
    TextView tvTodayAllPrice;
    @BindView(R.id.tv_today_sign)
    TextView tvTodaySign;
    @BindView(R.id.tv_yesterday_time)
    TextView tvYesterdayTime;
    @BindView(R.id.tv_yesterday_price)
    TextView tvYesterdayPrice;
    @BindView(R.id.tv_yesterday_count)
    TextView tvYesterdayCount;
    @BindView(R.id.tv_yesterday_sign)
    TextView tvYesterdaySign;
    /**
     * Sign-up button; initData sets its text, background and clickable state from tomorrow's
     * is_join.
     */
    @BindView(R.id.tv_sign)
    TextView tvSign;
    /**
     * Wrapper for the challenge panels, shown only while the loaded list is non-empty.
     */
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Hides the feed ad container when tapped.
     */
    @BindView(R.id.tv_no_interest)
    TextView tvNoInterest;
    /**
     * Holds the feed ad view itself; loadFeedSuccess keeps at most one child here.
     */
    @BindView(R.id.cv_ads_banner)
    ViewGroup cvAdsBanner;
    /**
     * Outer ad container whose visibility shows or hides the banner as a whole.
     */
    @BindView(R.id.fl_ads_banner)
    ViewGroup flAdsBanner;

    /**
     * Created in initView before the first list request, because every list and sign-up call goes
     * through it.
     */
    private StepChallengePresenter presenter;
    private StepChallengeAdapter stepChallengeAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Challenge currently selected; stays null until the first non-empty list arrives, and onClick
     * ignores sign-up taps until then.
     */
    private StepChallengeBean stepChallengeBean = null;
    /**
     * Index of the selected item. It survives reloads, so getListChallenge selects the same index
     * again, and onClick turns index 0 into a 5000-step reward and any other index into an
     * 8000-step one.
     */
    private int position = 0;
    // 激励视频奖励后延迟触发报名
    private Handler mHandler;
    // 激励视频广告结束
    private final int MSG_REWARD = 1;
    // 5000步奖励标记 false：未奖励 true：已奖励
    private boolean is5000StepReward = false;
    // 8000步奖励标记 false：未奖励 true：已奖励
    private boolean is8000StepReward = false;
    /**
     * Only one dialog instance is kept; showDoubleExperienceDialog dismisses the old one before
     * making a new one.
     */
    private DoubleExperienceDialog doubleExperienceDialog;
    // 信息流广告位
    private AdvertInfo mAdvertInfo;
    // 激励视频广告位
    private AdvertInfo mVideoAdvertInfo;

    @Override
    protected int getLayoutId() {
        // Layout resource inflated by BaseFragment for this screen.
        return R.layout.activity_step_challenge;
    }

    @Override
    protected void initView() {
        imgDefaultReturn.setVisibility(View.GONE);
        txtDefaultTitle.setText("步数挑战");
        presenter = new StepChallengePresenter(this);
        initRecyclerView();
        // A Handler built without a Looper binds to the thread running initView. Any message it
        // gets runs apply; the message content is not read.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                apply();
            }
        };
        presenter.getListChallenge();
        // Both slots come from AdvertManager; a null feed slot means no banner ad is loaded at
        // all.
        mAdvertInfo = AdvertManager.getInstance().getExpressAdvert();
        mVideoAdvertInfo = AdvertManager.getInstance().getVideoAdvert();
        if (mAdvertInfo != null) {
            // channels_id 1 loads through GDTAdvertManager with the slot's media and position
            // codes, and its onClose empties the banner.
            if (mAdvertInfo.channels_id == 1) {
                GDTAdvertManager.getInstance().loadFeedAD(getContext(), mAdvertInfo.media_code, mAdvertInfo.position_code, new GDTAdvertManager.FeedCallBack() {
                    @Override
                    public void onCallback(View feedAd) {
                        loadFeedSuccess(feedAd);
                    }

                    @Override
                    public void onClose() {
                        closeFeedAD();
                    }
                });
            } else if (mAdvertInfo.channels_id == 3) {
                // The TTAdSdk route needs the SDK initialised first: if it already is, the ad
                // loads at once; otherwise init runs and the load happens in success, while a
                // failed init leaves the banner hidden.
                if (TTAdSdk.isInitSuccess()) {
                    ByteDanceAdvertManager.getInstance().loadFeedAD(getContext(), mAdvertInfo.position_code, feedAd -> {
                        loadFeedSuccess(feedAd);
                    });
                } else {
                    ByteDanceAdvertManager.getInstance().init(getContext(), mAdvertInfo.media_code, new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            ByteDanceAdvertManager.getInstance().loadFeedAD(getContext(), mAdvertInfo.position_code, feedAd -> {
                                loadFeedSuccess(feedAd);
                            });
                        }

                        @Override
                        public void fail(int i, String s) {
                        }
                    });
                }
            } else if (mAdvertInfo.channels_id == 2) {
                // channels_id 2 loads through KSAdvertManager, and on an error a GDTAdvertManager
                // feed with fixed codes is tried instead.
                KSAdvertManager.getInstance().loadFeedAD(getContext(), mAdvertInfo.media_code, mAdvertInfo.position_code, new KSAdvertManager.FeedCallBack() {
                    @Override
                    public void onCallback(View feedAd) {
                        loadFeedSuccess(feedAd);
                    }

                    @Override
                    public void onErrorAd() {
                        GDTAdvertManager.getInstance().loadFeedAD(getContext(), "1200117568", "2082132238172606", new GDTAdvertManager.FeedCallBack() {
                            @Override
                            public void onCallback(View feedAd) {
                                loadFeedSuccess(feedAd);
                            }

                            @Override
                            public void onClose() {
                                closeFeedAD();
                            }
                        });
                    }
                });
            }
        }
        // Only the outer container is hidden; the ad view stays in cvAdsBanner, and a later
        // loadFeedSuccess makes the container visible again.
        tvNoInterest.setOnClickListener(view -> {
            flAdsBanner.setVisibility(View.GONE);
        });
    }

    /**
     * Success path for every feed channel: any previous ad view is removed before the new one is
     * added, so the banner never stacks ads, and the dismiss text appears with it.
     */
    private void loadFeedSuccess(View view) {
        if (flAdsBanner.getVisibility() != View.VISIBLE) {
            flAdsBanner.setVisibility(View.VISIBLE);
        }
        if (cvAdsBanner.getChildCount() > 0) {
            cvAdsBanner.removeAllViews();
        }
        cvAdsBanner.addView(view);
        tvNoInterest.setVisibility(View.VISIBLE);
    }

    private void closeFeedAD() {
        // Does nothing when cvAdsBanner is null or has no child, so in those cases the container
        // keeps its current visibility.
        if (cvAdsBanner != null && cvAdsBanner.getChildCount() > 0) {
            cvAdsBanner.removeAllViews();
            flAdsBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Reached only through mHandler after a video reward. The fee is compared as the string "0": a
     * free challenge sends only cat_id, while any other fee string opens a confirm dialog and then
     * PayPasswordPop, whose entered password is sent together with cat_id. The result comes back
     * through applyChallenge or onErrorData.
     */
    private void apply() {
        if ("0".equals(stepChallengeBean.getFee())) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("cat_id", stepChallengeBean.getCat_id());
            presenter.applyChallenge(httpParams);
        } else {
            BaseDialog baseDialog = BaseDialog.showDialog(mContext, R.layout.dialog_registration_challenge);
            View btnCancel = baseDialog.getView(R.id.btn_cancel);
            // Cancel closes the dialog and sends nothing.
            btnCancel.setOnClickListener(v -> {
                baseDialog.dismiss();
            });
            View btnSure = baseDialog.getView(R.id.btn_sure);
            btnSure.setOnClickListener(v -> {
                baseDialog.dismiss();
                // mContext must be a BaseActivity for this cast to hold.
                PayPasswordPop pop = new PayPasswordPop((BaseActivity) mContext);
                pop.showAtLocation(tvSign, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                pop.setiListener(pwd -> {
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("password", pwd);
                    httpParams.put("cat_id", stepChallengeBean.getCat_id());
                    presenter.applyChallenge(httpParams);
                });
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, StringUtils.isAuth(this) runs; hiding it
        // triggers nothing.
        if (!hidden) {
            StringUtils.isAuth(this);
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // White status bar with dark icons, and the content is fitted below the system bars.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Besides filling the panels, this stores the bean as the selection that onClick and apply
     * read. Dates come from TimeUtils.getOldDate with offsets 1, 0 and -1 for tomorrow, today and
     * yesterday, all formatted as "MM月dd日".
     */
    private void initData(StepChallengeBean challengeBean) {
        stepChallengeBean = challengeBean;
        StepChallengeBean.ListBean data = challengeBean.getList();
        StepChallengeBean.ListBean.TomorrowBean tomorrow = data.getTomorrow();
        StepChallengeBean.ListBean.TodayBean today = data.getToday();
        StepChallengeBean.ListBean.YesterdayBean yesterday = data.getYesterday();
        tvTime.setText("【" + TimeUtils.getOldDate(1, "MM月dd日") + "/明天】");
        tvPrice.setText(tomorrow.getTotal_bonus());
        // Html.fromHtml lets the font tags colour the highlighted value green inside plain text.
        tvStepCount.setText(Html.fromHtml("达成" + "<font color='#21C56C'>" + challengeBean.getName() + "</font>" + "步即可平分现金"));
        // Shows the pool as signups times the challenge amount; for example, total_user 120 and
        // amount 2 give the text ending in "（120）×2元", with 120 in green.
        tvPeopleCount.setText(Html.fromHtml("现金=报名人数（" + "<font color='#21C56C'>" + tomorrow.getTotal_user() + "</font>" + "）×" + challengeBean.getAmount() + "元"));
        tvMoneyCount.setText(Html.fromHtml("报名费用" + "<font color='#21C56C'>" + challengeBean.getFee() + "</font>个积分"));
        tvTodayTime.setText("【" + TimeUtils.getOldDate(0, "MM月dd日") + "/今天】");
        tvTodayStandard.setText(today.getFinish_user());
        tvTodayExpect.setText(today.getAverage() + "元");
        tvTodayAllCount.setText(today.getTotal_user());
        tvTodayAllPrice.setText(today.getTotal_bonus() + "元");
        // is_join 0 means not joined; otherwise is_finish 1 shows completed and any other value
        // shows not completed. The yesterday block below follows the same rule.
        if (today.getIs_join() == 0) {
            tvTodaySign.setText("您未报名此活动");
        } else {
            if (today.getIs_finish() == 1) {
                tvTodaySign.setText("已完成");
            } else {
                tvTodaySign.setText("未完成");
            }
        }
        tvYesterdayTime.setText("【" + TimeUtils.getOldDate(-1, "MM月dd日") + "/昨天】");
        tvYesterdayPrice.setText(yesterday.getTotal_bonus() + "元");
        tvYesterdayCount.setText(yesterday.getFinish_user());
        if (yesterday.getIs_join() == 0) {
            tvYesterdaySign.setText("您未报名此活动");
        } else {
            if (yesterday.getIs_finish() == 1) {
                tvYesterdaySign.setText("已完成");
            } else {
                tvYesterdaySign.setText("未完成");
            }
        }
        // Tomorrow's is_join controls sign-up: 0 offers the watch-video sign-up with the active
        // background, and any other value shows signed up on a gray background with clicks turned
        // off.
        if (tomorrow.getIs_join() == 0) {
            tvSign.setText("看视频报名");
            tvSign.setClickable(true);
            tvSign.setBackground(getResources().getDrawable(R.drawable.order_submit_btn));
        } else {
            tvSign.setText("已报名");
            tvSign.setClickable(false);
            tvSign.setBackground(getResources().getDrawable(R.drawable.code_verification_gray));
        }
    }

    /**
     * Starts empty; getListChallenge fills the adapter later through replaceData. The adapter also
     * receives displayWidth, and item taps go to onItemClick.
     */
    private void initRecyclerView() {
        List<StepChallengeBean> listBeans = new ArrayList<>();
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        stepChallengeAdapter = new StepChallengeAdapter(R.layout.item_step_challenge_recycler, listBeans, displayWidth);
        recyclerView.setAdapter(stepChallengeAdapter);
        stepChallengeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Saved so that a tap on sign-up and the next reload both use this item.
        this.position = position;
        stepChallengeAdapter.setChangeItem(position);
        moveToCenter(position);
        initData(stepChallengeAdapter.getData().get(position));
    }

    /**
     * RecyclerView only holds attached children, so the adapter position is turned into a child
     * index by subtracting the first visible position; an item that is not attached gives null and
     * no scroll.
     */
    private void moveToCenter(int position) {
        View childAt = recyclerView.getChildAt(position - layoutManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            KLog.e(childAt.getTop());
            KLog.e(childAt.getRight());
            // Scroll distance is the child's right edge minus half the list width minus 15% of
            // displayWidth. For example, right 900, width 1080 and displayWidth 1080 give 900 -
            // 540 - 162 = 198, a 198 px scroll to the right; a negative result scrolls left.
            int x = (int) (childAt.getRight() - (recyclerView.getWidth() / 2) - displayWidth * 0.15);
            KLog.e(x);
            recyclerView.smoothScrollBy(x, 0);
        }
    }

    @Override
    public void onErrorData(String msg) {
        // Skips the toast when the host activity is finishing; mContext has to be an Activity for
        // the cast.
        if (!(((Activity) mContext).isFinishing())) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void getListChallenge(List<StepChallengeBean> listBeans) {
        if (!(((Activity) mContext).isFinishing())) {
            // An empty list only hides the panels; the adapter data and stepChallengeBean keep
            // their previous values.
            if (listBeans.size() > 0) {
                stepChallengeAdapter.replaceData(listBeans);
                TimeUtils.getEndTime(countDown);
                // Re-applies the saved position after new data, so the highlight, scroll and
                // panels match the item that was selected before the reload.
                stepChallengeAdapter.setChangeItem(position);
                moveToCenter(position);
                initData(listBeans.get(position));
                llLayout.setVisibility(View.VISIBLE);
            } else {
                llLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void applyChallenge() {
        if (!(((Activity) mContext).isFinishing())) {
            // Opens the double-experience dialog with fixed arguments "2" and 3 plus the selected
            // cat_id, then reloads the list so tomorrow's is_join can turn the button into its
            // signed-up state.
            showDoubleExperienceDialog("2", stepChallengeBean.getCat_id() + "", 3);
            presenter.getListChallenge();
        }
    }

    @OnClick({R.id.tv_sign,R.id.line_layout})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sign) {
            if (CommonUtil.isFastClick()) return;
            if (stepChallengeBean == null) return;
            // The "is_paypwd" preference defaults to "0" when absent, so a user without a saved
            // flag is sent to SetPasswordActivity and no video is requested.
            if ("0".equals(SharePreUtil.getStringData(mContext, "is_paypwd", "0"))) {
                startActivity(SetPasswordActivity.class, null);
                ToastUtils.showShort("请先设置交易密码");
                return;
            }
            if (position == 0) {
                requestRewardAd(true);
            } else {
                requestRewardAd(false);
            }
        }
    }

    /**
     * Resetting both flags first means only a reward from this attempt can trigger a sign-up. The
     * slot's channels_id picks the loader as initView does for feeds, and is5000Step is captured
     * by every reward callback. A null slot or an unknown channel id ends in noVideo.
     */
    public void requestRewardAd(boolean is5000Step) {
        // The progress dialog is closed by the onADLoadingEnd callbacks below, or by noVideo.
        showProgressDialog();
        is5000StepReward =false;
        is8000StepReward =false;
        if (mVideoAdvertInfo != null) {
            if (mVideoAdvertInfo.channels_id == 1) {
                GDTAdvertManager.getInstance().loadVideoAD(getContext(), mVideoAdvertInfo.media_code, mVideoAdvertInfo.position_code, new GDTAdvertManager.VideoCallBack() {
                    @Override
                    public void onReward() {
                        reward(is5000Step);
                    }

                    @Override
                    public void onADLoadingEnd() {
                        dismissProgressDialog();
                    }
                });
            } else if (mVideoAdvertInfo.channels_id == 3) {
                if (TTAdSdk.isInitSuccess()) {
                    ByteDanceAdvertManager.getInstance().loadVideoAD(getActivity(), mVideoAdvertInfo.position_code, new ByteDanceAdvertManager.VideoCallBack() {
                        @Override
                        public void onReward() {
                            reward(is5000Step);
                        }

                        @Override
                        public void onADLoadingEnd() {
                            dismissProgressDialog();
                        }
                    });
                } else {
                    // A failed TTAdSdk init goes to noVideo, which closes the progress dialog that
                    // would otherwise stay open.
                    ByteDanceAdvertManager.getInstance().init(getContext(), mVideoAdvertInfo.media_code, new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            ByteDanceAdvertManager.getInstance().loadVideoAD(getActivity(), mVideoAdvertInfo.position_code, new ByteDanceAdvertManager.VideoCallBack() {
                                @Override
                                public void onReward() {
                                    reward(is5000Step);
                                }

                                @Override
                                public void onADLoadingEnd() {
                                    dismissProgressDialog();
                                }
                            });
                        }

                        @Override
                        public void fail(int i, String s) {
                            noVideo();
                        }
                    });
                }
            } else if (mVideoAdvertInfo.channels_id == 2) {
                // Unlike the feed path, this video path has a progress callback as well as the
                // fallback.
                KSAdvertManager.getInstance().loadVideoAD(getActivity(), mVideoAdvertInfo.media_code, mVideoAdvertInfo.position_code, new KSAdvertManager.VideoCallBack() {
                    @Override
                    public void onReward() {
                        reward(is5000Step);
                    }

                    @Override
                    public void onErrorAd() {
                        // When the KS video fails, a GDT video with fixed codes is tried. Its
                        // reward still goes through reward(is5000Step).
                        GDTAdvertManager.getInstance().loadVideoAD(mContext, "1200117568", "3082031298570358", new GDTAdvertManager.VideoCallBack() {
                            @Override
                            public void onReward() {
                                reward(is5000Step);
                            }

                            @Override
                            public void onADLoadingEnd() {
                                dismissProgressDialog();
                            }
                        });
                    }

                    @Override
                    public void onADLoadingEnd() {
                        dismissProgressDialog();
                    }
                });
            } else {
                noVideo();
            }
        } else {
            noVideo();
        }
    }

    /** Without a video slot that can play, the progress ends and no sign-up follows. */
    private void noVideo() {
        dismissProgressDialog();
        ToastUtils.showShort("暂无视频，请稍后重试");
    }

    /**
     * Marks which step tier was rewarded and posts MSG_REWARD one second later, so apply runs on
     * mHandler's thread and not inside the ad callback. After one reward in a fresh attempt
     * exactly one flag is true, so exactly one message is posted.
     */
    private void reward(boolean is5000Step) {
        if (is5000Step) {
            is5000StepReward = true;
        } else {
            is8000StepReward = true;
        }
        if (is5000StepReward) {
            mHandler.sendEmptyMessageDelayed(MSG_REWARD, 1000);
        }
        if (is8000StepReward) {
            mHandler.sendEmptyMessageDelayed(MSG_REWARD, 1000);
        }
    }


    /**
     * 双倍体验dialog
     *
     * @param positionId
     * @param catId
     * @param isHasData
     */
    private void showDoubleExperienceDialog(String positionId, String catId, int isHasData) {
        // Any earlier dialog is hidden and dismissed first so that only one stays open.
        if (doubleExperienceDialog != null) {
            doubleExperienceDialog.hide();
            doubleExperienceDialog.dismiss();
        }
        // The dialog's own callback asks for another feed ad, which lands in the same dialog.
        doubleExperienceDialog = new DoubleExperienceDialog(getActivity(), positionId, isHasData, () -> {
            requestAd();
        });
        doubleExperienceDialog.setCatId(catId);
        doubleExperienceDialog.show();
        // Called after show so that the isShowing check passes when the ad arrives.
        requestAd();
    }

    /**
     * Channel choice matches the banner logic in initView, but each loaded ad goes into
     * doubleExperienceDialog only if it exists and is still showing; an ad that arrives after
     * dismissal is dropped. Close callbacks and init failures do nothing here.
     */
    private void requestAd() {
        if (mAdvertInfo != null) {
            if (mAdvertInfo.channels_id == 1) {
                GDTAdvertManager.getInstance().loadFeedAD(getContext(), mAdvertInfo.media_code, mAdvertInfo.position_code, new GDTAdvertManager.FeedCallBack() {
                    @Override
                    public void onCallback(View feedAd) {
                        if (doubleExperienceDialog != null) {
                            if (doubleExperienceDialog.isShowing()){
                                doubleExperienceDialog.showAds(feedAd);
                            }
                        }
                    }

                    @Override
                    public void onClose() {

                    }
                });
            } else if (mAdvertInfo.channels_id == 3) {
                if (TTAdSdk.isInitSuccess()) {
                    ByteDanceAdvertManager.getInstance().loadFeedAD(getContext(), mAdvertInfo.position_code, feedAd -> {
                        if (doubleExperienceDialog != null) {
                            if (doubleExperienceDialog.isShowing()){
                                doubleExperienceDialog.showAds(feedAd);
                            }
                        }
                    });
                } else {
                    ByteDanceAdvertManager.getInstance().init(getContext(), mAdvertInfo.media_code, new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            ByteDanceAdvertManager.getInstance().loadFeedAD(getContext(), mAdvertInfo.position_code, feedAd -> {
                                if (doubleExperienceDialog != null) {
                                    if (doubleExperienceDialog.isShowing()){
                                        doubleExperienceDialog.showAds(feedAd);
                                    }
                                }
                            });
                        }

                        @Override
                        public void fail(int i, String s) {
                        }
                    });
                }
            } else if (mAdvertInfo.channels_id == 2) {
                KSAdvertManager.getInstance().loadFeedAD(getContext(), mAdvertInfo.media_code, mAdvertInfo.position_code, new KSAdvertManager.FeedCallBack() {
                    @Override
                    public void onCallback(View feedAd) {
                        if (doubleExperienceDialog != null) {
                            if (doubleExperienceDialog.isShowing()){
                                doubleExperienceDialog.showAds(feedAd);
                            }
                        }
                    }

                    @Override
                    public void onErrorAd() {
                        // Fallback with fixed codes, used only after the KSAdvertManager feed
                        // reports an error.
                        GDTAdvertManager.getInstance().loadFeedAD(getContext(), "1200117568", "2082132238172606", new GDTAdvertManager.FeedCallBack() {
                            @Override
                            public void onCallback(View feedAd) {
                                if (doubleExperienceDialog != null) {
                                    if (doubleExperienceDialog.isShowing()){
                                        doubleExperienceDialog.showAds(feedAd);
                                    }
                                }
                            }

                            @Override
                            public void onClose() {

                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A sign-up still waiting after a reward goes with the screen.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Feed ads are released only for channels 1 and 3, and the video ad only for channel 3;
        // other channels get no release call here.
        if (mAdvertInfo != null) {
            if (mAdvertInfo.channels_id == 1) {
                GDTAdvertManager.getInstance().releaseFeedAD();
            } else if (mAdvertInfo.channels_id == 3) {
                ByteDanceAdvertManager.getInstance().releaseFeedAD();
            }
        }
        if (mVideoAdvertInfo != null && mVideoAdvertInfo.channels_id == 3) {
            ByteDanceAdvertManager.getInstance().releaseVideoAD();
        }
    }
}

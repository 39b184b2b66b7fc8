/*
 * Screen for posting a buy order. initData reads price data and limits from the MarketTradeBean in
 * the intent, shows them, and restricts both inputs. Editing either field recomputes the total,
 * and submit validates the fields, checks the trading time and publishes through
 * TransactionPresenter. On success, publishTrade asks MePresenter for user info and posts refresh
 * events on RxBus. Of the View callbacks, only onErrorData and publishTrade do any work.
 */
package cn.com.ixsarex.zhongye.ui.mall;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.bus.MessageEvent;
import cn.com.ixsarex.zhongye.bus.RxBus;
import cn.com.ixsarex.zhongye.entity.MarketTradeBean;
import cn.com.ixsarex.zhongye.entity.TradeBean;
import cn.com.ixsarex.zhongye.entity.UserInfoBean;
import cn.com.ixsarex.zhongye.ui.main.presenter.MePresenter;
import cn.com.ixsarex.zhongye.ui.main.presenter.TransactionPresenter;
import cn.com.ixsarex.zhongye.ui.main.view.MeView;
import cn.com.ixsarex.zhongye.ui.main.view.TransactionView;
import cn.com.ixsarex.zhongye.utils.AppManager;
import cn.com.ixsarex.zhongye.utils.CommonUtil;
import cn.com.ixsarex.zhongye.utils.EditInputFilter;
import cn.com.ixsarex.zhongye.utils.StringUtils;
import cn.com.ixsarex.zhongye.utils.ToastUtils;
import cn.com.ixsarex.zhongye.view.BaseDialog;

import com.lzy.okgo.model.HttpParams;

import java.text.ParseException;
import java.util.List;

public class BuyDiamondActivity extends BaseActivity implements TransactionView.View, MeView.View {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_diamond_price)
    TextView tvDiamondPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_count_title)
    TextView tvCountTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_all_amount)
    TextView tvAllAmount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * These defaults are overwritten in initData from the intent bean, except bigDiamonds, which
     * stays fixed and caps the quantity input.
     */
    private String toDayPrice = "1";//今日积分价格
    private String tallestPrice = "2";//最高限价
    private String lowestPrice = "1";//最低限价
    private String bigDiamonds = "100000000";//最大量

    private TransactionPresenter presenter;
    private MePresenter mePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_diamond;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("我要买积分");
        initData();
        // Both presenters take this activity as their View, so their results come back to the
        // callbacks below.
        presenter = new TransactionPresenter(this);
        mePresenter = new MePresenter(this);
    }

    private void initData() {
        // Requires a serializable "marketTradeBean" extra whose list is non-empty. The current
        // price is the price of the list's last element.
        MarketTradeBean marketTradeBean = (MarketTradeBean) getIntent().getExtras().getSerializable("marketTradeBean");
        toDayPrice = marketTradeBean.getList().get(marketTradeBean.getList().size()-1).getPrice();
        tallestPrice = marketTradeBean.getMax();
        lowestPrice = marketTradeBean.getMin();
        tvDiamondPrice.setText("当前积分价格：￥" + toDayPrice);
        tvPrice.setText("￥（" + lowestPrice + "-" + tallestPrice + "）");
        tvCountTitle.setText("买入数量");
        tvAllAmount.setText("总额：￥0.0");
        //限制单价和数量的输入范围
        InputFilter[] filters1 = {new EditInputFilter(Double.parseDouble(tallestPrice), 2, "输入的金额超过最大金额")};
        etMoney.setFilters(filters1);
        InputFilter[] filters2 = {new EditInputFilter(Double.parseDouble(bigDiamonds), 0, "输入的数量过大")};
        etCount.setFilters(filters2);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit to either field recomputes the total immediately.
                getPrice();
            }
        });
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getPrice();
            }
        });
    }

    /**
     * An empty field is replaced with "0" before calling StringUtils.mul. For example, a price of
     * "1.5" with no count yet passes "1.5" and "0". The double result is appended to the label as
     * is.
     */
    private void getPrice() {
        //价格为空时按0计算
        String money = etMoney.getText().toString().trim().equals("") ? "0" : etMoney.getText().toString().trim();
        //数量为空时按0计算
        String count = etCount.getText().toString().trim().equals("") ? "0" : etCount.getText().toString().trim();
        //总额
        double price = StringUtils.mul(money, count);
        tvAllAmount.setText("总额：￥" + price);
    }

    @OnClick({R.id.img_default_return, R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                // An empty price counts as 0. For example, with lowestPrice "1", both an empty
                // field and "0.5" stop here with a toast.
                double price = etMoney.getText().toString().trim().equals("") ? 0 : Double.parseDouble(etMoney.getText().toString().trim());
                if (price < Double.parseDouble(lowestPrice)) {
                    ToastUtils.showShort("单价不能低于最低单价");
                    return;
                }
                if (TextUtils.isEmpty(etCount.getText().toString().trim())) {
                    ToastUtils.showShort("请输入购买数量");
                    return;
                }
                // The length check runs after trim, so spaces around the password are not counted.
                if (etPassword.getText().toString().trim().length() != 6) {
                    ToastUtils.showShort("请输入6位数支付密码");
                    return;
                }
                // Reached only after all checks pass. When CommonUtil.isFastClick returns true,
                // the submit is dropped without a message.
                if (CommonUtil.isFastClick()) return;
                HttpParams params = new HttpParams();
                // The request carries a fixed type value plus the trimmed quantity, unit price and
                // password exactly as typed.
                params.put("type", "2");
                params.put("diamond", etCount.getText().toString().trim());
                params.put("unit_price", etMoney.getText().toString().trim());
                params.put("password", etPassword.getText().toString().trim());
                try {
                    // A ParseException from StringUtils.isTimeRange is only printed. In that case
                    // nothing is sent and no dialog appears.
                    if (StringUtils.isTimeRange()) {
                        // The progress dialog shown here is closed in publishTrade or onErrorData,
                        // whichever callback arrives.
                        showProgressDialog("提交需求...");
                        presenter.publishTrade(params);
                    } else {
                        // Outside the allowed time no request is made. Dismissing this dialog only
                        // closes the dialog and leaves the form as it was.
                        BaseDialog dialog = BaseDialog.showDialog(mContext, R.layout.dialog_registration_success);
                        dialog.setText(R.id.tv_title, "交易时间为每日8:00-23:00。");
                        dialog.getView(R.id.tv_sub).setOnClickListener(v -> dialog.dismiss());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onErrorData(String stringError) {
        // Results that arrive after the activity has started finishing are ignored, so no dialog
        // or toast appears on a closing screen.
        if (isFinishing()) {
            return;
        }
        dismissProgressDialog();
        ToastUtils.showShort(stringError);
    }

    @Override
    public void getTradeList(List<TradeBean> tradeListBeans) {

    }

    @Override
    public void refreshTodayTradingVolume(String todayTradingVolume) {

    }

    @Override
    public void marketTrade(MarketTradeBean marketTradeBean, boolean isLoadMore) {

    }

    @Override
    public void publishTrade() {
        if (isFinishing()) {
            return;
        }
        dismissProgressDialog();

        // Requests fresh user info through mePresenter; the answer comes back on getUserInfo at
        // the end of this class.
        mePresenter.getUserInfo();

        BaseDialog dialog = BaseDialog.showDialog(mContext, R.layout.dialog_registration_success);
        dialog.setText(R.id.tv_title, "需求已发布");
        // The confirm button closes this screen and also finishes PublishActivity through
        // AppManager.
        dialog.getView(R.id.tv_sub).setOnClickListener(view -> {
            dialog.dismiss();
            finish();
            AppManager.getAppManager().finishActivity(PublishActivity.class);
        });

        //通知交易列表刷新
        RxBus.getDefault().post(new MessageEvent<>(1011, 0));
        RxBus.getDefault().post(new MessageEvent<>(1011, 1));
    }

    @Override
    public void acceptTrade() {

    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {

    }
}

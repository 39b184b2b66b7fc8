/*
 * Runs an amount-plus-pay-password form whose request and success step a subclass can replace. The
 * confirm button opens a PayPasswordPop at the bottom of the screen. The password the pop reports
 * goes to submit, which pairs it with the trimmed amount, builds the request through request, tags
 * it and shows progress. On success onDone runs before the screen closes; on failure the exception
 * message is shown and the screen stays open.
 */
package cn.com.ixsarex.zhongye.ui.we;

import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.bus.MessageEvent;
import cn.com.ixsarex.zhongye.bus.RxBus;
import cn.com.ixsarex.zhongye.http.JsonCallback;
import cn.com.ixsarex.zhongye.http.LjbResponse;
import cn.com.ixsarex.zhongye.utils.StringUtils;
import cn.com.ixsarex.zhongye.utils.ToastUtils;
import cn.com.ixsarex.zhongye.view.PayPasswordPop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * Exchanges active score: the amount and the pay password go to the server; success posts event
 * 100024 and closes.
 */
public class ChangeMoneyActivity extends BaseActivity {
    /**
     * Protected so a subclass can retitle the screen after super.initView has set the title.
     */
    protected TextView txtDefaultTitle;
    private EditText etNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_money;
    }

    @Override
    protected void initView() {
        txtDefaultTitle = findViewById(R.id.txt_default_title);
        txtDefaultTitle.setText("活跃值兑换");
        findViewById(R.id.img_default_return).setOnClickListener(v -> finish());
        etNum = findViewById(R.id.et_num);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            PayPasswordPop pop = new PayPasswordPop(this);
            pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            // The pop's listener takes one String, the entered password, so submit runs only when
            // the pop reports one.
            pop.setiListener(this::submit);
        });
    }

    /**
     * Subclass hook that returns an untagged request; submit adds the tag and callback, so an
     * override supplies only the endpoint and parameters.
     */
    protected PostRequest<LjbResponse<Object>> request(String num, String password) {
        return OkGo.<LjbResponse<Object>>post(HostUrl.EXCHANGE_ADD_ORDER).params("num", num).params("paypwd", password);
    }

    protected void onDone() {
        ToastUtils.showShort("兑换成功");
        // Posts event 100024 with no payload on RxBus; ConversionActivity's override neither shows
        // this toast nor posts the event.
        RxBus.getDefault().post(new MessageEvent<>(100024, null));
    }

    private void submit(String password) {
        showProgressDialog();
        // An empty or non-numeric amount is not rejected here; it is sent as typed, after trim.
        request(etNum.getText().toString().trim(), password).tag(this)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        dismissProgressDialog();
                        onDone();
                        finish();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        showProgressError(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }
}

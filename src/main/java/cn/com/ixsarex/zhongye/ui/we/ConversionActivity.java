/*
 * Reuses the exchange form to post to a shares endpoint. It keeps the parent's pop, submit and
 * close flow and changes only the title, the request and the success step.
 */
package cn.com.ixsarex.zhongye.ui.we;

import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.http.LjbResponse;
import cn.com.ixsarex.zhongye.utils.ToastUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

/**
 * Releases shares of the stage in the "num" extra, with the amount and pay password form of the
 * exchange screen; success closes.
 */
public class ConversionActivity extends ChangeMoneyActivity {

    @Override
    protected void initView() {
        super.initView();
        txtDefaultTitle.setText("释放股份");
    }

    @Override
    protected PostRequest<LjbResponse<Object>> request(String num, String password) {
        // The amount goes out as num, while stage comes from the intent extra that is also named
        // num, defaulting to 1 when the extra is absent.
        return OkGo.<LjbResponse<Object>>post(HostUrl.SHARES_GIVE).params("num", num).params("paypwd", password)
                .params("stage", getIntent().getIntExtra("num", 1));
    }

    @Override
    protected void onDone() {
        ToastUtils.showShort("释放成功");
    }
}

/*
 * Validates the identity form and then submits it. ButterKnife binds the views, and both the back
 * icon and the submit button route through one onClick. The submit branch reads the trimmed inputs
 * and returns early with an error on an empty name or a wrong-length number; only input that
 * passes reaches authorize. authorize posts the values with a progress dialog, and failure keeps
 * the screen open for another try.
 */
package cn.com.ixsarex.zhongye.ui.we;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.app.AppApplication;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.http.JsonCallback;
import cn.com.ixsarex.zhongye.http.LjbResponse;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;
import cn.com.ixsarex.zhongye.utils.StringUtils;
import cn.com.ixsarex.zhongye.utils.ToastUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Real-name check: name and ID card number go to Account/authorize; success stores "is_auth"
 * "1" and closes.
 */
public class AuthenticationActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("实名认证");
    }

    /**
     * One handler covers both ids; no other view is bound to it, so the switch needs no default.
     */
    @OnClick({R.id.tv_add, R.id.img_default_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_add:
                String name = etName.getText().toString().trim();
                String card = etCard.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showProgressError("请输入真实姓名");
                    return;
                }
                // Only the length is checked: any 18 characters pass, letters included, while 17
                // or 19 are rejected before any request.
                if (card.length() != 18) {
                    showProgressError("请输入正确的身份证号");
                    return;
                }
                authorize(name, card);
                break;
        }
    }

    private void authorize(String name, String card) {
        showProgressDialog();
        // Both values are posted as given, already trimmed; nothing else is sent.
        OkGo.<LjbResponse<Object>>post(HostUrl.ACCOUNT_AUTHORIZE).tag(this)
                .params("real_name", name)
                .params("id_card", card)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        dismissProgressDialog();
                        // is_auth is set only after the server accepts; validation failures above
                        // return before any request, so they never touch it.
                        SharePreUtil.saveStringData(AppApplication.getInstance(), "is_auth", "1");
                        ToastUtils.showShort("认证成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        // The screen stays open, so the user can correct the fields and submit
                        // again.
                        showProgressError(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }
}

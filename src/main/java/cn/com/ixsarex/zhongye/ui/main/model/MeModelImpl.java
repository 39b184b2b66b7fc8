package cn.com.ixsarex.zhongye.ui.main.model;

import android.content.Context;

import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.app.AppApplication;
import cn.com.ixsarex.zhongye.entity.UserBean;
import cn.com.ixsarex.zhongye.entity.UserInfoBean;
import cn.com.ixsarex.zhongye.http.JsonCallback;
import cn.com.ixsarex.zhongye.http.LjbResponse;
import cn.com.ixsarex.zhongye.ui.main.view.MeView;
import cn.com.ixsarex.zhongye.utils.SharePreUtil;
import cn.com.ixsarex.zhongye.utils.StringUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Constant;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * Fetches the user's figures and renews the token; both are stored in preferences.
 */
public class MeModelImpl implements MeView.Model {
    private IListener iListener;

    public MeModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    public interface IListener {
        void onErrorData(String errorMsg);

        void getUserInfo(UserInfoBean userInfo);
    }

    @Override
    public void refreshToken(HttpParams params) {
        OkGo.<LjbResponse<UserBean>>post(HostUrl.ACCOUNT_REFRESHTOKEN).tag(this).params(params)
                .execute(new JsonCallback<LjbResponse<UserBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UserBean>> response) {
                        UserBean data = response.body().getData();
                        Context context = AppApplication.getInstance();
                        SharePreUtil.saveStringData(context, "token", data.getAccess_token());
                        SharePreUtil.saveStringData(context, "refresh_token", data.getRefresh_token());
                        HttpHeaders headers = new HttpHeaders();
                        headers.put("token", data.getAccess_token());
                        OkGo.getInstance().addCommonHeaders(headers);
                        Constant.TOKEN = data.getAccess_token();
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void getUserInfo() {
        OkGo.<LjbResponse<UserInfoBean>>post(HostUrl.USER_GETUSERINFO).tag(this)
                .execute(new JsonCallback<LjbResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UserInfoBean>> response) {
                        UserInfoBean info = response.body().getData();
                        Context context = AppApplication.getInstance();
                        SharePreUtil.saveStringData(context, "diamond", info.getDiamond());
                        SharePreUtil.saveStringData(context, "exp", info.getExp());
                        SharePreUtil.saveStringData(context, "power", info.getPower());
                        SharePreUtil.saveStringData(context, "sub_power", info.getSub_power());
                        SharePreUtil.saveStringData(context, "wallet", info.getWallet());
                        SharePreUtil.saveStringData(context, "use_diamond", info.getUse_diamond());
                        iListener.getUserInfo(info);
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserInfoBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void cancelTag() {
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Contracts for the "me" screen. The Presenter mirrors the Model's requests; only getUserInfo has
 * a matching View callback, and refreshToken has none.
 */
package cn.com.ixsarex.zhongye.ui.main.view;

import cn.com.ixsarex.zhongye.entity.UserInfoBean;

import com.lzy.okgo.model.HttpParams;

public class MeView {
    public interface View {

        void onErrorData(String stringError);

        void getUserInfo(UserInfoBean userInfoBean);
    }

    public interface Model {

        void refreshToken(HttpParams params);

        void getUserInfo();

        void cancelTag();
    }

    public interface Presenter {

        void refreshToken(HttpParams params);

        void getUserInfo();

        void cancelTag();
    }
}

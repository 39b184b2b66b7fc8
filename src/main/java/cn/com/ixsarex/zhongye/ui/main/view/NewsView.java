/*
 * Contracts for the news screen. Each of the three Presenter requests takes HttpParams and has a
 * View callback of the same name: the two list requests return lists of beans, and the detail
 * request returns a single ArticleDetailsBean.
 */
package cn.com.ixsarex.zhongye.ui.main.view;

import cn.com.ixsarex.zhongye.entity.ArticleBean;
import cn.com.ixsarex.zhongye.entity.ArticleDetailsBean;
import cn.com.ixsarex.zhongye.entity.OtherNewsBean;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class NewsView {
    public interface View {

        /**
         * The shared failure path for all three requests.
         */
        void onErrorData(String stringError);

        void getArticleList(List<ArticleBean> articleBeanList);

        void getMsgList(List<OtherNewsBean> otherNewsBeans);

        void getArticleDetail(ArticleDetailsBean articleDetails);
    }

    public interface Model {

        void getArticleList(HttpParams params);

        void getMsgList(HttpParams params);

        void getArticleDetail(HttpParams params);

        void cancelTag();
    }

    public interface Presenter {

        void getArticleList(HttpParams params);

        void getMsgList(HttpParams params);

        void getArticleDetail(HttpParams params);

        void cancelTag();
    }
}

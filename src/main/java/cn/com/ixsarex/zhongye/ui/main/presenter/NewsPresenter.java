/*
 * Pairs each view request for the discovery section's article list, article detail and message
 * list with a NewsModelImpl call that takes the same HttpParams. It also pairs each model callback
 * with the same-named view method, which receives the parsed list or bean. The constructor
 * registers this presenter as the model's listener, so nothing reaches the view except through
 * these forwards, and errors arrive as a message string through onErrorData.
 */
package cn.com.ixsarex.zhongye.ui.main.presenter;

import cn.com.ixsarex.zhongye.entity.ArticleBean;
import cn.com.ixsarex.zhongye.entity.ArticleDetailsBean;
import cn.com.ixsarex.zhongye.entity.OtherNewsBean;
import cn.com.ixsarex.zhongye.ui.main.model.NewsModelImpl;
import cn.com.ixsarex.zhongye.ui.main.view.NewsView;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

/****************
 *
 * 发现模块
 *
 */
public class NewsPresenter implements NewsView.Presenter, NewsModelImpl.IListener {

    private NewsView.View view;

    private NewsModelImpl model;

    public NewsPresenter(NewsView.View view) {
        this.view = view;
        this.model = new NewsModelImpl(this);
    }

    @Override
    public void onErrorData(String errorMsg) {
        view.onErrorData(errorMsg);
    }

    @Override
    public void getArticleList(List<ArticleBean> articleList) {
        view.getArticleList(articleList);
    }

    @Override
    public void getArticleDetail(ArticleDetailsBean details) {
        view.getArticleDetail(details);
    }

    @Override
    public void getMsgList(List<OtherNewsBean> list) {
        view.getMsgList(list);
    }

    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    /**
     * The overloads share names with the callbacks: the HttpParams argument marks the request
     * side, and the list or bean argument marks the result side.
     */
    @Override
    public void getArticleList(HttpParams httpParams) {
        model.getArticleList(httpParams);
    }

    @Override
    public void getArticleDetail(HttpParams httpParams) {
        model.getArticleDetail(httpParams);
    }

    @Override
    public void getMsgList(HttpParams httpParams) {
        model.getMsgList(httpParams);
    }
}

/*
 * Groups the three contracts for advertisements. Presenter and Model list the same requests, by
 * block name or by page id, and View lists the results a presenter delivers.
 */
package cn.com.ixsarex.zhongye.ui.mall.view;

import cn.com.ixsarex.zhongye.entity.AdBean;
import cn.com.ixsarex.zhongye.entity.SinglePageBean;

import java.util.List;

public class AdView {

    public interface View {

        void getAdList(List<AdBean> dataList, String blockName);

        void getSinglePage(SinglePageBean data);

        void onErrorData(String message);

    }

    public interface Model {

        void getAdList(String blockName);

        void getSinglePage(String id);

        void cancelTag();

    }

    public interface Presenter {

        void getAdList(String blockName);

        void getSinglePage(String id);

        void cancelTag();

    }
}

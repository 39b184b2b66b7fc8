/*
 * Binds each ActiveLogBean to one row of the layout the caller passes in; BaseQuickAdapter keeps
 * the list and calls convert for every row it shows.
 */
package cn.com.ixsarex.zhongye.adapter;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.entity.ActiveLogBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the active-score log.
 */
public class ActiveLogAdapter extends BaseQuickAdapter<ActiveLogBean, BaseViewHolder> {

    public ActiveLogAdapter(int layoutResId, List<ActiveLogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveLogBean item) {
        // The layout must hold tv_desc, tv_num and tv_time, and the three strings are set exactly
        // as received.
        helper.setText(R.id.tv_desc, item.getDesc())
                .setText(R.id.tv_num, item.getNum())
                .setText(R.id.tv_time, item.getCreate_time());
    }
}

/*
 * Binds money log entries to rows of the caller's layout, which must hold tv_desc, tv_time and
 * tv_money views.
 */
package cn.com.ixsarex.zhongye.adapter;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.entity.MoneyLogListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One money log entry: what it was, when, and the amount.
 */
public class MoneyLogListAdapter extends BaseQuickAdapter<MoneyLogListBean, BaseViewHolder> {

    public MoneyLogListAdapter(int layoutResId, List<MoneyLogListBean> data, String account) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyLogListBean item) {
        // Amount and time are shown as the server sent them, with no sign or currency mark added
        // here.
        helper.setText(R.id.tv_desc, item.getDesc())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_money, item.getMoney());
    }
}

/*
 * Binds dividend log entries to item_experience_list rows, putting description, amount and time
 * into tv_desc, tv_num and tv_time.
 */
package cn.com.ixsarex.zhongye.adapter.base;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.entity.SharesGetMoneyLogBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Rows of the dividend log.
 */
public class BonusListAdapter extends BaseQuickAdapter<SharesGetMoneyLogBean, BaseViewHolder> {

    public BonusListAdapter() {
        super(R.layout.item_experience_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SharesGetMoneyLogBean item) {
        // All three values are shown exactly as the server sends them.
        helper.setText(R.id.tv_desc, item.getDesc())
                .setText(R.id.tv_num, item.getMoney())
                .setText(R.id.tv_time, item.getCreate_time());
    }
}

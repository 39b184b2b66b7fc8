/*
 * Binds ranked users to item_experience_list rows, putting nickname, reward and place into its
 * tv_desc, tv_num and tv_time views.
 */
package cn.com.ixsarex.zhongye.adapter;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.entity.GradeRankListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Rows of a reward ranking: place, user and reward.
 */
public class ExcitationAdapter extends BaseQuickAdapter<GradeRankListBean.GradeRankBean, BaseViewHolder> {

    public ExcitationAdapter(String type) {
        super(R.layout.item_experience_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeRankListBean.GradeRankBean item) {
        // The place is the row's adapter position plus one, not a field of the data, so position 0
        // reads 第1名 and the list's order alone decides each place.
        helper.setText(R.id.tv_desc, item.getNickname())
                .setText(R.id.tv_num, item.getMoney())
                .setText(R.id.tv_time, "第" + (helper.getAdapterPosition() + 1) + "名");
    }
}

/*
 * Lays out step challenges as fixed-width cards and marks one as selected. setChangeItem records
 * the chosen position and redraws every card, and convert compares each row's adapter position
 * with it.
 */
package cn.com.ixsarex.zhongye.adapter;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.entity.StepChallengeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Challenge cards, each 30% of the display wide; the chosen one is shown selected.
 */
public class StepChallengeAdapter extends BaseQuickAdapter<StepChallengeBean, BaseViewHolder> {
    private final int displayWidth;
    /**
     * Starts at 0, so the first card shows as selected until setChangeItem is called.
     */
    private int changeItem;

    public StepChallengeAdapter(int layoutResId, List<StepChallengeBean> data, int displayWidth) {
        super(layoutResId, data);
        this.displayWidth = displayWidth;
    }

    public void setChangeItem(int position) {
        changeItem = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StepChallengeBean item) {
        // Example: on a 1080-pixel-wide display each card is 324 pixels wide, and the int cast
        // drops any fraction.
        helper.itemView.getLayoutParams().width = (int) (displayWidth * 0.3);
        helper.itemView.setSelected(helper.getAdapterPosition() == changeItem);
        // A fee of exactly "0" shows 免费, while any other string, such as "50", shows as 50积分.
        helper.setText(R.id.tv_item_name, item.getName() + "步")
                .setText(R.id.tv_item_fee, "0".equals(item.getFee()) ? "免费" : item.getFee() + "积分");
    }
}

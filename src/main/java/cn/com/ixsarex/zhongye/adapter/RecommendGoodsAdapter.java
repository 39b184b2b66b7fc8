/*
 * Renders goods as item_goods cards: the name, the price behind a yuan sign, and the original
 * image loaded through ImageUtil.
 */
package cn.com.ixsarex.zhongye.adapter;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.entity.Goods;
import cn.com.ixsarex.zhongye.utils.ImageUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Shows any goods: image, name and price.
 */
public class RecommendGoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public RecommendGoodsAdapter() {
        super(R.layout.item_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        // shop_price is a string and is concatenated as it stands, so a null price shows as ¥null.
        helper.setText(R.id.tv_goods_price, "¥" + item.getShop_price());
        ImageUtil.loadErrorImageView(mContext, item.getOriginal_img(), helper.getView(R.id.iv_goods));
    }
}

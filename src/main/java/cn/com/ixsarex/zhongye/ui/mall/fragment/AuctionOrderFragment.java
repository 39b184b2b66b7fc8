/*
 * A BaseFragment whose getLayoutId returns 0 and whose initView does nothing.
 */
package cn.com.ixsarex.zhongye.ui.mall.fragment;

import cn.com.ixsarex.zhongye.app.BaseFragment;

public class AuctionOrderFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}

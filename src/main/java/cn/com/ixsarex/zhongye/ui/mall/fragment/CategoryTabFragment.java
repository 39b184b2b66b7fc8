/*
 * Inflates R.layout.fragment_category_tab through BaseFragment and does no setup in initView.
 */
package cn.com.ixsarex.zhongye.ui.mall.fragment;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.app.BaseFragment;

public class CategoryTabFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_tab;
    }

    @Override
    protected void initView() {

    }



}

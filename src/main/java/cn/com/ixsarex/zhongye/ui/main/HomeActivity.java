package cn.com.ixsarex.zhongye.ui.main;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.ui.main.tab.MallFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Home: one container and a bottom bar of three tabs (mall, step challenge, video). Each tab's
 * fragment is added once, then shown and hidden.
 */
public class HomeActivity extends BaseActivity {
    private final List<Fragment> fragments = new ArrayList<>();
    private TextView[] tabs;
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        fragments.add(MallFragment.getInstance());
        tabs = new TextView[]{findViewById(R.id.tv_tab_mall), findViewById(R.id.tv_tab_step), findViewById(R.id.tv_tab_video)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    private void showTab(int index) {
        if (index == current || index >= fragments.size()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments.get(current));
        }
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_container, fragment);
        }
        transaction.commitNow();
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }
}

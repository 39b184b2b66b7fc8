package cn.com.ixsarex.zhongye.ui.main;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.ui.main.tab.MallFragment;
import cn.com.ixsarex.zhongye.ui.main.tab.StepChallengeFragment;
import cn.com.ixsarex.zhongye.ui.main.tab.VideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Home: one container and a bottom bar of three tabs (mall, step challenge, video). Each tab's
 * fragment is added once under its index as tag, then shown and hidden; after a recreation the
 * restored fragments are used again and the one that was shown stays shown.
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
        fragments.add(new StepChallengeFragment());
        fragments.add(new VideoFragment());
        tabs = new TextView[]{findViewById(R.id.tv_tab_mall), findViewById(R.id.tv_tab_step), findViewById(R.id.tv_tab_video)};
        int shown = 0;
        for (int i = 0; i < tabs.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragments.set(i, restored);
                if (!restored.isHidden()) {
                    shown = i;
                }
            }
            final int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        showTab(shown);
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment.isAdded() && fragment != fragments.get(index)) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_container, fragment, String.valueOf(index));
        }
        transaction.commitNow();
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }
}

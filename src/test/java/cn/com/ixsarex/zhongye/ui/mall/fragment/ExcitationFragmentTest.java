/*
 * Checks that ExcitationFragment titles its rank list by the level passed as type, and that it
 * shows an empty view when the list has no rows. The rank JSON is parsed with a TypeToken into the
 * bean list the fragment's factory takes. Each fragment is hosted in its own bare
 * FragmentActivity.
 */
package cn.com.ixsarex.zhongye.ui.mall.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.ixsarex.zhongye.AppTestBase;
import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.entity.GradeRankListBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ExcitationFragmentTest extends AppTestBase {

    private static View show(String ranks, String type) {
        ExcitationFragment fragment = ExcitationFragment.getInstance(new Gson().fromJson(ranks,
                new TypeToken<List<GradeRankListBean.GradeRankBean>>() { }.getType()), type);
        // commitNow and then settle() run before getView(), so the view exists and its list has
        // been bound.
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment.getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void titleFollowsTheLevelAndAnEmptyListShowsTheEmptyView() {
        View four = show("[{\"nickname\":\"跑友1001\",\"money\":\"8.00\"}]", "4");
        assertEquals("四级达人奖励排行", text(four, R.id.tv_title));
        // The single row's tv_desc carries the nickname from the JSON.
        assertEquals("跑友1001", text(four, R.id.tv_desc));

        View five = show("[]", "5");
        assertEquals("五级达人奖励排行", text(five, R.id.tv_title));
        assertNotNull(five.findViewById(R.id.tv_empty));
    }
}

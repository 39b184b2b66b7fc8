/*
 * Dialog around a double-experience request. Tapping the double button posts cat_id; on success
 * the title changes, the button hides and the listener is asked for an ad, which the caller hands
 * back through showAds. On error, the exception message goes through StringUtils.isContainChinese
 * and the result is shown as a short toast.
 */
package cn.com.ixsarex.zhongye.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.http.JsonCallback;
import cn.com.ixsarex.zhongye.http.LjbResponse;
import cn.com.ixsarex.zhongye.utils.StringUtils;
import cn.com.ixsarex.zhongye.utils.ToastUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * After a sign-up: offers the double experience for the challenge and shows the ad views it is
 * handed. Once the double is granted it says so and asks its listener for a fresh ad.
 */
public class DoubleExperienceDialog extends Dialog {
    private final ViewGroup flAds;
    /**
     * Read when the button is tapped, not at construction, so setCatId can run after the dialog is
     * built; it stays null until then.
     */
    private String catId;

    public interface IListener {
        void onRequestAd();
    }

    public DoubleExperienceDialog(Activity activity, String positionId, int isHasData, IListener iListener) {
        super(activity, R.style.SubmitDialog);
        setContentView(R.layout.dialog_double_experience);
        flAds = findViewById(R.id.fl_ads);
        TextView tvTitle = findViewById(R.id.tv_title);
        View tvDouble = findViewById(R.id.tv_double);
        // Inside a lambda, this means the dialog, so the request is tagged with the dialog and can
        // be cancelled through OkGo by that tag.
        tvDouble.setOnClickListener(v -> OkGo.<LjbResponse<Object>>post(HostUrl.DOUBLE_EXPERIENCE_CHALLENGE).tag(this)
                .params("cat_id", catId)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        tvTitle.setText("已获得双倍体验");
                        tvDouble.setVisibility(View.GONE);
                        // The new ad comes back later through showAds; this dialog does not load
                        // it itself.
                        iListener.onRequestAd();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                }));
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void showAds(View adView) {
        // Clearing first keeps at most one ad view in the frame.
        flAds.removeAllViews();
        flAds.addView(adView);
    }
}

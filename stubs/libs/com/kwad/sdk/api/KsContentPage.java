/* Stand-in for the KS video content page (a video service, not rebuilt): a plain fragment. */
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class KsContentPage {
    private final Fragment fragment = new PageFragment();

    KsContentPage() {
    }

    public Fragment getFragment() {
        return fragment;
    }

    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView page = new TextView(inflater.getContext());
            page.setGravity(Gravity.CENTER);
            // In the KS SDK the content page fragment shows its video feed; this stub shows only a
            // fixed label.
            page.setText("视频内容");
            return page;
        }
    }
}

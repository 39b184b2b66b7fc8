/*
 * Shows the photos of one album in a swipeable pager and saves the visible photo to the device.
 * initView reads the "albumId" extra that actionToActivity writes, wires the back and save taps,
 * then posts that id to the photo-detail endpoint. On success, the returned photo list becomes
 * both the pager's adapter data and the source the save button reads. Saving asks for storage
 * permission first, then downloads the image with a file callback that shows a progress dialog for
 * the length of the request. BannerViewHolder renders one photo for a banner view, and the status
 * bar is tinted for photo viewing.
 */
package cn.com.ixsarex.zhongye.ui.we;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixsarex.zhongye.R;
import cn.com.ixsarex.zhongye.adapter.AlbumPreviewAdapter;
import cn.com.ixsarex.zhongye.api.HostUrl;
import cn.com.ixsarex.zhongye.app.BaseActivity;
import cn.com.ixsarex.zhongye.entity.Album;
import cn.com.ixsarex.zhongye.http.JsonCallback;
import cn.com.ixsarex.zhongye.http.LjbResponse;
import cn.com.ixsarex.zhongye.utils.StringUtils;
import cn.com.ixsarex.zhongye.utils.ToastUtils;
import cn.com.ixsarex.zhongye.widget.HackyViewPager;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.File;
import java.util.List;

public class AlbumDetailActivity extends BaseActivity {
    private ImageView imgDefaultReturn;
    private HackyViewPager mViewPager;
    private TextView tvSave;
    private String albumId;
    private AlbumPreviewAdapter mAdapter;
    /**
     * Null until loadData succeeds; the same list backs the pager adapter.
     */
    private List<Album.Photo> photos;
    private RxPermissions rxPermissions;

    @Override
    protected void initView() {
        rxPermissions = new RxPermissions(this);
        imgDefaultReturn = findViewById(R.id.img_default_return);
        mViewPager = findViewById(R.id.viewPager);
        tvSave = findViewById(R.id.tv_save);
        albumId = getIntent().getStringExtra("albumId");
        initEvent();
        loadData();
    }

    private void initEvent() {
        imgDefaultReturn.setOnClickListener(v -> {
            onBackPressed();
        });
        tvSave.setOnClickListener(v -> {
            // Nothing is saved until the album has arrived with photos.
            if (photos == null || photos.isEmpty()) {
                return;
            }
            // The pager's current position indexes this list because the adapter was built from
            // it.
            Album.Photo photo = photos.get(mViewPager.getCurrentItem());
            // A photo without a URL is skipped without notice, and permission is requested on
            // every save tap.
            if (!TextUtils.isEmpty(photo.img_url)) {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                downLoad(photo.img_url);
                            } else {
                                ToastUtils.showShort("存储权限被拒绝");
                            }
                        });
            }
        });
    }

    private void downLoad(String img_url) {
        OkGo.<File>get(img_url)
                .execute(new FileCallback() {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog("正在下载...");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        ToastUtils.showShort("下载失败");
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        ToastUtils.showShort("下载成功");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after both success and failure, so the dialog closes
                        // either way.
                        dismissProgressDialog();
                    }
                });
    }

    private void loadData() {
        OkGo.<LjbResponse<Album>>post(HostUrl.PHOTO_DETAIL)
                .tag(this)
                .params("img_id", albumId)
                .execute(new JsonCallback<LjbResponse<Album>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Album>> response) {
                        Album data = response.body().getData();
                        // When the reply has no album, the HTTP response message is shown and the
                        // pager gets no adapter.
                        if (data != null) {
                            photos = data.photo;
                            mAdapter = new AlbumPreviewAdapter(mContext, photos);
                            mViewPager.setAdapter(mAdapter);
                        } else {
                            ToastUtils.showShort(response.message());
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<Album>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });

    }

    /**
     * 查看作品集详情
     */
    public static Intent actionToActivity(Context context, String albumId) {
        // This key must match the one initView reads.
        Intent intent = new Intent(context, AlbumDetailActivity.class);
        intent.putExtra("albumId", albumId);
        return intent;
    }

    public static class BannerViewHolder implements MZViewHolder<Album.Photo> {
        private ImageView mIv;

        @Override
        public View createView(Context context) {
            // Inflating with no parent drops the root layout params of item_album_banner; mIv is
            // set here, so createView must run before onBind.
            View view = LayoutInflater.from(context).inflate(R.layout.item_album_banner, null);
            mIv = view.findViewById(R.id.iv);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Album.Photo data) {
            // Shows moren_pic when Glide cannot load the URL.
            Glide.with(context).load(data.img_url).error(R.drawable.moren_pic).into(mIv);
        }

    }


    @Override
    public void initImmersionBar() {
        // fitsSystemWindows keeps the content below the status bar, whose icons stay light on the
        // photo-preview color.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_photo_preview)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_detail;
    }
}

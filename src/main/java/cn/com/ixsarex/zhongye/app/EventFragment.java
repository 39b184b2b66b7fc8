/*
 * Subscribes in onCreate, before any view exists, and disposes in onDestroy. Events therefore also
 * arrive between onDestroyView and onDestroy, when the bound views are gone, and initEvent has to
 * allow for that.
 */
package cn.com.ixsarex.zhongye.app;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.com.ixsarex.zhongye.bus.MessageEvent;
import cn.com.ixsarex.zhongye.bus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A fragment that receives RxBus events in initEvent, on the main thread, while it exists.
 */
public abstract class EventFragment extends BaseFragment {
    private Disposable disposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ofType matches a MessageEvent of any code and any data type, so initEvent receives all
        // of them.
        disposable = RxBus.getDefault().toObservable(MessageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::initEvent);
    }

    public abstract void initEvent(MessageEvent event);

    @Override
    public void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }
}

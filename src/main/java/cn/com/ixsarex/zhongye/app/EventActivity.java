/*
 * Subscribes to MessageEvent posts on the shared RxBus only after BaseActivity's onCreate has
 * finished, so initView has already run when the first event arrives. The subscription is disposed
 * before BaseActivity's teardown.
 */
package cn.com.ixsarex.zhongye.app;

import android.os.Bundle;

import cn.com.ixsarex.zhongye.bus.MessageEvent;
import cn.com.ixsarex.zhongye.bus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * An activity that receives RxBus events in initEvent, on the main thread, while it exists.
 */
public abstract class EventActivity extends BaseActivity {
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only events posted after this point are delivered, since the bus is a PublishSubject and
        // keeps no history.
        disposable = RxBus.getDefault().toObservable(MessageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::initEvent);
    }

    public abstract void initEvent(MessageEvent event);

    @Override
    protected void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }
}

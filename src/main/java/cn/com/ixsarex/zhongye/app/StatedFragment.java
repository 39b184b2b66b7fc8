/*
 * The framework's own state is saved first, then onSaveState adds entries to the same bundle, so
 * subclass keys must not clash with the keys the framework uses.
 */
package cn.com.ixsarex.zhongye.app;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An event fragment that saves and restores its own state through onSaveState and onRestoreState
 * (the latter once its views are built, with the saved bundle or null).
 */
public abstract class StatedFragment extends EventFragment {

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        onSaveState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after the widgets have restored their own state, so values applied here overwrite
        // what they restored.
        onRestoreState(savedInstanceState);
    }

    public void onSaveState(Bundle outState) {
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }
}

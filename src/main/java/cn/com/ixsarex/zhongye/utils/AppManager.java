/*
 * Keeps a list of live activities so that code can finish every open instance of a given activity
 * class.
 */
package cn.com.ixsarex.zhongye.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, so one screen can close another.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    /**
     * Duplicates are allowed, and remove drops only the first matching entry.
     */
    private final List<Activity> activityStack = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        // Iterating over a copy keeps the loop from failing if the list changes while activities
        // finish. The class must match exactly, so subclasses are not finished.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}

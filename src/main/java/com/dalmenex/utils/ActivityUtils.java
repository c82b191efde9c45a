/*
 * Chooses where new screens start, and which screens to finish, from a list of live activities.
 * Lifecycle callbacks fill that list once track is registered from Utils.init. The list's order
 * carries the meaning, so getTopActivity scans from the end. startActivity falls back to the
 * application context when no unfinished activity remains.
 */
package com.dalmenex.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

// Starts screens from the top activity (or, with none, as a new task of the app) and finishes them
// by class. The live activities are tracked from their lifecycle, the last resumed one on top.
public class ActivityUtils {
    /**
     * Not synchronized. Entries are in creation order, adjusted by each resume.
     */
    private static final List<Activity> activities = new ArrayList<>();

    static void track(Application app) {
        // Emptied first so that tracking starts from no activities.
        activities.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) { activities.add(activity); }
            @Override
            public void onActivityResumed(Activity activity) { activities.remove(activity); activities.add(activity); }
            @Override
            public void onActivityDestroyed(Activity activity) { activities.remove(activity); }
            @Override
            public void onActivityStarted(Activity activity) { }
            @Override
            public void onActivityPaused(Activity activity) { }
            @Override
            public void onActivityStopped(Activity activity) { }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        });
    }

    public static void startActivity(Class<? extends Activity> cls) { startActivity(new Intent(Utils.getApp(), cls)); }
    public static void startActivity(Bundle extras, Class<? extends Activity> cls) { startActivity(new Intent(Utils.getApp(), cls).putExtras(extras)); }

    public static void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, or Android
            // refuses the start.
            Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            top.startActivity(intent);
        }
    }

    public static void finishActivity(Class<? extends Activity> cls) {
        // Iterates a copy, so the list may change while activities finish. Only exact class
        // matches finish, not subclasses.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) activity.finish();
        }
    }

    public static Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            // Skips activities that are already finishing. For example, with A then B resumed and
            // B finishing, A is returned.
            if (!activities.get(i).isFinishing()) return activities.get(i);
        }
        return null;
    }
}

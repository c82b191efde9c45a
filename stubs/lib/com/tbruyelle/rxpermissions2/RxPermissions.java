// Stand-in for RxPermissions, which no registry serves: asks for runtime permissions through a headless fragment.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.*;
import android.support.v4.content.ContextCompat;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;
import java.util.*;
import java.util.concurrent.Callable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) { this.activity = activity; }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override public ObservableSource<Boolean> call() {
                List<String> missing = new ArrayList<>();
                for (String p : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
                }
                if (missing.isEmpty()) return Observable.just(true);
                FragmentManager fm = activity.getSupportFragmentManager();
                Headless f = (Headless) fm.findFragmentByTag("RxPermissions");
                if (f == null) fm.beginTransaction().add(f = new Headless(), "RxPermissions").commitNow();
                f.subject = PublishSubject.create();
                f.requestPermissions(missing.toArray(new String[0]), 42);
                return f.subject;
            }
        });
    }

    public static class Headless extends Fragment {
        PublishSubject<Boolean> subject;

        @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            if (requestCode != 42 || subject == null) return;
            boolean all = results.length > 0;
            for (int r : results) all &= r == PackageManager.PERMISSION_GRANTED;
            subject.onNext(all);
            subject.onComplete();
        }
    }
}

// Stand-in for RxPermissions (no registry serves it).
package com.tbruyelle.rxpermissions2;

import android.support.v4.app.*;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;

public class RxPermissions {
	FragmentActivity a;
	public RxPermissions(FragmentActivity activity) { a = activity; }
	/**
	 * Asks at once when called; the library asks only once the result is subscribed.
	 */
	public Observable<Boolean> request(String... permissions) {
		ArrayList<String> missing = new ArrayList<>();
		for (String p : permissions) if (ActivityCompat.checkSelfPermission(a, p) != 0) missing.add(p);
		if (missing.isEmpty()) return Observable.just(true);
		Headless f = new Headless();
		a.getSupportFragmentManager().beginTransaction().add(f, null).commitNow();
		f.requestPermissions(missing.toArray(new String[0]), 42);
		return f.subject;
	}
	public static class Headless extends Fragment {
		final PublishSubject<Boolean> subject = PublishSubject.create();
		@Override public void onRequestPermissionsResult(int code, String[] asked, int[] results) {
			boolean all = results.length > 0;
			for (int r : results) all &= r == 0;
			subject.onNext(all);
			subject.onComplete();
		}
	}
}

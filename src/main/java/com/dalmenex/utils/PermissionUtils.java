/*
 * Wraps the RxPermissions storage request in a plain callback.
 */
package com.dalmenex.utils;

import android.Manifest;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PermissionUtils {
    public interface AgreedCallback {
        void onAgreed(boolean agreed);
    }

    // Asks for the storage permissions that are not granted yet and reports whether all are.
    public static void getSDPermissions(RxPermissions rxPermissions, Activity activity, final AgreedCallback callback) {
        // request emits one Boolean, which is true only when both permissions are granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        // The Boolean is unboxed into the callback's primitive argument.
                        callback.onAgreed(granted);
                    }
                });
    }
}

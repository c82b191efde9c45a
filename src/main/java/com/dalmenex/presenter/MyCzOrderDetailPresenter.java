/*
 * Backs the recharge-order detail screen: it loads the bank list, uploads proof images and submits
 * the order result. upLoadImg reports each image on its own through the UpFileView passed in, not
 * through mView. It sends the server's path on success and the local path on failure.
 * submitCzOrder takes the images as one string, so the caller must assemble the uploaded paths
 * into it before calling.
 */
package com.dalmenex.presenter;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.ConvertUtils;
import com.dalmenex.base.BaseBean;
import com.dalmenex.base.BaseObserver;
import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.UpFileView;
import com.dalmenex.base.view.MyCzOrderDetailView;
import com.dalmenex.bean.DfBankBean;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyCzOrderDetailPresenter extends BasePresenter<MyCzOrderDetailView> {
    public void dfbanklist() {
        request(api().dfbanklist(), new BaseObserver<List<DfBankBean>>() {
            @Override
            public void onSuccess(List<DfBankBean> data) {
                // The bank list goes to the view as received.
                mView.dfbankList(data);
            }
        });
    }

    // Uploads the images one after another, in order, so that their answers come back in the order the images
    // were added. A file path or a content address is read through the context.
    public void upLoadImg(List<String> paths, Context context, final UpFileView upFileView) throws IOException {
        for (final String path : paths) {
            // Paths starting with "content:" are opened through the ContentResolver; any other
            // path is treated as a file on disk. The stream is opened and read on the calling
            // thread, so an IOException here leaves upLoadImg and skips the remaining paths, while
            // earlier ones are already sent.
            InputStream in = path.startsWith("content:") ? context.getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path);
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), ConvertUtils.inputStream2Bytes(in));
            api().upload(Uri.parse(path).getLastPathSegment(), body)
                    .compose(mView.<BaseBean<String>>bindToLifecycle())
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(String serverPath) {
                            upFileView.upSuccess(serverPath);
                        }

                        @Override
                        protected void onError(String message) {
                            // The failing local path is reported, so the caller can tell which
                            // image failed; path is final so the callback can use it.
                            upFileView.upError(path);
                        }
                    });
        }
    }

    public void submitCzOrder(int orderId, String orderNo, int resultType, String imgs, int bankId, String remark) {
        // All six values go to the server as given; on success the view is only told that it
        // worked.
        request(api().submitCzOrder(orderId, orderNo, resultType, imgs, bankId, remark), new BaseObserver<String>() {
            @Override
            public void onSuccess(String msg) {
                mView.submitCzOrderSuccess();
            }
        });
    }
}

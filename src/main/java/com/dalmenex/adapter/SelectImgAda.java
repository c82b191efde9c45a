/*
 * Adapter for the image picker grid. The picked image paths come first and one sentinel item for
 * the add tile comes last. A second list records the uploaded paths in the order the uploads
 * finish. isAllUpLoad compares the two lists, and getLoadImgDataString joins the uploaded paths
 * for sending.
 */
package com.dalmenex.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmenex.R;

import java.util.ArrayList;
import java.util.List;

// Picked images followed by the "add" tile, which is always the last item. Uploads finish in the order the
// images were added, so the uploaded paths line up with the images.
public class SelectImgAda extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Sentinel compared with equals in convert; the item equal to it is drawn as the add tile.
     */
    private static final String ADD = "";
    private final List<String> loadImgs = new ArrayList<>();

    public SelectImgAda(List<String> data) {
        super(R.layout.img_item, data);
        // Appends the tile after the images passed in, which sets up the rule that it stays last.
        getData().add(ADD);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        boolean add = ADD.equals(item);
        helper.getView(R.id.addTv).setVisibility(add ? View.VISIBLE : View.GONE);
        helper.getView(R.id.delete).setVisibility(add ? View.GONE : View.VISIBLE);
        // The delete listener is added on every row, but the button is hidden on the tile.
        helper.addOnClickListener(R.id.delete);
        ImageView img = helper.getView(R.id.img);
        if (add) {
            img.setImageDrawable(null);
        } else {
            Glide.with(img.getContext()).load(item).into(img);
        }
    }

    public void addImgData(List<String> paths) {
        // Inserts before the tile: data [a, ADD] plus [b, c] gives [a, b, c, ADD].
        getData().addAll(getData().size() - 1, paths);
        notifyDataSetChanged();
    }

    public void addLoadImg(String path) {
        loadImgs.add(path);
    }

    public void removeImgByUpError(String path) {
        // indexOf finds the first equal path; a path not in the list changes nothing.
        int position = getData().indexOf(path);
        if (position >= 0) {
            removeImg(position);
        }
    }

    public void removeImg(int position) {
        getData().remove(position);
        // The same position is dropped from the uploads only if that upload has finished, which
        // relies on uploads matching image order.
        if (position < loadImgs.size()) {
            loadImgs.remove(position);
        }
        notifyDataSetChanged();
    }

    public boolean isAllUpLoad() {
        // Leaves out the tile: three images and the tile make size 4, so three uploads are needed.
        return loadImgs.size() == getData().size() - 1;
    }

    public String getLoadImgDataString() {
        return TextUtils.join(",", loadImgs);
    }
}

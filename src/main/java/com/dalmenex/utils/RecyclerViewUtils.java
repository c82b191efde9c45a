/*
 * Sets up RecyclerViews in three ways: a vertical list, an image-and-text placeholder for an empty
 * BaseQuickAdapter, and a grid with fixed spacing. Each setup sets the layout manager before the
 * adapter.
 */
package com.dalmenex.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecyclerViewUtils {
    public static void initLinearManage(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    public static void setEmptyImgView(BaseQuickAdapter adapter, RecyclerView recyclerView, int imgRes, String text) {
        TextView empty = new TextView(recyclerView.getContext());
        empty.setText(text);
        empty.setGravity(Gravity.CENTER);
        // 80 is in raw pixels, not dp. The drawable sits above the text.
        empty.setPadding(0, 80, 0, 0);
        empty.setCompoundDrawablesWithIntrinsicBounds(0, imgRes, 0, 0);
        // BaseQuickAdapter shows this view in place of rows while it has no data.
        adapter.setEmptyView(empty);
    }

    // A grid of spanCount columns with space dp around each cell, inside a scrolling parent.
    public static void initGridImgListNoEmptyNested(RecyclerView recyclerView, RecyclerView.Adapter adapter, int spanCount, int space) {
        final int px = ConvertUtils.dp2px(space);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        // Turned off so that a scrolling parent moves the grid along with the rest of the page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every cell gets px on all four sides, so neighbouring cells are 2px apart. For
                // example, space 5 at density 2 gives 10 px at the edges and 20 px between cells.
                outRect.set(px, px, px, px);
            }
        });
        recyclerView.setAdapter(adapter);
    }
}

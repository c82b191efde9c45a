/*
 * Base for placeholder screens. It shows the activity title and lists each intent extra as a "key:
 * value" line in contentTv. Strings and numbers print as they are; any other value, including
 * booleans, bundles and nulls, is turned into JSON by fastjson.
 */
package com.dalmenex.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalmenex.R;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.presenter.DefalutPresenter;

// A screen that shows its title (its label in the manifest) and the extras it was started with.
public class PlainAct extends BaseMvpAct<DefalutPresenter> {
    @Override
    protected int getLayoutId() {
        return R.layout.plain_act;
    }

    @Override
    protected DefalutPresenter createPresenter() {
        return new DefalutPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.titleTv)).setText(getTitle());
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        // Without extras the content stays empty.
        if (extras != null) {
            // Lines follow the Bundle's key set, which need not be the order the extras were put.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // Extras id=5 and tags=["a","b"] give "id: 5" and "tags: ["a","b"]", each followed
                // by a newline; a null value prints as null.
                text.append(key).append(": ").append(value instanceof String || value instanceof Number ? value : JSON.toJSONString(value)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.contentTv)).setText(text);
    }
}

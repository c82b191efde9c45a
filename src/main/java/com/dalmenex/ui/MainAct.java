/*
 * Hosts the two tabs in R.id.container. HomeFrm is made with the activity and MineFrm is made on
 * its first tap. current always points at the visible fragment; every switch hides it and shows
 * the target in one commitNow transaction, so the switch is done before onClick returns and both
 * fragments keep their state.
 */
package com.dalmenex.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dalmenex.R;
import com.dalmenex.base.BaseMvpAct;
import com.dalmenex.presenter.DefalutPresenter;
import com.dalmenex.ui.home.HomeFrm;
import com.dalmenex.ui.home.MineFrm;

// The home screen: the home and mine tabs. A tab is added when first chosen and then shown and hidden, so each
// fragment hears onHiddenChanged when it comes back.
public class MainAct extends BaseMvpAct<DefalutPresenter> implements View.OnClickListener {
    private final HomeFrm homeFrm = new HomeFrm();
    /**
     * Null until the mine tab is first tapped.
     */
    private MineFrm mineFrm;
    /**
     * The fragment now visible; every switching transaction hides it.
     */
    private Fragment current;

    @Override
    protected int getLayoutId() {
        return R.layout.main_act;
    }

    @Override
    protected DefalutPresenter createPresenter() {
        return new DefalutPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.homeTab).setOnClickListener(this);
        findViewById(R.id.mineTab).setOnClickListener(this);
        current = homeFrm;
        // commitNow attaches homeFrm before any click can try to hide it.
        getSupportFragmentManager().beginTransaction().add(R.id.container, homeFrm).commitNow();
    }

    @Override
    public void onClick(View view) {
        // Any click that is not on the mine tab, including the home tab, targets homeFrm.
        Fragment next = homeFrm;
        if (view.getId() == R.id.mineTab) {
            if (mineFrm == null) {
                mineFrm = new MineFrm();
                // It is added and the current tab hidden in one transaction; the return skips the
                // switch below because mineFrm is already visible.
                getSupportFragmentManager().beginTransaction().add(R.id.container, mineFrm).hide(current).commitNow();
                current = mineFrm;
                return;
            }
            next = mineFrm;
        }
        // Tapping the tab already shown does nothing.
        if (next != current) {
            getSupportFragmentManager().beginTransaction().hide(current).show(next).commitNow();
            current = next;
        }
    }
}

package com.branomex.ui.activity;

import android.support.v4.view.eg;

import com.branomex.base.BaseActivityView;

class GuidePageChangeListener implements eg {

    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity guideactivity) {
        super();
        activity = guideactivity;
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void a(int i, float f, int j) {
    }

    @Override
    public void b(int i) {
        for (int j = 0; j < activity.indicatorLayout.getChildCount(); j++) {
            if (j == i % 4) {
                activity.indicatorLayout.getChildAt(j).setBackgroundResource(com.branomex.twitter.R.drawable.ic_dot_pager);
            } else {
                activity.indicatorLayout.getChildAt(j).setBackgroundResource(com.branomex.twitter.R.drawable.ic_dot_pager_selected);
            }
        }

        if (i == 2) {
            ((BaseActivityView) activity.pages.get(i)).initialize();
        }
    }
}

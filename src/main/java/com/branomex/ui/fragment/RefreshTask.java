/*
 * Posted by RecommendFragment.onViewCreated with a 50 ms delay. When it runs, it calls
 * fetchRecommend.
 */
package com.branomex.ui.fragment;

class RefreshTask implements Runnable {
    final RecommendFragment fragment;

    RefreshTask(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.fetchRecommend();
    }
}

/*
 * Handles taps in the recommend cover flow and works from the flow's current selection.
 */
package com.branomex.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.branomex.bean.TuiJianBean;
import com.branomex.ui.activity.BidDetailActivity;

class CoverFlowItemClickListener implements AdapterView.OnItemClickListener {
    final RecommendFragment fragment;

    CoverFlowItemClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = fragment.coverFlow.getSelectedItemPosition();
        // 点击两侧的项时先向其方向移动一位，点击选中项时打开详情
        if (position < index) {
            fragment.coverFlow.setSelection(index - 1, true);
        } else if (position > index) {
            fragment.coverFlow.setSelection(index + 1, true);
        } else {
            // Records the selection on the fragment and opens BidDetailActivity with the tapped
            // item's bid. A null entry opens nothing.
            fragment.selectedIndex = fragment.coverFlow.getSelectedItemPosition();
            TuiJianBean.ListEntity entity = (TuiJianBean.ListEntity) fragment.adapter.getItems().get(position);
            if (entity != null) {
                fragment.openActivityWithData(BidDetailActivity.class, entity.getBid());
            }
        }

    }
}

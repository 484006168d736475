/*
 * Routes a click on a message row to the adapter's delete, open or mark handler by view id, after
 * first closing any open swipe rows.
 */
package com.branomex.adapter;

import android.view.View;

import com.branomex.R;
import com.branomex.bean.OnsiteMsgBean;

class OnsiteMsgClickListener implements View.OnClickListener {
    final OnsiteMsgAdapter adapter;

    OnsiteMsgClickListener(OnsiteMsgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.closeSelectedLayouts();
        OnsiteMsgBean.ListEntity listEntity = (OnsiteMsgBean.ListEntity) v.getTag(R.id.tv_title);
        // A view that getView has not tagged carries no entry and is ignored.
        if (listEntity == null)
            return;

        // Ids other than these three do nothing.
        switch (v.getId()) {
            case R.id.btn_delete:
                adapter.onDeleteClick(v, listEntity);
                break;
            case R.id.front_layout:
                adapter.onItemClick(v, listEntity);
                break;
            case R.id.btn_mark_read:
                adapter.onMarkReadClick(v, listEntity);
                break;
        }
    }
}

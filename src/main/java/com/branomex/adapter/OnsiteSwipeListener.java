/*
 * Keeps the adapter's set of open rows in step with swipe state. It also closes every open row
 * when another one starts to open, so opening one row shuts the others.
 */
package com.branomex.adapter;

import com.branomex.view.swiplist.SwipeLayout;
import com.branomex.view.swiplist.SwipeListener;

class OnsiteSwipeListener implements SwipeListener {
    final OnsiteMsgAdapter adapter;

    OnsiteSwipeListener(OnsiteMsgAdapter onsitemsgadapter) {
        this.adapter = onsitemsgadapter;
    }

    public void onOpen(SwipeLayout swipelayout) {
        adapter.selectedLayouts.add(swipelayout);
    }

    public void onClose(SwipeLayout swipelayout) {
        adapter.selectedLayouts.remove(swipelayout);
    }

    public void onStartClose(SwipeLayout swipelayout) {
    }

    public void onStartOpen(SwipeLayout swipelayout) {
        adapter.closeSelectedLayouts();
    }
}

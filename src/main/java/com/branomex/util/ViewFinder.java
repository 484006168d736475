/*
 * Finds child views by id and caches them in a SparseArray kept as the parent's tag, so repeated
 * calls skip findViewById. The parent's tag must be unset or already this cache, because any other
 * tag object fails the cast. A null lookup result is stored and searched again on the next call.
 */
package com.branomex.util;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
    public static <T extends View> T findViewCached(final View parent, final int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) parent.getTag();

        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            parent.setTag(viewHolder);
        }

        T childView = (T) viewHolder.get(id);

        if (childView == null) {
            childView = (T) parent.findViewById(id);
            viewHolder.put(id, childView);
        }

        return childView;
    }
}

/*
 * Forwards a tapped banner page to the listener given to setPictures, using the PictureEntity
 * stored in the view's tag.
 */
package com.branomex.manager;

import android.view.View;

import com.branomex.R;
import com.branomex.bean.TuiJianBean.PictureEntity;

class ItemClickListener implements android.view.View.OnClickListener {
    final BannerAdapter owner;

    ItemClickListener(BannerAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PictureEntity entity = (PictureEntity) view.getTag(R.id.picture);
        // Does nothing for views without the tag, or after release has cleared the listener.
        if (entity != null && owner.owner.listener != null) {
            owner.owner.listener.onPictureClick(entity);
        }
    }
}

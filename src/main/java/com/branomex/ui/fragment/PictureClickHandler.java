/*
 * Opens a tapped banner picture's article in WebBrowserActivity with the fixed title "详情". A null
 * picture or a blank article URL does nothing.
 */
package com.branomex.ui.fragment;

import android.content.Intent;

import com.branomex.bean.TuiJianBean;
import com.branomex.manager.PictureClickListener;
import com.branomex.ui.activity.WebBrowserActivity;
import com.branomex.util.StringUtils;

class PictureClickHandler implements PictureClickListener {
    final RecommendFragment fragment;

    PictureClickHandler(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureClick(TuiJianBean.PictureEntity pictureEntity) {
        if (pictureEntity != null && !StringUtils.isBlank(pictureEntity.getArticle_url())) {
            String url = pictureEntity.getArticle_url();
            Intent intent = new Intent(fragment.getActivity(), WebBrowserActivity.class);
            intent.putExtra("title", "详情");
            intent.putExtra("url", url);
            fragment.startActivity(intent);
        }

    }
}

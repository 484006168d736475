/*
 * The callback the banner calls with the picture that was tapped.
 */
package com.branomex.manager;

import com.branomex.bean.TuiJianBean.PictureEntity;

public interface PictureClickListener {
    void onPictureClick(PictureEntity data);
}

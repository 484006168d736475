/*
 * Supplies the banner ViewPager's pages. Each position maps to a picture by taking the position
 * modulo the owner's list size. Each page gets a fresh ImageView sized by the owner's item layout
 * params, which loads that picture and keeps the entity in a tag for the shared click listener.
 */
package com.branomex.manager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.branomex.R;
import com.branomex.bean.TuiJianBean.PictureEntity;
import com.branomex.util.CommonUtils;

class BannerAdapter extends PagerAdapter {
    final BannerManager owner;

    BannerAdapter(BannerManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // With more than one picture the count is Integer.MAX_VALUE, so swiping seems endless in
        // both directions; a single picture yields exactly one page.
        return owner.pictures.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        ImageView imageView = new ImageView(BannerManager.activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(owner.itemLayoutParams);
        // Example: with 3 pictures, position 7 shows picture 1.
        int newPos = position % owner.pictures.size();
        PictureEntity entity = owner.pictures.get(newPos);
        CommonUtils.loadImage(entity.getImg_url(), imageView,
                R.drawable.temp_ad_picture);
        // ItemClickListener reads this tag back to learn which picture was tapped.
        imageView.setTag(R.id.picture, entity);
        imageView.setOnClickListener(itemClickListener);
        view.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object obj) {
        view.removeView((View) obj);
    }

    /**
     * One listener instance is shared by every page this adapter creates.
     */
    private android.view.View.OnClickListener itemClickListener = new ItemClickListener(
            this);
}

/*
 * Full-screen image viewer built on MyPopupWindow. The constructor gets the pager and close button
 * from the inflated layout. show(urls, index) installs a new adapter that loads each URL into a
 * zoomable PhotoView with Glide. show only fills the pager, so the caller still has to open the
 * popup through showInWindow or a similar call. The close button calls dismiss, which restores the
 * activity window's alpha.
 */
package com.belvavan.shipper.shipper.view;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.belvavan.shipper.R;

public class PictureLookView extends  MyPopupWindow {

    PhotoViewPager viewPager;
    LookPictureAdapter adapter;
    public PictureLookView(Activity activity) {
        super(activity, R.layout.view_look_picture,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // getContentView returns the view inflated by the base constructor, the same view that
        // getView returns.
        viewPager= (PhotoViewPager) getContentView().findViewById(R.id.look_picture_vp);
        getContentView().findViewById(R.id.look_picture_tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(String[] urls, int index) {
        // A new adapter on each call replaces the pages from the previous set. A null array gives
        // zero pages.
        adapter = new LookPictureAdapter(urls);
        viewPager.setAdapter(adapter);
        // index should fall within urls; ViewPager clamps values outside the page count.
        viewPager.setCurrentItem(index);
    }

    private class LookPictureAdapter extends PagerAdapter{

        String[] urls;
        public LookPictureAdapter(String[] urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls != null ? urls.length : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Uses the activity stored by MyPopupWindow both as the view context and as the Glide
            // owner, so image loads are tied to that activity.
            PhotoView photoView = new PhotoView(activity);
            RequestOptions options = new RequestOptions().fitCenter();
            Glide.with(activity).load(urls[position]).apply(options).into(photoView);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            photoView.setLayoutParams(params);
            container.addView(photoView);
            // Returning the view itself lets isViewFromObject compare by identity and lets
            // destroyItem remove the view directly.
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

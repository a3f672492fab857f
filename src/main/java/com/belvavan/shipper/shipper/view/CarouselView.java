/*
 * Shows a swipeable image carousel from local drawable ids or URLs, with optional indicator dots
 * and timed auto-advance. The add methods fill imageRes or imageUrls, repeating the entries when
 * there are only two or three. They then call initDots, which starts play and, when dots are set
 * and there is more than one image, first builds the dots and jumps the pager deep into a nearly
 * endless position range. A single-thread scheduler runs SlideShowTask every three seconds; it
 * bumps the shared pagerNum and posts to handler, which moves the pager on the thread that owns
 * handler. Every page change comes back through onPageSelected to update pagerNum and the dots,
 * and touching the pager pauses play until the finger lifts or the gesture is cancelled.
 */
package com.belvavan.shipper.shipper.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvavan.shipper.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CarouselView extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Number of distinct images supplied, before any duplication; it sizes the dots and turns
     * adapter positions back into image indexes for dots and clicks.
     */
    private int realCount = 0;
    /**
     * Used as both the initial delay and the period, in seconds, for scheduleAtFixedRate.
     */
    private int TIME_INTERVAL = 3;
    /**
     * Guards startPlay so a second call does not schedule the task twice on the same executor.
     */
    private boolean isPlaying = false;

    private ImageView imageView;
    private LinearLayout dotsLL;
    private ViewPager viewPager;
    private View[] dots;
    private ViewPagerAdapter adapter;
    private Context context;
    /**
     * Created on demand in startPlay, then shut down and dropped in stopPlay, because a shut-down
     * executor cannot take new tasks.
     */
    private ScheduledExecutorService scheduledExecutorService;
    private SlideShowTask slideShowTask;

    /**
     * Adapter source arrays, possibly with repeats; when imageRes is non-null the adapter uses it
     * and ignores imageUrls.
     */
    private int[] imageRes;
    private String[] imageUrls;
    /**
     * The URLs exactly as passed in, without the repeats added to imageUrls.
     */
    private String[] realUrls;

    private OnViewPagerItemOnClickListener onViewPagerItemOnClickListener;

    /**
     * Adapter position the pager is on or is being moved to; written by SlideShowTask on the
     * scheduler thread and by onPageSelected.
     */
    private int pagerNum = 0;

    private int checkedDot;
    private int unCheckedDot;

    /**
     * When false, startPlay does nothing, so neither loading images nor lifting a finger restarts
     * auto-play.
     */
    private boolean carouselAble = true;

    /**
     * Set once setDots accepts two drawables; without it no dots are built and setDotsState
     * returns at once.
     */
    private boolean isSetDot = false;

    /**
     * This constructor also calls init(), so the pager, adapter and slide task are built.
     */
    public CarouselView(Context context) {
        super(context);
        init(context);
    }

    public CarouselView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Receives the tapped page view and its index among the distinct images, from 0 to realCount
     * minus 1.
     */
    public interface OnViewPagerItemOnClickListener {
        void itemOnClickListener(View view, int num);
    }

    // 动态轮播事件监听
    private class SlideShowTask implements Runnable {

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void run() {
            // Runs on the scheduler thread, so it only advances pagerNum and leaves the pager
            // change to handler. With several images the count is Integer.MAX_VALUE, so the modulo
            // wraps only at that bound; with one image pagerNum stays 0.
            synchronized (viewPager) {
                if (adapter.getCount() == 0)
                    return;
                pagerNum = (pagerNum + 1) % adapter.getCount();
                handler.obtainMessage().sendToTarget();
            }
        }

    }

    /**
     * Schedules SlideShowTask at a fixed rate; does nothing if the carousel is disabled or already
     * playing.
     */
    public void startPlay() {
        if (carouselAble) {
            if (!isPlaying) {
                if (scheduledExecutorService == null) {
                    scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
                }
                scheduledExecutorService.scheduleAtFixedRate(slideShowTask, TIME_INTERVAL, TIME_INTERVAL,
                        TimeUnit.SECONDS);
                isPlaying = true;
            }
        }
    }

    /**
     * Shutting the executor down cancels the periodic task, and clearing the field makes the next
     * startPlay build a fresh executor.
     */
    public void stopPlay() {
        if (isPlaying) {
            if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown())
                scheduledExecutorService.shutdown();
            scheduledExecutorService = null;
            isPlaying = false;
        }
    }

    private void init(Context context) {
        this.context = context;
        // Inflates into this FrameLayout itself, so the three lookups below find children of this
        // view.
        LayoutInflater.from(context).inflate(R.layout.view_carousel, this, true);
        viewPager = (ViewPager) findViewById(R.id.vp_view_carousel);
        dotsLL = (LinearLayout) findViewById(R.id.ll_carousel);
        imageView = (ImageView) findViewById(R.id.iv_carousel);

        slideShowTask = new SlideShowTask();
        // The adapter reads no images yet and reports a count of 0 until an add method fills an
        // array.
        initViewPager();
    }

    private void initViewPager() {
        viewPager.setFocusable(true);
        adapter = new ViewPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.requestDisallowInterceptTouchEvent(true);

        // Pauses auto-play while a finger is down or moving and resumes it on up or cancel;
        // returning false leaves the event to the pager, so swiping still works.
        viewPager.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        stopPlay();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        startPlay();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        stopPlay();
                        break;
                    case MotionEvent.ACTION_UP:
                        startPlay();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 设置小点 checkedDot : 选中默认图标
     * <p>
     * unCheckedDot : 非选中默认图标
     */
    public void setDots(int checkedDot, int unCheckedDot) {
        // The product is zero when either id is 0, so the call is ignored unless both drawables
        // are given.
        if (checkedDot * unCheckedDot != 0) {
            this.checkedDot = checkedDot;
            this.unCheckedDot = unCheckedDot;
            isSetDot = true;
            initDots();
        }
    }

    /**
     * Refreshes the adapter after the arrays change. With dots enabled and more than one image, it
     * rebuilds one 30 by 30 pixel dot per distinct image and moves to position realCount times
     * 10000, which leaves room to swipe backwards. Example: 3 images start at 30000, which maps to
     * entry 0 of the six-entry array and to dot 0.
     */
    private void initDots() {
        adapter.notifyDataSetChanged();
        if (isSetDot && realCount > 1) {
            dotsLL.removeAllViews();
            dots = new View[realCount];
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30,30);
            params.leftMargin = 4;
            params.rightMargin = 4;
            for (int i = 0; i < realCount; i++) {
                dots[i] = new View(context);
                dotsLL.addView(dots[i],params);
            }
            setDotsState();
            viewPager.setCurrentItem(realCount * 10000);
            startPlay();
        } else {
            startPlay();
        }

    }

    /**
     * Resets every dot to the unchecked drawable, then marks the dot at pagerNum modulo realCount.
     */
    private void setDotsState() {
        if (!isSetDot)
            return;
        for (int i = 0; i < dots.length; i++) {
            dots[i].setBackgroundResource(unCheckedDot);
        }
        dots[pagerNum % realCount].setBackgroundResource(checkedDot);
    }

    /**
     * 添加本地图片
     */
    public void addImgs(int... imgReses) {
        if (imgReses == null || imgReses.length == 0) {
            setNoImage();
        } else {
            realCount = imgReses.length;
            if (realCount > 1) {
                int count = realCount;
                if (realCount < 4 && realCount != 1) {
                    count = count * 2;
                }
                imageRes = new int[count];

                for (int i = 0; i < count; i++) {
                    imageRes[i] = imgReses[i % realCount];
                }
            } else {
                imageRes = imgReses;
            }
            initDots();
        }
    }

    /**添加本地图片
     * @param imgRes 图片资源
     */
    public void addImg(int imgRes){
        // Shows a single drawable in the fixed imageView and hides the pager and dots, bypassing
        // the adapter.
        imageView.setImageDrawable(getResources().getDrawable(imgRes));
        viewPager.setVisibility(View.GONE);
        dotsLL.setVisibility(View.GONE);
    }

    /**
     * 添加网络图片
     */
    public void addImgUrls(String... urls) {
        if (urls == null || urls.length == 0) {
            setNoImage();
        } else {
            realUrls = urls;
            realCount = urls.length;
            if (realCount > 1) {
                int count = realCount;
                if (realCount < 4 && realCount != 1) {
                    count = count * 2;
                }
                imageUrls = new String[count];
                for (int i = 0; i < count; i++) {
                    imageUrls[i] = urls[i % realCount];
                }
            } else {
                imageUrls = urls;
            }
            initDots();
        }
    }

    public String[] getRealUrls() {
        return realUrls;
    }

    private void setNoImage() {
        // Swaps the pager for the fixed imageView; the dots row keeps whatever visibility it had.
        viewPager.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }

    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (imageRes != null)
                return imageRes.length <= 1 ? imageRes.length : Integer.MAX_VALUE;
            else if (imageUrls != null)
                return imageUrls.length <= 1 ? imageUrls.length : Integer.MAX_VALUE;
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Folds an adapter position into the source array by the array length, which after
         * duplication may be twice realCount; position 30004 with 3 images and 6 entries gives
         * entry 4.
         */
        public int toRealPosition(int position) {
            if (imageRes != null) {
                if (imageRes.length > 1)
                    position = position % imageRes.length;
            } else if (imageUrls != null) {
                if (imageUrls.length > 1)
                    position = position % imageUrls.length;
            }
            return position;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Builds a fresh full-width ImageView for each page; local ids load at once, while
            // URLs load through Glide with the application context, so the request is not tied to
            // an activity lifecycle.
            ImageView imageView = new ImageView(getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);
            imageView.setBackgroundColor(getResources().getColor(R.color.white));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (imageRes != null) {
                imageView.setImageDrawable(getResources().getDrawable(imageRes[toRealPosition(position)]));
            }else if (imageUrls != null) {
                RequestOptions options = new RequestOptions()
                        .fitCenter();
                Glide.with(context.getApplicationContext())
                        .load(imageUrls[toRealPosition(position)])
                        .apply(options)
                        .into(imageView);
            }

            imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onViewPagerItemOnClickListener != null)
                        onViewPagerItemOnClickListener.itemOnClickListener(v, position % realCount);
                }
            });
            container.addView(imageView);
            return imageView;
        }
    }

    /**
     * Stops play and drops the pager and adapter; handler checks viewPager for null, so a message
     * already posted then does nothing.
     */
    public void destory() {
        stopPlay();
        viewPager = null;
        adapter = null;
    }

    public void setOnViewPagerItemOnClickListener(
            OnViewPagerItemOnClickListener onViewPagerItemOnClickListener) {
        this.onViewPagerItemOnClickListener = onViewPagerItemOnClickListener;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, final int arg2) {

    }

    @Override
    public void onPageSelected(final int arg0) {
        pagerNum = arg0;
        int realPosition = arg0 % realCount;
        setDotsState();
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Recycles the bitmap behind an ImageView's BitmapDrawable unless it is already recycled;
     * other drawable types are left alone, and a recycled bitmap must not be drawn again.
     */
    public static void releaseImageViewResouce(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bmpDrawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * Stores the flag before calling startPlay, which checks it; false also stops any play in
     * progress.
     */
    public void setCarouselAble(boolean carouselAble) {
        this.carouselAble = carouselAble;
        if (carouselAble)
            startPlay();
        else
            stopPlay();
    }

    public void setDotsLocation(int gravity) {
        dotsLL.setGravity(gravity);
    }

    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that constructs
     * the view and runs setCurrentItem there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (viewPager != null)
                viewPager.setCurrentItem(pagerNum);
        }
    };
}

/*
 * Shows one car's details, loaded by the "carId" extra of the launching intent, and routes the
 * user to the parameter, order and phone-service actions. The presenter fetches the data and
 * writes it into the bound views through the getters of CarDetailsActivityAble. A tap on the order
 * button goes to the presenter first, which either shows a message or calls back into startOrder.
 * When the order screen returns RESULT_OK, the details are fetched again, so the page shows the
 * car's new state. Tapping a carousel image opens a picture viewer at that image.
 */
package com.belvavan.shipper.shipper.home.service.car.details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.home.service.car.order.CarOrderActivity;
import com.belvavan.shipper.shipper.home.service.car.parameter.ParameterActivity;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.view.CarouselView;
import com.belvavan.shipper.shipper.view.NoEmptyTextView;
import com.belvavan.shipper.shipper.view.PictureLookView;

/**
 * Implements the view contract the presenter reads from and writes to; every getter returns a
 * field filled by CarDetailsActivity_ViewBinding.
 */
public class CarDetailsActivity extends MainActivity<CarDetailsPresenter> implements CarDetailsActivityAble {

    @BindView(R.id.car_details_cv_img)
    CarouselView imgCV;
    @BindView(R.id.car_details_tv_name)
    TextView nameTV;
    @BindView(R.id.car_details_tv_oil)
    NoEmptyTextView oilTV;
    @BindView(R.id.car_details_tv_out)
    NoEmptyTextView outTV;
    @BindView(R.id.car_details_tv_drive)
    NoEmptyTextView driveTV;
    @BindView(R.id.car_details_tv_price)
    TextView priceTV;
    @BindView(R.id.car_details_tv_market)
    TextView marketTV;
    @BindView(R.id.car_details_rl_param)
    RelativeLayout carDetailsRlParam;
    @BindView(R.id.car_details_btn_service)
    Button carDetailsBtnService;
    @BindView(R.id.car_details_btn_ordcr)
    Button orderBTN;
    @BindView(R.id.car_details_tv_down)
    TextView downTV;
    @BindView(R.id.car_details_iv_2)
    ImageView iv;
    @BindView(R.id.car_details_tv_tag1)
    TextView tag1TV;
    @BindView(R.id.car_details_tv_tag2)
    TextView tag2TV;


    /**
     * Request code used when opening the order screen with startActivityForResult.
     */
    private final int ORDER_CAR=1501;
    /**
     * Created on the first image tap and reused for every later tap, so the viewer is built at
     * most once per activity.
     */
    PictureLookView pictureLookView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id the binding class looks up, because each lookup is
        // required and throws if a view is missing or of the wrong type.
        setContentView(R.layout.car_details_ac);

    }

    @Override
    protected void init() {
        titleView=(TitleView) findViewById(R.id.car_details_title);
        titleView.setTitle("详   情");
        imgCV.setCarouselAble(false);
        imgCV.setDots(R.mipmap.cheliangxinxi_sanjiao_red, R.mipmap.cheliangxinxi_sanjiao_gray);
        imgCV.setOnViewPagerItemOnClickListener(new CarouselView.OnViewPagerItemOnClickListener() {
            @Override
            public void itemOnClickListener(View v, int position) {
                if(pictureLookView==null)
                    pictureLookView=new PictureLookView(CarDetailsActivity.this);
                // Gives the viewer the carousel's full URL list and the tapped index, so it opens
                // on the picture the user touched and can page through the rest.
                pictureLookView.show(imgCV.getRealUrls(),position);
                pictureLookView.showInWindow(v,Gravity.CENTER,0,0);
            }
        });
        // setFlags replaces all paint flags, so anti-aliasing is set again together with the
        // strike-through that crosses out the market price.
        marketTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        iv.setImageDrawable(getResources().getDrawable(R.mipmap.xiangqing_chezhuzhengjian));
    }

    @Override
    protected CarDetailsPresenter createPresenter() {
        return new CarDetailsPresenter();
    }

    @Override
    protected void doPresenter() {
        // The car id comes only from the launching intent; if the extra is absent, null is passed
        // on to the request.
        presenter.getCarDetails(this,getIntent().getStringExtra("carId"));
    }

    @Override
    protected void onDestroy() {
        imgCV.destory();
        super.onDestroy();
    }

    /**
     * These getters give the presenter direct access to the widgets; they return null once the
     * binding has been cleared.
     */
    @Override
    public TextView getNameTV() {
        return nameTV;
    }

    @Override
    public NoEmptyTextView getOilTV() {
        return oilTV;
    }

    @Override
    public NoEmptyTextView getOutTV() {
        return outTV;
    }

    @Override
    public NoEmptyTextView getDriveTV() {
        return driveTV;
    }

    @Override
    public TextView getPriceTV() {
        return priceTV;
    }

    @Override
    public TextView getMarketTV() {
        return marketTV;
    }

    @Override
    public TextView getDownTV() {
        return downTV;
    }

    @Override
    public TextView getTag1TV() {
        return tag1TV;
    }

    @Override
    public TextView getTag2TV() {
        return tag2TV;
    }

    /**
     * Called by the presenter only when the loaded state is not "0"; the same carId is forwarded
     * and a result is awaited so onActivityResult can refresh the page.
     */
    @Override
    public void startOrder() {
        Intent orderIntent=new Intent(CarDetailsActivity.this,CarOrderActivity.class);
        orderIntent.putExtra("carId",getIntent().getStringExtra("carId"));
        startActivityForResult(orderIntent,ORDER_CAR);
    }

    @Override
    public CarouselView getImgCV() {
        return imgCV;
    }

    /**
     * One handler serves all three views; the binding class wraps each one in a debouncing
     * listener, so rapid repeat taps are dropped before they reach this method.
     */
    @OnClick({R.id.car_details_rl_param, R.id.car_details_btn_service,R.id.car_details_btn_ordcr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_details_btn_service:
                // Dials the fixed customer-service number through the phone helper.
                PhoneUtils.call(this,"4000000000");
                break;
            case R.id.car_details_btn_ordcr:
                // Ordering is decided by the presenter from the state of the last successful load,
                // not here.
                presenter.startOrder();
                break;
            case R.id.car_details_rl_param:
                Intent intent=new Intent(CarDetailsActivity.this,ParameterActivity.class);
                intent.putExtra("carId",getIntent().getStringExtra("carId"));
                startActivity(intent);
                break;
        }
    }

    @Override
    public Button getOrderBTN() {
        return orderBTN;
    }

    /**
     * Recycles the bitmap only when the view holds a BitmapDrawable whose bitmap is still live;
     * the drawable stays attached, so the caller must replace it before the view draws again,
     * because drawing a recycled bitmap throws.
     */
    public static void releaseImageViewResouce(ImageView imageView) {
        if (imageView == null) return;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bmpDrawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK return reloads the details; other
        // results leave the page unchanged.
        if(resultCode==RESULT_OK)
            presenter.getCarDetails(this,getIntent().getStringExtra("carId"));

    }
}

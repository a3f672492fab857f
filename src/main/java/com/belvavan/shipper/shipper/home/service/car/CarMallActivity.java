/*
 * Car mall home screen. The presenter fills two grids and a carousel: a car grid, a grid of type
 * tags, and images. Taps on a grid item open either a filtered car list or a car's detail page.
 * The buy, "other" and "all" entries open the unfiltered car list, and the service entry dials a
 * phone number. The carousel is stopped and released when the activity is destroyed.
 */
package com.belvavan.shipper.shipper.home.service.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.adapter.CarMallAdapter;
import com.belvavan.shipper.shipper.adapter.CarMallTagsAdapter;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.CarMallDataEntity;
import com.belvavan.shipper.shipper.entity.CarMallImageEntity;
import com.belvavan.shipper.shipper.home.service.car.details.CarDetailsActivity;
import com.belvavan.shipper.shipper.home.service.car.feedback.FeedbackActivity;
import com.belvavan.shipper.shipper.home.service.car.list.CarListActivity;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.view.CarouselView;
import com.belvavan.shipper.shipper.view.ScrollGridView;

public class CarMallActivity extends MainActivity<CarMallPresenter> implements CarMallActivityAble, AdapterView.OnItemClickListener {

    @BindView(R.id.car_mall_tv_all)
    TextView allTV;
    @BindView(R.id.car_mall_tv_orther)
    TextView ortherTV;
    @BindView(R.id.car_mall_cv_img)
    CarouselView carouselView;
    @BindView(R.id.car_mall_sgv_cars)
    ScrollGridView carsSGV;
    @BindView(R.id.car_mall_sgv_filter)
    ScrollGridView filterSGV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here, and the view fields and init below use it.
        setContentView(R.layout.car_mall_ac);
    }

    /**
     * Both grids share this activity as their item listener, and onItemClick tells them apart by
     * the parent view.
     */
    @Override
    protected void init() {
        titleView = (TitleView) findViewById(R.id.car_mall_title);
        titleView.setTitle("汽车商城");
        carsSGV.setOnItemClickListener(this);
        filterSGV.setOnItemClickListener(this);
    }

    @Override
    protected CarMallPresenter createPresenter() {
        return new CarMallPresenter();
    }

    @Override
    protected void doPresenter() {
        // Two separate requests are made: one for the car grid data and one for the carousel
        // images and type tags. Each fills its own views when its callback arrives.
        presenter.getCarShopHomePage(this);
        presenter.getImages(this);
    }


    @OnClick({R.id.car_mall_fl_buy, R.id.car_mall_fl_service, R.id.car_mall_fl_feedback, R.id.car_mall_tv_orther, R.id.car_mall_tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_mall_fl_buy:
                Intent buyIntent = new Intent(this, CarListActivity.class);
                startActivity(buyIntent);
                break;
            case R.id.car_mall_fl_service:
                // Dials a fixed service number through PhoneUtils rather than opening a screen.
                PhoneUtils.call(this,"4000000000");
                break;
            case R.id.car_mall_fl_feedback:
                startActivity(new Intent(instance, FeedbackActivity.class));
                break;
            // The "other" and "all" entries open the same car list as the buy entry, with no type
            // extras. Only a tap on a filter grid item passes a type.
            case R.id.car_mall_tv_orther:
                Intent ortherIntent = new Intent(this, CarListActivity.class);
                startActivity(ortherIntent);
                break;
            case R.id.car_mall_tv_all:
                Intent allIntent = new Intent(this, CarListActivity.class);
                startActivity(allIntent);
                break;
        }
    }

    /**
     * Called by the presenter once the car data has arrived.
     */
    @Override
    public void setCarsAdapter(CarMallAdapter adapter) {
        carsSGV.setAdapter(adapter);
    }

    @Override
    public void setTagsAdapter(CarMallTagsAdapter adapter) {
        filterSGV.setAdapter(adapter);
    }

    /**
     * Exposed so the presenter can add image URLs to the carousel directly.
     */
    @Override
    public CarouselView getCarouselView() {
        return carouselView;
    }

    @Override
    public ScrollGridView getTagsSGV() {
        return filterSGV;
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped and the carousel released before the base teardown.
        carouselView.stopPlay();
        carouselView.destory();
        super.onDestroy();
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The items are cast to the entity types that the adapters were built from. The tag grid
        // holds type entries, and the car grid holds car detail entries.
        if (parent == filterSGV) {
            CarMallImageEntity.ResultBean.TypelistBean bean = (CarMallImageEntity.ResultBean.TypelistBean) filterSGV.getAdapter().getItem(position);
            Intent intent = new Intent(this, CarListActivity.class);
            // CarListActivity receives the tapped type's id and name, so the list it opens is
            // filtered by that type.
            intent.putExtra("typeId", bean.getId());
            intent.putExtra("typeName", bean.getName());
            startActivity(intent);
        } else if (parent == carsSGV) {
            CarMallDataEntity.ResultBean.CarDetailBean bean = (CarMallDataEntity.ResultBean.CarDetailBean) carsSGV.getAdapter().getItem(position);
            Intent intent = new Intent(this, CarDetailsActivity.class);
            // Only the car id is passed, and the details screen uses it to identify the car.
            intent.putExtra("carId", bean.getCarid());
            startActivity(intent);
        }
    }
}

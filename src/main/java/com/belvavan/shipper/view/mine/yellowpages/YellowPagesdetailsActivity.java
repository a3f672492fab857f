/*
 * Shows the full record of one yellow-pages entry passed in the launching intent under
 * "yellowpagesList". onCreate injects the annotated views. Then init copies the record's fields
 * into them, sorts its images into an avatar and a carousel URL array, and calls the presenter's
 * getTags. Carousel then attaches the pager adapter that reads that array. When setTags is called,
 * the tag list is filtered against the record's feature string to fill the tag grid, and taps on
 * the two phone lines and the service item go to PhoneUtils.
 */
package com.belvavan.shipper.view.mine.yellowpages;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.belvavan.shipper.MainActivity;
import com.belvavan.shipper.R;
import com.belvavan.shipper.adapter.YellowDetailsTagsAdapter;
import com.belvavan.shipper.constants.ApiUrl;
import com.belvavan.shipper.entity.YellowPages;
import com.belvavan.shipper.entity.YellowTagsEntity;
import com.belvavan.shipper.presenter.mine.yellowpages.YellowPagesdetailsActivityPresenter;
import com.belvavan.shipper.utils.PhoneUtils;
import com.belvavan.shipper.view.controls.ActionBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_yellow_pagesdetails)
public class YellowPagesdetailsActivity extends MainActivity implements
        YellowPagesdetailsActivityAble {

    @ViewInject(R.id.title_yellow_pagesdetails)
    private ActionBar title_yellow_pagesdetails;

    @ViewInject(R.id.rpv)
    private RollPagerView rpv;

    @ViewInject(R.id.yellow_pagesdetails_name)
    private TextView yellow_pagesdetails_name;

    @ViewInject(R.id.yellow_pagesdetails_touxiang)
    private ImageView yellow_pagesdetails_touxiang;

    @ViewInject(R.id.yellow_pagesdetails_phone_one)
    private TextView yellow_pagesdetails_phone_one;

    @ViewInject(R.id.yellow_pagesdetails_phone_two)
    private TextView yellow_pagesdetails_phone_two;

    @ViewInject(R.id.yellow_pagesdetails_start_address)
    private TextView yellow_pagesdetails_start_address;

    @ViewInject(R.id.yellow_pagesdetails_zhengche)
    private TextView yellow_pagesdetails_zhengche;

    @ViewInject(R.id.yellow_pagesdetails_zhuanxian)
    private TextView yellow_pagesdetails_zhuanxian;

    @ViewInject(R.id.yellow_pagesdetails_lingdan)
    private TextView yellow_pagesdetails_lingdan;

    @ViewInject(R.id.yellow_pagesdetails_time)
    private TextView yellow_pagesdetails_time;

    @ViewInject(R.id.yellow_pagesdetails_importantDestination)
    private TextView yellow_pagesdetails_importantDestination;

    @ViewInject(R.id.yellow_pagesdetails_unimportantDestination)
    private TextView yellow_pagesdetails_unimportantDestination;


    @ViewInject(R.id.yellow_pagesdetails_feature)
    private TextView yellow_pagesdetails_feature;


    @ViewInject(R.id.yellow_pagesdetails_huokuan)
    private TextView yellow_pagesdetails_huokuan;

    @ViewInject(R.id.yellow_pagesdetails_fache)
    private TextView yellow_pagesdetails_fache;

    @ViewInject(R.id.yellow_pagesdetails_fapiao)
    private TextView yellow_pagesdetails_fapiao;

    @ViewInject(R.id.yellow_pagesdetails_contacts)
    private TextView yellow_pagesdetails_contacts;

    @ViewInject(R.id.yellow_pagesdetails_kefu)
    private TextView yellow_pagesdetails_kefu;



    private Context context;

    @ViewInject(R.id.yellow_pagesdetails_sgv_tags)
    private GridView tagsGV;
    private YellowPagesdetailsActivityPresenter yellowPagesdetailsActivityPresenter;
    private List<YellowTagsEntity.ResultBean> tags;

    /**
     * Server image URLs for the carousel slides. init sizes the array to the count of type "1"
     * images, and TestNormalAdapter reads it.
     */
    private String[] carouselUrls ;

    /**
     * Next free slot in carouselUrls while init fills it. After the fill loop it equals lunbo,
     * because both loops test for the same type "1".
     */
    private int carouselIndex = 0;
    /**
     * Count of type "1" images, taken in a first pass so the array can be sized before it is
     * filled.
     */
    private int lunbo = 0;
    /**
     * Tag ids of the record. setTags keeps a tag only when its id occurs as a substring here, and
     * an empty value means no tags are shown.
     */
    private String feature = "";

    /**
     * Record read from the intent; every field shown on screen comes from it.
     */
    private YellowPages.ResultBean.DataBean yellowpageslist; // 返回数据


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be injected before init touches any annotated field, or those fields are
        // still null.
        x.view().inject(this);
        context = this;
        init();
        // Runs after init because the adapter's getCount reads carouselUrls, which init allocates.
        Carousel();

    }

    private void init() {
        yellowPagesdetailsActivityPresenter = new YellowPagesdetailsActivityPresenter(this);
        yellowPagesdetailsActivityPresenter.getTags(this);
        // 标题
        title_yellow_pagesdetails.setTxt_title("咨询详情");
        title_yellow_pagesdetails.setImg_back(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              YellowPagesdetailsActivity.this.finish();
            }
        });

        tags = new ArrayList<>();

        // The extra is read twice: once to test its string form, then again to cast it to the
        // record type.
        if (!TextUtils.isEmpty(getIntent().getSerializableExtra("yellowpagesList").toString())) {
            yellowpageslist = (YellowPages.ResultBean.DataBean) getIntent().getSerializableExtra("yellowpagesList");
        }
        //// 电子黄页列表数据

        yellow_pagesdetails_name.setText(yellowpageslist.getFirm()); // 名字

        // Business phones are comma-separated and only the first two are shown. For example,
        // "111,222,333" gives 111 and 222, while "111" alone leaves the second line empty.
        String[] all = yellowpageslist.getBusinessPhone().split(",");
        yellow_pagesdetails_phone_one.setText(all[0]); // 电话一
        yellow_pagesdetails_phone_two.setText(all.length > 1 ? all[1] : ""); // 电话二

        yellow_pagesdetails_start_address.setText(yellowpageslist.getOrigin().getCity()); // 发站城市


        // 货源类型 判断
        String type = yellowpageslist.getGoodsType();
        // 货源性质名的类型id
        // 专线 -- 2fb6df11df354378acce500e9be5174c
        // 整车 -- 69741cbfab7a46538499bb66db8b07c3
        // 零担 -- c3a37c7315434970bc6ac4418f4899ac

        if (type.indexOf("2fb6df11df354378acce500e9be5174c") != -1) {

            // 显示有货源 专线
            yellow_pagesdetails_zhuanxian.setVisibility(View.VISIBLE);
        } else {
            yellow_pagesdetails_zhuanxian.setVisibility(View.GONE);

        }

        // Each of the three flags is a plain substring test on the goods-type string. A record
        // listing several ids shows several labels at once.
        if (type.indexOf("69741cbfab7a46538499bb66db8b07c3") != -1) {
            // 显示有货源 整车
            yellow_pagesdetails_zhengche.setVisibility(View.VISIBLE);
        } else {
            yellow_pagesdetails_zhengche.setVisibility(View.GONE);
        }

        if (type.indexOf("c3a37c7315434970bc6ac4418f4899ac") != -1) {
            // 显示有货源 零担
            yellow_pagesdetails_lingdan.setVisibility(View.VISIBLE);
        } else {
            yellow_pagesdetails_lingdan.setVisibility(View.GONE);
        }

        feature = yellowpageslist.getFeature(); // tag
        yellow_pagesdetails_time.setText(yellowpageslist.getPublishTime()); // 发布时间


        // Two passes over the images: the first counts carousel entries, and the second binds the
        // avatar and fills the array in list order.
        if (!TextUtils.isEmpty(yellowpageslist.getImages().toString())) {

            // 统计轮播图数量（imgType 为 "1"）
            for (int i = 0; i < yellowpageslist.getImages().size(); i++) {

                if (yellowpageslist.getImages().get(i).getImgType().equals("1")) {

                    lunbo ++;
                }
            }
            carouselUrls = new String[lunbo];

            // imgType 为 "0" 的是头像，"1" 放入轮播图
            for (int i = 0; i < yellowpageslist.getImages().size(); i++) {

                // Type "0" is the avatar. Type "1" goes into the carousel.
                if (yellowpageslist.getImages().get(i).getImgType().equals("0")) {

                    // Each type "0" image rebinds this same view; the avatar is made visible only
                    // when such an image exists.
                    yellow_pagesdetails_touxiang.setVisibility(View.VISIBLE);
                    // Rounded corners of radius 20. The current millisecond time is appended as a
                    // query, so each bind requests a distinct URL.
                    ImageOptions options = new ImageOptions.Builder().setRadius(20).build();
                    x.image().bind(yellow_pagesdetails_touxiang, ApiUrl.BASE_API_URL+"/"+yellowpageslist.getImages().get(i).getAddressImg()+"?"+new Date().getTime(),options);

                }else if (yellowpageslist.getImages().get(i).getImgType().equals("1")) {

                    // Stored without the time suffix; TestNormalAdapter adds it when a slide is
                    // built.
                    carouselUrls[carouselIndex] = ApiUrl.BASE_API_URL+"/"+yellowpageslist.getImages().get(i).getAddressImg();
                    carouselIndex++;

                }
            }
        }

        // 重点发往
        String importantDestination = "";
        // Cities are joined with "、", with no separator before the first. Cities A, B, C give
        // "A、B、C", and an empty list gives an empty label.
        for (int i = 0; i < yellowpageslist.getImportantDestination().size(); i++) {

            if (i == 0) {

                importantDestination += yellowpageslist.getImportantDestination().get(i).getCity();
            } else {

                importantDestination += "、" + yellowpageslist.getImportantDestination().get(i).getCity();

            }
        }
        yellow_pagesdetails_importantDestination.setText(importantDestination);


        // 不重点发往
        String unimportantDestination = "";
        // Same join as above for the secondary destinations.
        for (int i = 0; i < yellowpageslist.getUnimportantDestination().size(); i++) {

            if (i == 0) {

                unimportantDestination += yellowpageslist.getUnimportantDestination().get(i).getCity();
            } else {

                unimportantDestination += "、" + yellowpageslist.getUnimportantDestination().get(i).getCity();

            }
        }
        yellow_pagesdetails_unimportantDestination.setText(unimportantDestination);

        yellow_pagesdetails_feature.setText(yellowpageslist.getBusiness()); // 特色服务

        // 联系地址
        String contacts = "";
        // Each contact adds two lines, address then phones, each ending in a newline, so the text
        // ends with a trailing newline.
        for (int i = 0; i < yellowpageslist.getContacts().size(); i++) {

            contacts += yellowpageslist.getContacts().get(i).getAddress() + "\n" +
                    yellowpageslist.getContacts().get(i).getPhones() + "\n";
        }
        yellow_pagesdetails_contacts.setText(contacts);

    }


    /**
     * Binds clicks on the three listed view ids to this method.
     */
    @Event({
            R.id.yellow_pagesdetails_phone_one,
            R.id.yellow_pagesdetails_phone_two,
            R.id.yellow_pagesdetails_kefu,
    })
    private void onClick(View view) {
        switch (view.getId()) {

            // 电话（可拨打电话）
            case R.id.yellow_pagesdetails_phone_one:
                // 拨打电话
                 if (yellow_pagesdetails_phone_one.getText().toString().trim().length() > 0) {

                     // Only non-blank numbers after trimming are handed on, so tapping an empty
                     // second phone line does nothing.
                     PhoneUtils.getPhonePost(this,yellow_pagesdetails_phone_one.getText().toString().trim());

                }
                break;
            case R.id.yellow_pagesdetails_phone_two:
                // 拨打电话
                if (yellow_pagesdetails_phone_two.getText().toString().trim().length() > 0) {

                    PhoneUtils.getPhonePost(this,yellow_pagesdetails_phone_two.getText().toString().trim());

                }
                break;

            // The service entry has no blank check and always passes the fixed number.
            case R.id.yellow_pagesdetails_kefu:
                // 拨打客服电话
                PhoneUtils.getPhonePost(this,"4000000000");
                break;
        }
    }


    @Override
    public void setTags(YellowDetailsTagsAdapter yellowAdapter, List<YellowTagsEntity.ResultBean> tags) {

        // With no feature ids, the grid is left without an adapter.
        if (!TextUtils.isEmpty(feature)) {
            // tag标题，最多取三个
            int y = 0;
            for (int i = 0; i < tags.size(); i++) {

                // The y < 3 test keeps at most the first three matches in list order. For example,
                // matches at positions 1, 4, 5 and 7 keep 1, 4 and 5; later matches are still
                // scanned but skipped.
                if (feature.indexOf(tags.get(i).getTagid()) != -1 && y < 3) {

                    // Adds to the field this.tags, not the parameter of the same name. Inserting
                    // at index y appends, since y matches the list size when the list starts
                    // empty.
                    this.tags.add(y, tags.get(i));
                    y++;
                }
            }
            // A new adapter over the filtered list replaces the one passed in.
            yellowAdapter = new YellowDetailsTagsAdapter(context, this.tags);
            tagsGV.setAdapter(yellowAdapter);
        }

    }

    // 轮播图
    public void Carousel() {

        //设置播放时间间隔
        rpv.setPlayDelay(3000);
        //设置动画时长
        rpv.setAnimationDurtion(500);
        //设置适配器（必须）
        rpv.setAdapter(new TestNormalAdapter());
        //设置指示器
        rpv.setHintView(new ColorPointHintView(this, Color.GRAY, Color.WHITE));

    }

    /**
     * Builds one ImageView per carousel URL, and the page count is the array length.
     */
    private class TestNormalAdapter extends StaticPagerAdapter {


        //创建ImageView
        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            ImageOptions options = new ImageOptions.Builder().setRadius(20).build();
            // Same time suffix as the avatar, so the URL differs on each page build.
            x.image().bind(view, carouselUrls[position]+"?"+new Date().getTime(), options);
            // Center-crop fills the page and trims whatever overflows.
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        //图片总数
        @Override
        public int getCount() {
            return carouselUrls.length;
        }

    }

}

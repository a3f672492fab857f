/*
 * Shows one yellow-pages entry passed in the intent as a serializable extra. The screen covers the
 * images, split between an avatar carousel and a main carousel, plus the firm name, up to two
 * phones, origin, goods-type labels, destinations, business text and contacts. init fills every
 * view from that entry and keeps its feature value, which doPresenter sends to the presenter's tag
 * request. The view getters let the presenter reach the carousels and the tag grid, and the click
 * handler dials the chosen phone number.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavan.shipper.R;
import com.belvavan.shipper.base.view.TitleView;
import com.belvavan.shipper.shipper.base.MainActivity;
import com.belvavan.shipper.shipper.entity.YellowPagesListEntity;
import com.belvavan.shipper.shipper.entity.YellowTagsEntity;
import com.belvavan.shipper.shipper.home.service.yellowpages.edit.ScrollGridView;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.view.CarouselView;

import java.util.ArrayList;
import java.util.List;

public class YellowPagesdetailsActivity extends MainActivity<YellowPagesdetailsActivityPresenter> implements YellowPagesdetailsActivityAble {

    @BindView(R.id.yellow_pagesdetails_zhuanxian)
    TextView yellowPagesdetailsZhuanxian;
    @BindView(R.id.yellow_pagesdetails_zhengche)
    TextView yellowPagesdetailsZhengche;
    @BindView(R.id.yellow_pagesdetails_lingdan)
    TextView yellowPagesdetailsLingdan;
    @BindView(R.id.yellow_pagesdetauks_cv_img)
    CarouselView yellowPagesdetauksCvImg;
    @BindView(R.id.yellow_pagesdetails_kefu)
    TextView yellowPagesdetailsKefu;
    //标题
    @BindView(R.id.yellow_pagesdetauks_title)
    TitleView yellowPagesdetauksTitle;
    @BindView(R.id.scrollview_publish_resources)
    ScrollView scrollviewPublishResources;
    @BindView(R.id.yellow_pagesdetails_touxiang)
    CarouselView yellowPagesdetailsTouxiang;
    @BindView(R.id.yellow_pagesdetails_name)
    TextView yellowPagesdetailsName;
    @BindView(R.id.yellow_pagesdetails_phone_one)
    TextView yellowPagesdetailsPhoneOne;
    @BindView(R.id.yellow_pagesdetails_phone_two)
    TextView yellowPagesdetailsPhoneTwo;
    @BindView(R.id.yellow_pagesdetails_start_address)
    TextView yellowPagesdetailsStartAddress;
    @BindView(R.id.yellow_pagesdetails_time)
    TextView yellowPagesdetailsTime;
    @BindView(R.id.yellow_pagesdetails_importantDestination)
    TextView yellowPagesdetailsImportantDestination;
    @BindView(R.id.yellow_pagesdetails_unimportantDestination)
    TextView yellowPagesdetailsUnimportantDestination;
    @BindView(R.id.yellow_pagesdetails_feature)
    TextView yellowPagesdetailsFeature;
    @BindView(R.id.yellow_pagesdetails_contacts)
    TextView yellowPagesdetailsContacts;
    @BindView(R.id.yellow_pagesdetails_sgv_tags)
    ScrollGridView yellowPagesdetailsSgvTags;
    @BindView(R.id.yellow_pagesdetails_fapiao)
    TextView yellowPagesdetailsFapiao;
    @BindView(R.id.yellow_pagesdetails_huokuan)
    TextView yellowPagesdetailsHuokuan;
    @BindView(R.id.yellow_pagesdetails_fache)
    TextView yellowPagesdetailsFache;

    /**
     * Entry read from the "yellowpagesList" extra in init; every field shown on the screen comes
     * from it.
     */
    private YellowPagesListEntity.ResultBean.DataBean yellowpageslist;
    /**
     * Next free slot in aaa during the second image pass.
     */
    private int imageIndex=0;
    /**
     * Number of type "1" images found in the first pass; it sizes aaa and decides between the
     * placeholder and the URLs.
     */
    private int lunbo =0;
    private String[] aaa;
    /**
     * Set from the entry in init and passed to getTags by doPresenter; it stays empty if no entry
     * was read.
     */
    private String feature = "";
    private List<YellowTagsEntity.ResultBean> tags;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yellow_pagesdetails);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        titleView= (TitleView) findViewById(R.id.yellow_pagesdetauks_title);
        titleView.setTitle("咨询详情");
        tags=new ArrayList<>();
        yellowPagesdetauksCvImg.setDotsLocation(17);
        yellowPagesdetauksCvImg.setDots(R.mipmap.huozhu_lunbo_blue, R.mipmap.huozhu_lunbo_white);
        if (!TextUtils.isEmpty(getIntent().getSerializableExtra("yellowpagesList").toString())) {
            yellowpageslist = (YellowPagesListEntity.ResultBean.DataBean) getIntent().getSerializableExtra("yellowpagesList");
            if (!TextUtils.isEmpty(yellowpageslist.getImages().toString())) {//轮播图
                // Two passes are used: the first counts type "1" images so aaa can be sized
                // exactly, and the second fills it. Example: image types 0, 1, 1 give lunbo 2, one
                // avatar URL and two main-carousel URLs. Images of any other type are skipped.
                for (int i=0;i<yellowpageslist.getImages().size();i++){
                    if (yellowpageslist.getImages().get(i).getImgType().equals("1")){
                        lunbo++;
                    }
                }
                aaa=new String[lunbo];
                // Type "0" images go to the avatar carousel, and type "1" images fill aaa in
                // order.
                for (int i = 0; i < yellowpageslist.getImages().size(); i++) {//轮播图
                    if (yellowpageslist.getImages().get(i).getImgType().equals("0")){
                        yellowPagesdetailsTouxiang.setVisibility(View.VISIBLE);
                        getCarouselViewTouxiang().addImgUrls(yellowpageslist.getImages().get(i).getAddressImg());
                    }else if (yellowpageslist.getImages().get(i).getImgType().equals("1")){
                        aaa[imageIndex]=yellowpageslist.getImages().get(i).getAddressImg();
                        imageIndex++;
                    }
                }
                // With no type "1" image, the main carousel shows a bundled placeholder image
                // instead of staying empty.
                if ( lunbo == 0) {
                    getCarouselView().addImg(R.mipmap.hy);
                } else {
                    getCarouselView().addImgUrls(aaa);
                }
            }
            yellowPagesdetailsName.setText(yellowpageslist.getFirm());
            // Phones are comma-separated and only the first two are shown. Example: "111,222,333"
            // shows 111 and 222, and "111" leaves the second label empty.
            String[] all=yellowpageslist.getBusinessPhone().split(",");
            yellowPagesdetailsPhoneOne.setText(all[0]);
            yellowPagesdetailsPhoneTwo.setText(all.length > 1 ? all[1] : "");
            yellowPagesdetailsStartAddress.setText(yellowpageslist.getOrigin().getCity());

            // The goods-type string is searched for three fixed ids, and each id shows or hides
            // its own label, so any mix of the three labels can appear.
            String type=yellowpageslist.getGoodsType();
            if (type.indexOf("2fb6df11df354378acce500e9be5174c")!=-1){
                yellowPagesdetailsZhuanxian.setVisibility(View.VISIBLE);
            }else {
                yellowPagesdetailsZhuanxian.setVisibility(View.GONE);
            }
            if (type.indexOf("69741cbfab7a46538499bb66db8b07c3")!=-1){
                yellowPagesdetailsZhengche.setVisibility(View.VISIBLE);
            }else {
                yellowPagesdetailsZhengche.setVisibility(View.GONE);
            }
            if (type.indexOf("c3a37c7315434970bc6ac4418f4899ac")!=-1){
                yellowPagesdetailsLingdan.setVisibility(View.VISIBLE);
            }else {
                yellowPagesdetailsLingdan.setVisibility(View.GONE);
            }
            feature = yellowpageslist.getFeature();
            yellowPagesdetailsTime.setText(yellowpageslist.getPublishTime());
            // Cities are joined with "、" between them and none before the first. Example: cities
            // A, B, C give "A、B、C", and an empty list gives an empty label.
            String iD="";
            for (int i=0;i<yellowpageslist.getImportantDestination().size();i++){
               if (i==0){
                   iD=iD+ yellowpageslist.getImportantDestination().get(i).getCity();
               }else {
                   iD=iD+ "、"+yellowpageslist.getImportantDestination().get(i).getCity();
               }
            }
            yellowPagesdetailsImportantDestination.setText(iD);
            // The secondary destinations are joined the same way.
            String iuD="";
            for (int i=0;i<yellowpageslist.getUnimportantDestination().size();i++){
                if (i==0){
                    iuD=iuD+ yellowpageslist.getUnimportantDestination().get(i).getCity();
                }else {
                    iuD=iuD+ "、"+yellowpageslist.getUnimportantDestination().get(i).getCity();
                }
            }
            yellowPagesdetailsUnimportantDestination.setText(iuD);

            // The feature label shows the business text; the feature value itself goes only to the
            // tag request.
            yellowPagesdetailsFeature.setText(yellowpageslist.getBusiness());

            // Each contact adds its address and its phones on separate lines, so the text ends
            // with a newline; a list with no contacts gives an empty label.
            String c="";
            for (int i=0;i<yellowpageslist.getContacts().size();i++){
                c=c+yellowpageslist.getContacts().get(i).getAddress()+"\n"+
                        yellowpageslist.getContacts().get(i).getPhones()+"\n";
            }
            yellowPagesdetailsContacts.setText(c);

        }
    }

    @Override
    protected YellowPagesdetailsActivityPresenter createPresenter() {
        return new YellowPagesdetailsActivityPresenter();
    }

    @Override
    protected void doPresenter() {
        presenter.getTags(this, feature);
    }

    @Override
    public CarouselView getCarouselView() {
        return yellowPagesdetauksCvImg;
    }

    @Override
    public CarouselView getCarouselViewTouxiang() {
        return yellowPagesdetailsTouxiang;
    }

    @Override
    public GridView setTags() {
        return yellowPagesdetailsSgvTags;
    }
    @Override
    protected void onDestroy() {
        yellowPagesdetauksCvImg.destory();
        super.onDestroy();
    }

    @OnClick({R.id.yellow_pagesdetails_phone_one, R.id.yellow_pagesdetails_phone_two, R.id.yellow_pagesdetails_kefu})
    public void onViewClicked(View view) {
        // The two phone labels dial whatever text they show, trimmed; the service label dials a
        // fixed number.
        switch (view.getId()) {
            case R.id.yellow_pagesdetails_phone_one:
                PhoneUtils.call(getApplicationContext(), yellowPagesdetailsPhoneOne.getText().toString().trim());
                break;
            case R.id.yellow_pagesdetails_phone_two:
                PhoneUtils.call(getApplicationContext(), yellowPagesdetailsPhoneTwo.getText().toString().trim());
                break;
            case R.id.yellow_pagesdetails_kefu:
                PhoneUtils.call(getApplicationContext(), "4000000000");
                break;
        }

    }
}

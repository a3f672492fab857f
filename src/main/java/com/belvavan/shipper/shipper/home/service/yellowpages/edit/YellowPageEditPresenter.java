/*
 * Drives the yellow-page edit screen: it loads the user's saved entry into the view and a
 * YellowPageEditBean, reads the edited fields back from the view, validates them and submits them
 * through the edit model. getYellowPageDetails fetches the entry and hands it to setInfo, while
 * getTags builds the tag adapter; the two calls finish independently, so special tags are applied
 * by whichever completes second. Each setter that takes an Intent copies a picker result into the
 * bean and puts a short status label on the view. addYellowPage refreshes tag state into the bean
 * before checking required fields in a fixed order.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.edit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.belvavan.shipper.shipper.adapter.YellowTagsAdapter;
import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.entity.YellowAddress;
import com.belvavan.shipper.shipper.entity.YellowPages;
import com.belvavan.shipper.shipper.entity.YellowTagsEntity;
import com.belvavan.shipper.shipper.home.service.yellowpages.YellowPagesModel;
import com.belvavan.shipper.shipper.home.service.yellowpages.YellowPagesModelAble;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class YellowPageEditPresenter extends MainPresenter<YellowPageEditActivityAble> implements YellowPageEditPresenterAble {
    YellowPageEditActivityAble yellowPageEditActivityAble;//视图层对象
    YellowPageEditModelAble yellowPageEditModelAble;//模型层对象
    YellowPagesModelAble yellowPagesModelAble;//模型对象查询是否有黄页
    /**
     * Form state shared by every method here: setInfo and the Intent handlers fill it, and
     * addYellowPage validates and submits it.
     */
    YellowPageEditBean bean;//数据体
    YellowTagsAdapter adapter;
    private Context context;

    /**
     * Freight-type tag ids in the same index order as the checkboxes from getTypesCB, so checkbox
     * i stands for typesId[i] in both getType and setType.
     */
    String[] typesId = {"2fb6df11df354378acce500e9be5174c", "69741cbfab7a46538499bb66db8b07c3", "c3a37c7315434970bc6ac4418f4899ac"};
    int flag=0;//判断是否已经有了黄页，0表示没有，1表示有
    /**
     * Defaults: isTop is "1" and days, money and id are empty, so an entry submitted without a top
     * choice or a loaded record sends empty strings for those.
     */
    public YellowPageEditPresenter(YellowPageEditActivityAble yellowPageEditActivityAble) {
        this.yellowPageEditActivityAble=yellowPageEditActivityAble;
        yellowPageEditModelAble=new YellowPageEditModel();
        yellowPagesModelAble = new YellowPagesModel();
        bean=new YellowPageEditBean();
        bean.setIsTop("1");
        bean.setDays("");
        bean.setMoney("");
        bean.setId("");
    }

    public YellowPageEditBean getBean() {
        return bean;
    }

    @Override
    public void addYellowPage(final Context context) {
        // Typed text is copied first, then getType and getSpecial refresh the tag fields, so the
        // checks below see the screen's current choices rather than what setInfo loaded.
        bean.setTel1(yellowPageEditActivityAble.getTel1());
        bean.setTel2(yellowPageEditActivityAble.getTel2());
        bean.setCompanyName(yellowPageEditActivityAble.getCompany());
        bean.setBusiness(yellowPageEditActivityAble.getBusiness());
        getType();
        // If the tag adapter has not loaded yet, getSpecial leaves specials as setInfo stored
        // them.
        getSpecial();


        // Checks run in this order and stop at the first failure with a message; the loading
        // indicator is shown only after all of them pass.
        if (TextUtils.isEmpty(bean.getCompanyName())) {
            getMvpView().showMsg("请填写公司全称");
            return;
        }//判断是否填写公司全称
        if (TextUtils.isEmpty(bean.getTel1())) {
            getMvpView().showMsg("请填写业务电话1");
            return;
        }//判断是否填写业务电话
        if (TextUtils.isEmpty(bean.getTel2())) {
            getMvpView().showMsg("请填写业务电话2");
            return;
        }//判断是否填写业务电话
        if (!PhoneUtils.isPhoneNumber(bean.getTel1())) {
            getMvpView().showMsg("业务电话1格式不正确");
            return;
        }//判断电话号码的格式
        if (!PhoneUtils.isPhoneNumber(bean.getTel2())) {
            getMvpView().showMsg("业务电话2格式不正确");
            return;
        }//判断电话号码的格式
        //判断是否选择标签
        if (TextUtils.isEmpty(bean.getTypes())) {
            getMvpView().showMsg("请选择货运标签");
            return;
        }
        if (TextUtils.isEmpty(bean.getSpecials())){
            getMvpView().showMsg("请选择特色标签");
            return;
        }
        if (TextUtils.isEmpty(bean.getStartCityCode())) {
            getMvpView().showMsg("请选择起始城市");
            return;
        }
        if (TextUtils.isEmpty(bean.getMainCityCode())) {
            getMvpView().showMsg("请选择终点城市");
            return;
        }
        if (TextUtils.isEmpty(bean.getBusiness())){
            getMvpView().showMsg("请填写业务详情");
            return;
        }
        if (TextUtils.isEmpty(bean.getContactAddress())){
            getMvpView().showMsg("请填写联系地址");
            return;
        }
        // Both numbers go out as one comma-joined string, e.g. "A" and "B" become "A,B", the same
        // shape setInfo splits back apart.
        String tel=bean.getTel1()+","+bean.getTel2();
        getMvpView().showLoading();
        // The id is empty for a new entry, or the card id set by setInfo or setLogo; the leading
        // "1" and the other arguments are handed to the model unchanged.
        yellowPageEditModelAble.addYellowPage(context, "1", SpDataUtils.getUserId(context), bean.getCompanyName(), bean.getIsTop(), bean.getMoney(), bean.getTypes(), bean.getDays(), bean.getStartCityCode(), bean.getMainCityCode(), bean.getOtherCityCode(), tel, bean.getBusiness(),bean.getId(),bean.getSpecials(),bean.getContactAddress(), bean.getDeletePictureURL(),bean.getPicturePathes(), new MyCallback<BaseEntity>() {
            @Override
            public void onSuccessed(BaseEntity result, int id) {
                // On success the view's setResult runs before the loader is hidden and the server
                // message shown.
                yellowPageEditActivityAble.setResult();
                getMvpView().hideLoading();
                getMvpView().showMsg(result.getMessage());

            }

            @Override
            public void onFailed(String msg, int id) {
                // Failure only hides the loader and shows the message; the bean keeps its values,
                // so the user can submit again.
                getMvpView().hideLoading();
                getMvpView().showMsg(msg);
            }
        });



    }

    @Override
    public void getTags(final Context context) {
        getMvpView().showLoading();
        yellowPageEditModelAble.getTags(context, new MyCallback<YellowTagsEntity>() {
            @Override
            public void onSuccessed(YellowTagsEntity result, int id) {
                // The adapter exists only after the tags load. Until then getSpecial and
                // setSpecial do nothing, so tags of an entry that loaded first are checked here.
                adapter=new YellowTagsAdapter(context,result.getResult());
                setSpecial(TextUtils.isEmpty(bean.getSpecials()) ? null : bean.getSpecials().split(","));
                yellowPageEditActivityAble.setTags(adapter);
                getMvpView().hideLoading();

            }

            @Override
            public void onFailed(String msg, int id) {
                // A failed tag load leaves adapter null, so addYellowPage stops at the special-tag
                // check unless setInfo already stored specials.
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void setStartAddress(String address, String areaCode) {
        yellowPageEditActivityAble.setStartAddress(address);
        bean.setStartCityCode(areaCode);//设置地址
    }

    @Override
    public void setEndAddress(Intent data) {
        // A null Intent, as when the picker returns no result, leaves the destination fields
        // unchanged.
        if (data!=null){//回调处理
            bean.setMainCityCode(data.getStringExtra("mainCity"));
            bean.setOtherCityCode(data.getStringExtra("otherCity"));
            bean.setMainCityName(data.getStringExtra("mainCityName"));
            bean.setOtherCityName(data.getStringExtra("otherCityName"));
            yellowPageEditActivityAble.setEndAddress("已选择");
        }

    }

    @Override
    public void setAreaCode(Intent data) {

    }

    @Override
    public void getType() {//查询货运标签的数据
        // Builds a comma list of checked ids: with boxes 0 and 2 checked, types becomes ",id0,id2"
        // and the leading comma is stripped to "id0,id2"; with none checked it stays empty, which
        // addYellowPage rejects.
        CheckBox[] typesCB = yellowPageEditActivityAble.getTypesCB();
        String types = "" ;
        for (int i=0;i<typesCB.length;i++){
            if (typesCB[i].isChecked()){
                types+=","+typesId[i];
            }
        }
        if (types.startsWith(",")){
            types=types.substring(1,types.length());
        }
        bean.setTypes(types);

    }

    @Override
    public void setType(String[] type) {//设置货运标签的数据
        // Checks each box whose id appears in type; boxes not listed are not unchecked, and ids
        // not in typesId match nothing.
        if (type!=null){
            CheckBox[] typesCB = yellowPageEditActivityAble.getTypesCB();
            for (int i=0;i<type.length;i++){
                for (int j=0;j<typesId.length;j++){
                    if (type[i].equals(typesId[j])){
                        typesCB[j].setChecked(true);
                    }
                }

            }
        }

    }

    @Override
    public void getSpecial() {
        // adapter stays null until getTags succeeds; until then bean.specials keeps its current
        // value.
        if (adapter!=null){
            bean.setSpecials(adapter.getTagIds());
        }
    }

    @Override
    public void setSpecial(String[] special) {
        // Needs both a list and the adapter, so a call before the tags load has no effect; getTags
        // covers this by reapplying bean.specials.
        if (special!=null&&adapter!=null){
            adapter.setTagIds(special);
        }
    }

    @Override
    public void setLogo(Intent data){
        if(data!=null){
            // The returned id replaces the bean's id, which addYellowPage sends with the entry.
            bean.setLogoPath(data.getStringExtra("path"));
            bean.setId(data.getStringExtra("id"));
            yellowPageEditActivityAble.setLogo("已上传");
        }
    }

    @Override
    public void setContactAddress(Intent data) {
        if (data!=null){
            bean.setContactAddress(data.getStringExtra("contact"));
            yellowPageEditActivityAble.setContactAddress("已选择");
        }
    }

    @Override
    public void setPicture(Intent data) {
        if (data!=null){
            // pictures is a comma list of paths; when it is empty or missing the previous path
            // array stays, but picturePathStr and the delete URLs are still overwritten.
            String reult = data.getStringExtra("pictures");
            String deleteUrls = data.getStringExtra("deleteUrl");
            if (!TextUtils.isEmpty(reult)){
                String[] paths = reult.split(",");
                bean.setPicturePathes(paths);
            }
            bean.setPicturePathStr(reult);
            bean.setDeletePictureURL(deleteUrls);
            yellowPageEditActivityAble.setPicture("已上传");
        }

    }

    @Override
    public void setTop(Intent data) {
        if (data!=null){//回调处理
            // The label uses the raw extras, e.g. days 3 and money 30 show 置顶3天，共30元.
            String days=data.getStringExtra("days");
            String money=data.getStringExtra("money");
            bean.setDays(days);
            bean.setMoney(money);
            yellowPageEditActivityAble.setTop("置顶"+days+"天，共"+money+"元");
        }
    }

    @Override
    public void getYellowPageDetails(final Context context) {
        // The field keeps the context; the callback itself uses the final parameter.
        this.context=context;
        getMvpView().showLoading();
        // Only the first record of the returned data is used; an empty or missing result leaves
        // the form blank.
        yellowPagesModelAble.getId("10", "0", "1", SpDataUtils.getUserId(context), "", "", "", new MyCallback<YellowPages>() {
            @Override
            public void onSuccessed(YellowPages result, int id) {
                if (result.getResult() != null) {
                    if (result.getResult().getData().size() > 0) {
                        setInfo(context,result.getResult().getData().get(0));
                    }
                }
                getMvpView().hideLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void setInfo(Context context,YellowPages.ResultBean.DataBean resultBean) {
        if (resultBean!=null){
            // Marks that an entry exists; the rest copies the record into both the view and the
            // bean.
            flag=1;
            // businessPhone is split on commas, the first part going to tel 1 and the second to
            // tel 2, mirroring the join in addYellowPage.
            String[] tels = resultBean.getBusinessPhone().split(",");
            if (tels!=null){
                yellowPageEditActivityAble.setTel1(tels[0]);
                yellowPageEditActivityAble.setTel2(tels[1]);
            }
            yellowPageEditActivityAble.setBusiness(resultBean.getBusiness());
            yellowPageEditActivityAble.setCompany(resultBean.getFirm());
            // Tags are checked on screen through setType and setSpecial and also stored as the raw
            // comma strings, so addYellowPage still has specials if the adapter has not loaded.
            String[] types=resultBean.getGoodsType().split(",");
            setType(types);
            String[] specails=resultBean.getFeature().split(",");
            setSpecial(specails);
            yellowPageEditActivityAble.setStartAddress(resultBean.getOrigin().getCity());
            yellowPageEditActivityAble.setEndAddress("已选择");
            bean.setTypes(resultBean.getGoodsType());
            bean.setSpecials(resultBean.getFeature());
            bean.setStartCityCode(resultBean.getOrigin().getCode());
            // Destination names and codes are joined the same way as types: two cities give
            // ",A,B", trimmed to "A,B"; a null list leaves both empty.
            String mainCity="";
            String mainCode="";
            if (resultBean.getImportantDestination()!=null){
            for (int i=0;i<resultBean.getImportantDestination().size();i++){
                mainCity+=","+resultBean.getImportantDestination().get(i).getCity();
                mainCode+=","+resultBean.getImportantDestination().get(i).getCode();
            }
            }
            if (mainCity.startsWith(",")){
                mainCity=mainCity.substring(1,mainCity.length());
            }
            if (mainCode.startsWith(",")){
                mainCode=mainCode.substring(1,mainCode.length());
            }
            String otherCity="";
            String otherCode="";
            if (resultBean.getUnimportantDestination()!=null){
            for (int i=0;i<resultBean.getUnimportantDestination().size();i++){
                otherCity+=","+resultBean.getUnimportantDestination().get(i).getCity();
                otherCode+=","+resultBean.getUnimportantDestination().get(i).getCode();
            }
            }
            if (otherCity.startsWith(",")){
                otherCity=otherCity.substring(1,otherCity.length());
            }
            if (otherCode.startsWith(",")){
                otherCode=otherCode.substring(1,otherCode.length());
            }
            bean.setMainCityName(mainCity);
            bean.setMainCityCode(mainCode);
            bean.setOtherCityName(otherCity);
            bean.setOtherCityCode(otherCode);
            // Each contact becomes a YellowAddress whose comma-separated phones are split into a
            // list, and the whole list is stored as JSON in contactAddress, the value
            // addYellowPage requires and submits.
            List<YellowAddress> addresses=new ArrayList<>();
            for (int i=0;i<resultBean.getContacts().size();i++){
                YellowPages.ResultBean.DataBean.ContactsBean contactsBeen=resultBean.getContacts().get(i);
                String[] phones = contactsBeen.getPhones().split(",");
                YellowAddress address=new YellowAddress();
                address.setAddress(contactsBeen.getAddress());
                List<String> tPhones=new ArrayList<>();
                for (int j=0;j<phones.length;j++){
                    tPhones.add(phones[j]);
                }
                address.setPhones(tPhones);
                addresses.add(address);
            }
            String contact = new Gson().toJson(addresses);
            bean.setContactAddress(contact);
            yellowPageEditActivityAble.setContactAddress("如需修改请点击选择");

            // imgType "0" sets the logo URL, a later one replacing an earlier one; type "1" images
            // are appended to a comma list that StringUtils.formatStr processes before it is
            // stored.
            String pictureUrl="";
            for (int i=0;i<resultBean.getImages().size();i++){
                if (resultBean.getImages().get(i).getImgType().equals("0")){
                    bean.setLogoURL(resultBean.getImages().get(i).getAddressImg());
                }else if (resultBean.getImages().get(i).getImgType().equals("1")){
                    pictureUrl+=","+resultBean.getImages().get(i).getAddressImg();
                }
            }

            pictureUrl = StringUtils.formatStr(pictureUrl);

            bean.setPictureURL(pictureUrl);
            yellowPageEditActivityAble.setLogo("如需修改请点击上传");
             yellowPageEditActivityAble.setPicture("如需修改请点击上传");
            // The card id goes into the bean and is sent with the next addYellowPage.
            bean.setId(resultBean.getCardid());
        }
    }

}

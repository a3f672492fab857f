/*
 * Collects shipper certification data on one AuthBean, checks it, and submits it through
 * AuthModel, reporting back to an AuthActivityAble view. While the user edits, the view pushes
 * region codes, coordinates, address type and photo paths in through the setters. It then calls
 * auth with the typed fields, which checks them in a fixed order, shows the first failure as a
 * message, and sends only when every check passes. getAuthInfo fills the same bean from a saved
 * record so that a resubmission can reuse stored photo URLs, and getValidationCompany checks the
 * company name before the view goes on. Each network callback touches the view only while it is
 * still attached.
 */
package com.belvavan.shipper.shipper.home.mine.auth;

import android.content.Context;
import android.text.TextUtils;

import com.belvavan.shipper.shipper.base.MainPresenter;
import com.belvavan.shipper.shipper.bean.AuthBean;
import com.belvavan.shipper.shipper.entity.AuthEntity;
import com.belvavan.shipper.shipper.entity.BaseEntity;
import com.belvavan.shipper.shipper.entity.CompanyNameEntity;
import com.belvavan.shipper.shipper.network.MyCallback;
import com.belvavan.shipper.shipper.utils.PhoneUtils;
import com.belvavan.shipper.shipper.utils.SpDataUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class AuthPresenter extends MainPresenter<AuthActivityAble> {
    /**
     * Shared by every auth submission: both outcomes re-enable the submit button that auth
     * disabled, only success moves on to the done screen, and a failure message is not shown.
     */
    private MyCallback<BaseEntity> callback = new MyCallback<BaseEntity>() {
        @Override
        public void onSuccessed(BaseEntity result, int id) {
            if (isViewAttached()) {
                getMvpView().hideLoading();
                getMvpView().getSubBTN().setEnabled(true);
                getMvpView().toDoneActivity();
            }

        }

        @Override
        public void onFailed(String msg, int id) {

            if (isViewAttached()) {
                getMvpView().getSubBTN().setEnabled(true);
                getMvpView().hideLoading();
            }
        }
    };
    AuthModelAble modelAble = new AuthModel();
    /**
     * Holds every value set so far and outlives single auth calls, so values stored before a
     * failed check stay on it.
     */
    AuthBean authBean = new AuthBean();

    /**
     * Must be called while the view is attached, because failures are reported through getMvpView
     * without the isViewAttached guard. Each chain stops at the first problem found: an empty name
     * with everything else valid shows only the real-name prompt.
     */
    public void auth(Context context, String companyName, String address, String name, String phone, String identityNum) {
        if (TextUtils.isEmpty(companyName)) {
            getMvpView().showMsg("请输入公司名");
        } else if (TextUtils.isEmpty(authBean.getProvinceCode()) && (TextUtils.isEmpty(authBean.getLongitude()) || TextUtils.isEmpty(authBean.getLatitude()))) {
            getMvpView().showMsg("请输入公司地址");
        } else {
            // Recomputed on every call, even one that fails a later check, from the three region
            // codes with comma separators between them.
            authBean.setAreaCode(StringUtils.appand(authBean.getProvinceCode(), ",", authBean.getCityCode(), ",", authBean.getCountyCode()));
            /**以下是验证开始*/
            if (TextUtils.isEmpty(name)) {
                getMvpView().showMsg("请输入真实姓名");
            } else if (!StringUtils.is2_6_CN(name)) {
                getMvpView().showMsg("姓名格式不正确");
            } else if (TextUtils.isEmpty(phone)) {
                getMvpView().showMsg("请输入手机号码");
            } else if (TextUtils.isEmpty(identityNum)) {
                getMvpView().showMsg("请输入身份证号码");
            } else if (TextUtils.isEmpty(address)) {
                getMvpView().showMsg("请输入公司地址");
            } else {
                // Stored before the format checks below, so an invalid phone or ID number still
                // ends up on the bean.
                authBean.setCompanyName(companyName);
                authBean.setName(name);
                authBean.setPhone(phone);
                authBean.setIdentityNum(identityNum);
                if (!PhoneUtils.isMobleNo(phone)) {
                    getMvpView().showMsg("请输入正确的手机号");
                } else if (!StringUtils.isIdNum(identityNum)) {
                    getMvpView().showMsg("请输入合法的身份证号");
                } else if ((TextUtils.isEmpty(authBean.getCardFront()) || TextUtils.isEmpty(authBean.getCardBack())) && (TextUtils.isEmpty(authBean.getCardBackUrl()) || TextUtils.isEmpty(authBean.getCardFrontUrl()))) {
                    getMvpView().showMsg("请上传身份证照片");
                } else if (TextUtils.isEmpty(authBean.getLicense()) && TextUtils.isEmpty(authBean.getLicenseUrl())) {
                    getMvpView().showMsg("请上传营业执照照片");
                } else {
                        // The button stays disabled until the shared callback answers.
                        getMvpView().showLoading();
                        getMvpView().getSubBTN().setEnabled(false);
                        // Type 0 sends the region codes with blank coordinates, and type 1 sends
                        // the coordinates with blank region codes; any other type value sends no
                        // request. The photo arguments are the local paths only, never the stored
                        // URLs.
                        if(authBean.getType() == 0) {
                            modelAble.auth("","",String.valueOf(authBean.getType()),
                                    authBean.getProvinceCode(),authBean.getCityCode(),authBean.getCountyCode(),
                                    SpDataUtils.getUserId(context),authBean.getCompanyName(),authBean.getDetailsAddress(),authBean.getName(),authBean.getPhone(),
                                    authBean.getIdentityNum(),authBean.getCardFront(),authBean.getCardBack(),authBean.getLicense(),callback);
                        }else if(authBean.getType() == 1){
                            modelAble.auth(authBean.getLongitude(),authBean.getLatitude(),String.valueOf(authBean.getType()),
                                    "","","",
                                    SpDataUtils.getUserId(context),authBean.getCompanyName(),authBean.getDetailsAddress(),authBean.getName(),authBean.getPhone(),
                                    authBean.getIdentityNum(),authBean.getCardFront(),authBean.getCardBack(),authBean.getLicense(),callback);
                        }

                }
            }
        }
    }

    public void setAreaCode(String areaCode) {
        authBean.setAreaCode(areaCode);
    }

    public void setCardFront(String cardFront) {
        authBean.setCardFront(cardFront);
    }

    public void setCardBack(String cardBack) {
        authBean.setCardBack(cardBack);
    }

    public void setLicense(String license) {
        authBean.setLicense(license);
    }

    public void setLongitude(String longitude) {
        authBean.setLongitude(longitude);
    }

    public void setLatitude(String latitude) {
        authBean.setLatitude(latitude);
    }

    public void setType(int type) {
        authBean.setType(type);
    }

    /**
     * String.valueOf turns a null argument into the text "null", which the address check in auth
     * then counts as a non-empty province code.
     */
    public void setProvinceCode(String provinceCode) {
        authBean.setProvinceCode(String.valueOf(provinceCode));
    }

    public void setCityCode(String cityCode) {
        authBean.setCityCode(String.valueOf(cityCode));
    }

    public void setCountyCode(String countyCode) {
        authBean.setCountyCode(String.valueOf(countyCode));
    }

    /**
     * Returns the bean held by this presenter, so a caller's changes affect the next auth call.
     */
    public AuthBean getAuthBean() {
        return authBean;
    }

    /**
     * Loads the saved certification for the stored user id. On success initData may prefill the
     * form; on failure only the loading indicator is cleared.
     */
    public void getAuthInfo(Context context) {
        getMvpView().showLoading();
        modelAble.getAuthInfo(SpDataUtils.getUserId(context), new MyCallback<AuthEntity>() {
            @Override
            public void onSuccessed(AuthEntity result, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                    initData(result.getResult());
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                }
            }
        });
    }

    /**
     * A count of zero means the name is free, so the view's anth callback runs; any other count
     * shows that the company name is already registered. The loading indicator is hidden in both
     * cases.
     */
    public void getValidationCompany(String companyName){
        getMvpView().showLoading();
        modelAble.validationCompany(companyName, new MyCallback<CompanyNameEntity>() {
            @Override
            public void onSuccessed(CompanyNameEntity result, int id) {
                if (isViewAttached()) {
                    if(result.getResult().getCount() == 0){
                        getMvpView().anth();
                    }else {
                        getMvpView().showMsg("公司名已注册");
                    }
                    getMvpView().hideLoading();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                }
            }
        });
    }

    /**
     * Does nothing unless the record has a company name, name, phone and ID number, so a null or
     * partial record leaves the form unchanged.
     */
    private void initData(AuthEntity.ResultBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getCompanyName()) || TextUtils.isEmpty(bean.getName()) || TextUtils.isEmpty(bean.getPhone()) || TextUtils.isEmpty(bean.getIdentityNum())) {

        } else {
            authBean.setType(Integer.valueOf(bean.getPositiontype()));
            authBean.setCompanyName(bean.getCompanyName());
            // 设置地区id
            authBean.setProvinceCode(bean.getPro());
            authBean.setCityCode(bean.getCity());
            authBean.setCountyCode(bean.getCountry());
            // 设置显示用的地区名字
            String address = StringUtils.appand(bean.getProName(), bean.getCityName(), bean.getCountryName());
            authBean.setDetailsAddress(bean.getAddress());
            authBean.setArea(address);
            authBean.setName(bean.getName());
            authBean.setPhone(bean.getPhone());
            authBean.setIdentityNum(bean.getIdentityNum());
            // The full display address is the joined region names followed by the detail address,
            // both read back from values just stored.
            authBean.setAddress(StringUtils.appand(authBean.getArea(), authBean.getDetailsAddress()));
            authBean.setLicenseUrl(bean.getBusiness_license_photo());
            authBean.setCardFrontUrl(bean.getObverse_side_identity());
            authBean.setCardBackUrl(bean.getReverse_side_identity());
            // Local photo paths are cleared, so only the stored URLs satisfy the photo checks in
            // auth until the user picks new photos.
            authBean.setCardFront("");
            authBean.setCardBack("");
            authBean.setLongitude(bean.getLongitude());
            authBean.setLatitude(bean.getLatitude());
            // The view is refreshed once, after the whole bean is filled.
            getMvpView().setInfo(authBean);
        }
    }

}

/*
 * Presenter for the shipper certification screen, wired to a CertificationModel through two
 * handlers. getId and authentication both submit profile data and report through retHandler.
 * There, a status of "0" moves on via startIntent and any other status toasts the server message.
 * getAuthentication reads the stored shipper id and loads the existing certification data through
 * authHandler, which passes an AuthInfoEntity to setAuthInfo on success. Each call shows the
 * loading circle first, and codes 101 and 102 in both handlers hide it again.
 */
package com.belvavan.shipper.presenter.loginregister.Certification;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belvavan.shipper.entity.AuthInfoEntity;
import com.belvavan.shipper.entity.CertificationInfo;
import com.belvavan.shipper.model.remote.Certification.CertificationModel;
import com.belvavan.shipper.model.remote.CertificationModelAble;
import com.belvavan.shipper.utils.SpUtils;
import com.belvavan.shipper.view.loginregister.CertificationActivityAble;

/**
 * 登陆注册模块完善资料界面
 */
public class CertificationPresenter {

    private CertificationActivityAble certificationActivityAble;
    private CertificationModelAble certificationModelAble;
    private Context context;

    /**
     * Handles replies to submissions, and for code 101 msg.obj must be a CertificationInfo.
     * Because Handler() binds to the creating thread's Looper, the presenter must be built on a
     * thread that has one.
     */
    private Handler retHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case 101:
                    CertificationInfo certificationInfo = (CertificationInfo)msg.obj;
                    if (certificationInfo.getStatus().equals("0")){

                        certificationActivityAble.startIntent();

                    }else {

                        certificationActivityAble.showToast(certificationInfo.getMessage().toString());

                    }
                    certificationActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    certificationActivityAble.hideLoadingCircle();
                    certificationActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
                default:break;
            }

        }
    };

    public CertificationPresenter(CertificationActivityAble certificationActivityAble) {
        this.certificationActivityAble = certificationActivityAble;
        certificationModelAble = new CertificationModel();
    }

    public void getId(Context context, String pwd, String photo, String name, String companyName, String address,
                      String linkman,String legalPerson,String cardz,String cardf,String license,String licenseNum,
                      String areaCode,String linkmanname,String alias){

        // The reply arrives on retHandler as 101 with a CertificationInfo, or as 102 on network
        // failure.
        certificationActivityAble.showLoadingCircle();
        // legalPerson is not passed on to the model
        certificationModelAble.getId(context,pwd,photo,name,companyName,address,linkman,cardz,cardf,license,
                licenseNum,areaCode,linkmanname,alias,retHandler);

    }

    /**
     * 获取货主认证信息的结果
     * */
    private Handler authHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Uses the same codes as retHandler, but 101 carries an AuthInfoEntity, which is
            // handed to the view only when its status is "0".
            switch (msg.what){
                case 101:
                    AuthInfoEntity authInfoEntity = (AuthInfoEntity)msg.obj;
                    certificationActivityAble.hideLoadingCircle();
                    if (authInfoEntity.getStatus().equals("0")){

                        certificationActivityAble.setAuthInfo(authInfoEntity);

                    }else {

                        certificationActivityAble.showToast(authInfoEntity.getMessage().toString());

                    }
                    certificationActivityAble.hideLoadingCircle();
                    break;
                case 102:
                    certificationActivityAble.hideLoadingCircle();
                    certificationActivityAble.showToast("网络不给力，请检查网络设置");
                    break;
                default:break;
            }

        }
    };

    /**
     * 上传货主认证信息
     * */
    public void authentication(Context context, String areaCode, String shipperid, String name, String address,
                      String identityNum,String contacts,String companyName,String businessLicenseCode,
                      String contactsPhone,String cardz,String cardf,String license){

        certificationActivityAble.showLoadingCircle();
        // Shares retHandler with getId, so a successful upload also ends in startIntent and a
        // failure shows the same toasts.
        certificationModelAble.authentication(context,areaCode,shipperid,name,address,identityNum,contacts,
                companyName,businessLicenseCode,contactsPhone,cardz,cardf,license,retHandler);

    }

    /**
     * 获取货主认证信息
     * */

    public void getAuthentication(Context context){
        // The shipper id comes from SpUtils storage rather than from the caller, so it must have
        // been saved before this call.
        String shipperId= SpUtils.getShipperId(context);
        certificationActivityAble.showLoadingCircle();
        certificationModelAble.getAuthentication(context,shipperId,authHandler);
    }
}

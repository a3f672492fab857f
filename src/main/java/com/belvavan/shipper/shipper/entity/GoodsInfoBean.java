/*
 * Holds the values of one goods order while it is filled in: sender and receiver addresses, cargo
 * details, vehicle needs, freight and extra-service choices. Most fields are public and also have
 * getters and setters, so callers may write them either way. The four car-need getters rebuild
 * comma-separated name and id strings from the carTypeBean and carLengthBean lists on every call
 * and overwrite their cached fields. resetData restores the entry defaults but keeps the three
 * address beans and distance.
 */
package com.belvavan.shipper.shipper.entity;

import android.text.TextUtils;

import com.belvavan.shipper.shipper.utils.StringUtils;

import java.util.List;

public class GoodsInfoBean {

    /**
     * 发货日期
     */
    public String time;

    /**
     * 发货地址
     */
    public LoadAndUnloadAddressEntity.ResultBean.DataBean senderBean;

    /**
     * 收货地址一
     */
    public LoadAndUnloadAddressEntity.ResultBean.DataBean receiver1Bean;

    /**
     * 收货地址二
     */
    public LoadAndUnloadAddressEntity.ResultBean.DataBean receiver2Bean;

    /**
     * 货物名称
     */
    public String goodsName = "";

    /**
     * 包装类型
     */
    public CarNeedEntity.ResultBean packingBean;

    /**
     * 类别
     */
    public CarNeedEntity.ResultBean goodsTypeBean;

    /**
     * 重量
     */
    public String goodsWeight = "";

    /**
     * 体积
     */
    public String goodsVolume = "";

    /**
     * 货值
     */
    public String goodsWorth = "";

    /**
     * 车型
     */
    public List<CarNeedEntity.ResultBean> carTypeBean;

    /**
     * 车长
     */
    public List<CarNeedEntity.ResultBean> carLengthBean;

    /**
     * 运费方式
     */
    public int transportType = 0;

    /**
     * 运费
     */
    public String freight = "";

    /**
     * 是否招标
     */
    public int bidding = 1;

    /**
     * 支付方式
     */
    public int payType = 1;

    /**
     * 是否开发票
     */
    public int invoice = 0;

    /**
     * 是否需要保险
     */
    public int insurance = 0;

    /**
     * 是否需要运单
     */
    public int ketubbah = 0;

    /**
     * 备注
     */
    public String remark = "";

    /**
     * 运单份数
     */
    public String ketubbahNum = "";

    /**
     * 立即支付运单费
     */
    public int ifPayKetubbahNow = 0;

    /**
     * 是否需要签收回单
     */
    public int ifelecreport = 0;

    /**
     * 运费是否由承运方支付
     */
    public String ifPayFreight = "";

    /**
     * A plain stored int that starts at 0. Nothing in this class reads it except its getter, and
     * resetData sets it back to 0.
     */
    private int position = 0;

    /**
     * Cache for getCarNeedLength. It is rebuilt from carLengthBean on every getter call, so a
     * value stored through setCarNeedLength lasts only until the next get.
     */
    private String carNeedLength = "";

    private String carNeedType = "";
    /**
     * Public and not touched by resetData, so a distance from an earlier order stays until
     * something overwrites it.
     */
    public String distance="";

    private String carNeedTypeId = "";

    private String carNeedLengthId = "";

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Starts from an empty string and passes each entry's name, with a "," separator, to
     * StringUtils.appand. If the result is not empty, it keeps the text from index 1 to its length
     * through StringUtils.sub. A null or empty list returns "", because TextUtils.isEmpty then
     * skips the trim step.
     */
    public String getCarNeedLength() {
        carNeedLength = "";
        if (carLengthBean != null && carLengthBean.size() > 0) {
            for (int i = 0; i < carLengthBean.size(); i++) {
                carNeedLength = StringUtils.appand(carNeedLength, ",", carLengthBean.get(i).getName());
            }
        }
        if (!TextUtils.isEmpty(carNeedLength)) {
            carNeedLength = StringUtils.sub(carNeedLength, 1, carNeedLength.length());
        }
        return carNeedLength;
    }

    public void setCarNeedLength(String carNeedLength) {
        this.carNeedLength = carNeedLength;
    }

    /**
     * Built the same way as getCarNeedLength, but over the names in carTypeBean. The result
     * replaces whatever setCarNeedType stored.
     */
    public String getCarNeedType() {
        carNeedType = "";
        if (carTypeBean != null && carTypeBean.size() > 0) {
            for (int i = 0; i < carTypeBean.size(); i++) {
                carNeedType = StringUtils.appand(carNeedType, ",", carTypeBean.get(i).getName());
            }
        }
        if (!TextUtils.isEmpty(carNeedType)) {
            carNeedType = StringUtils.sub(carNeedType, 1, carNeedType.length());
        }
        return carNeedType;
    }

    public void setCarNeedType(String carNeedType) {
        this.carNeedType = carNeedType;
    }

    /**
     * Walks carTypeBean in the same order as getCarNeedType but collects getId() values, so the
     * n-th id matches the n-th name.
     */
    public String getCarNeedTypeId() {
        carNeedTypeId = "";
        if (carTypeBean != null && carTypeBean.size() > 0) {
            for (int i = 0; i < carTypeBean.size(); i++) {
                carNeedTypeId = StringUtils.appand(carNeedTypeId, ",", carTypeBean.get(i).getId());
            }
        }
        if (!TextUtils.isEmpty(carNeedTypeId)) {
            carNeedTypeId = StringUtils.sub(carNeedTypeId, 1, carNeedTypeId.length());
        }
        return carNeedTypeId;
    }

    /**
     * Id counterpart of getCarNeedLength over carLengthBean. It returns "" when that list is null
     * or empty.
     */
    public String getCarNeedLengthId() {
        carNeedLengthId = "";
        if (carLengthBean != null && carLengthBean.size() > 0) {
            for (int i = 0; i < carLengthBean.size(); i++) {
                carNeedLengthId = StringUtils.appand(carNeedLengthId, ",", carLengthBean.get(i).getId());
            }
        }
        if (!TextUtils.isEmpty(carNeedLengthId)) {
            carNeedLengthId = StringUtils.sub(carNeedLengthId, 1, carNeedLengthId.length());
        }
        return carNeedLengthId;
    }

    /**
     * Sets the entry fields back to their initializer values. time becomes null, as on a new
     * object, and both car lists become null, so the car-need getters then return "". senderBean,
     * receiver1Bean, receiver2Bean and distance keep their current values.
     */
    public void resetData() {
        time = null;
        goodsName = "";
        packingBean = null;
        goodsTypeBean = null;
        goodsWeight = "";
        goodsVolume = "";
        goodsWorth = "";
        carTypeBean = null;
        carLengthBean = null;
        transportType = 0;
        freight = "";
        bidding = 1;
        payType = 1;
        invoice = 0;
        insurance = 0;
        ketubbah = 0;
        remark = "";
        ketubbahNum = "";
        ifPayKetubbahNow = 0;
        position = 0;
        carNeedLength = "";
        carNeedType = "";
        carNeedTypeId = "";
        carNeedLengthId = "";
        ifelecreport = 0;
        ifPayFreight = "";
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public LoadAndUnloadAddressEntity.ResultBean.DataBean getSenderBean() {
        return senderBean;
    }

    public void setSenderBean(LoadAndUnloadAddressEntity.ResultBean.DataBean senderBean) {
        this.senderBean = senderBean;
    }

    public LoadAndUnloadAddressEntity.ResultBean.DataBean getReceiver1Bean() {
        return receiver1Bean;
    }

    public void setReceiver1Bean(LoadAndUnloadAddressEntity.ResultBean.DataBean receiver1Bean) {
        this.receiver1Bean = receiver1Bean;
    }

    public LoadAndUnloadAddressEntity.ResultBean.DataBean getReceiver2Bean() {
        return receiver2Bean;
    }

    public void setReceiver2Bean(LoadAndUnloadAddressEntity.ResultBean.DataBean receiver2Bean) {
        this.receiver2Bean = receiver2Bean;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public CarNeedEntity.ResultBean getPackingBean() {
        return packingBean;
    }

    public void setPackingBean(CarNeedEntity.ResultBean packingBean) {
        this.packingBean = packingBean;
    }

    public CarNeedEntity.ResultBean getGoodsTypeBean() {
        return goodsTypeBean;
    }

    public void setGoodsTypeBean(CarNeedEntity.ResultBean goodsTypeBean) {
        this.goodsTypeBean = goodsTypeBean;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getGoodsVolume() {
        return goodsVolume;
    }

    public void setGoodsVolume(String goodsVolume) {
        this.goodsVolume = goodsVolume;
    }

    public String getGoodsWorth() {
        return goodsWorth;
    }

    public void setGoodsWorth(String goodsWorth) {
        this.goodsWorth = goodsWorth;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in the car-need
     * strings on the next getter call.
     */
    public List<CarNeedEntity.ResultBean> getCarTypeBean() {
        return carTypeBean;
    }

    public void setCarTypeBean(List<CarNeedEntity.ResultBean> carTypeBean) {
        this.carTypeBean = carTypeBean;
    }

    public List<CarNeedEntity.ResultBean> getCarLengthBean() {
        return carLengthBean;
    }

    public void setCarLengthBean(List<CarNeedEntity.ResultBean> carLengthBean) {
        this.carLengthBean = carLengthBean;
    }

    public int getTransportType() {
        return transportType;
    }

    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public int getBidding() {
        return bidding;
    }

    public void setBidding(int bidding) {
        this.bidding = bidding;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getInvoice() {
        return invoice;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public int getInsurance() {
        return insurance;
    }

    public void setInsurance(int insurance) {
        this.insurance = insurance;
    }

    public int getKetubbah() {
        return ketubbah;
    }

    public void setKetubbah(int ketubbah) {
        this.ketubbah = ketubbah;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getKetubbahNum() {
        return ketubbahNum;
    }

    public void setKetubbahNum(String ketubbahNum) {
        this.ketubbahNum = ketubbahNum;
    }

    /**
     * The stored id is overwritten the next time getCarNeedTypeId runs, because that getter
     * rebuilds it from carTypeBean.
     */
    public void setCarNeedTypeId(String carNeedTypeId) {
        this.carNeedTypeId = carNeedTypeId;
    }

    /**
     * Likewise replaced on the next getCarNeedLengthId call, which rebuilds it from carLengthBean.
     */
    public void setCarNeedLengthId(String carNeedLengthId) {
        this.carNeedLengthId = carNeedLengthId;
    }
}

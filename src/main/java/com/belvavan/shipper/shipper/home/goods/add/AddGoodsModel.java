/*
 * Sends a new goods listing to the server as one POST built by `HttpUtils.postJson` to the
 * publishSource path under the app base URL. Each string argument becomes one request parameter.
 * The caller's callback is passed straight to `execute`, so response parsing and status handling
 * happen there. The presenter in this package is the caller, and it builds every value as a string
 * first.
 */
package com.belvavan.shipper.shipper.home.goods.add;

import com.zhy.http.okhttp.callback.Callback;
import com.belvavan.shipper.shipper.constants.ApiUrl;
import com.belvavan.shipper.shipper.network.HttpUtils;
import com.belvavan.shipper.shipper.utils.StringUtils;

public class AddGoodsModel implements AddGoodsModelAble {
    /**
     * 发布货源信息
     * shipperId          发货人Id
     * loadtime           装货时间
     * consignerMesId     发货人信息id
     * receiveMesId       收货人信息id
     * cargoName          货物名称
     * cargoPack         包装方式
     * cargotype         货物类型
     * cargoweight        重量
     * cargocube          体积
     * carmodel          车型
     * carlength         车长
     * transportype       运输类型
     * cargoMoney         运费
     * bidding            是否竞价
     * paytype            付款方式
     * ifelecreport       是否电子回单
     * ifinvoice          是否开具发票
     * ifinsurance        是否保险
     * inensure           保险金
     * remark             备注
     * ensureMoney        货物保额
     * distances          距离
     */
    @Override
    public void publishSource(String shipperId, String loadtime,
                              String consignerMesId, String receiveMesId,
                              String cargoName, String cargoPack, String cargotype,
                              String cargoweight, String cargocube, String carmodel,
                              String carlength, String transportype, String cargoMoney,
                              String bidding, String paytype, String ifelecreport,
                              String ifinvoice, String ifinsurance,
                              String inensure, String remark, String ensureMoney,
                              String distances, Callback callback) {
        // The endpoint is the app base URL joined with the fixed publishSource path through
        // `StringUtils.appand`.
        String url = StringUtils.appand(ApiUrl.BASE_API_APP, "/source/publishSource");
        // The key strings, not the Java parameter names, define what the server receives. The two
        // match here, so renaming a parameter changes nothing, but editing a key string changes
        // the request. Every argument is added, so a field the caller leaves blank is still sent
        // under its key.
        HttpUtils.postJson()
                .url(url)
                .addParams("shipperId", shipperId)
                .addParams("loadtime", loadtime)
                .addParams("consignerMesId", consignerMesId)
                .addParams("receiveMesId", receiveMesId)
                .addParams("cargoName", cargoName)
                .addParams("cargoPack", cargoPack)
                .addParams("cargotype", cargotype)
                .addParams("cargoweight", cargoweight)
                .addParams("cargocube", cargocube)
                .addParams("carmodel", carmodel)
                .addParams("carlength", carlength)
                .addParams("transportype", transportype)
                .addParams("cargoMoney", cargoMoney)
                .addParams("bidding", bidding)
                .addParams("paytype", paytype)
                .addParams("ifelecreport", ifelecreport)
                .addParams("ifinvoice", ifinvoice)
                .addParams("ifinsurance", ifinsurance)
                .addParams("inensure", inensure)
                .addParams("remark", remark)
                .addParams("ensureMoney", ensureMoney)
                .addParams("distances", distances)
                .build().execute(callback);
    }
}

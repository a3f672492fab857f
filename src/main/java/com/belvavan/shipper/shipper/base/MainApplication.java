/*
 * Sets up the application process. After BaseApplication's own setup, it turns isDebug off and
 * then initializes the HTTP helper, Umeng analytics and sharing, and JPush, in that order.
 * initBugtags builds Bugtags options for tracking location, crashes, console logs and user steps,
 * and starts Bugtags in a mode chosen by isDebug.
 */
package com.belvavan.shipper.shipper.base;

import cn.jpush.android.api.JPushInterface;

import com.bugtags.library.Bugtags;
import com.bugtags.library.BugtagsOptions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.belvavan.shipper.base.BaseApplication;
import com.belvavan.shipper.shipper.network.HttpUtils;

public class MainApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls below, so JPush starts with debug mode off.
        isDebug = false;
        HttpUtils.initHttpUtils(this);
        initUMeng();
        initJPush();
    }

    private void initBugtags() {
        BugtagsOptions options = new BugtagsOptions.Builder()
                .trackingLocation(true)//记录地理位置
                .trackingCrashLog(true)//记录 Crash 日志
                .trackingConsoleLog(true)//记录控制台日志
                .trackingUserSteps(true)//记录用户操作步骤
                .enableCapturePlus(true)//开启 Bugtags Plus
                .build();
        // The third argument picks a different Bugtags start mode for debug and for release
        // builds.
        if (isDebug) {
            Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, 2, options);
        } else {
            Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, 0, options);
        }
    }
    private void initUMeng(){
        // Umeng must be configured before the MobclickAgent settings that follow.
        UMConfigure.init(this, 1, "");
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_DUM_NORMAL);
        // Automatic activity duration tracking is off, so page statistics come only from the
        // manual onPageStart and onPageEnd calls in MainActivity and MainFragment.
        MobclickAgent.openActivityDurationTrack(false);
        UMShareAPI.get(this);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }
    private void initJPush(){
        // 在这个方法中初始化极光推送
        JPushInterface.setDebugMode(isDebug);//正式版的时候设置false
        JPushInterface.init(this);
    }



}

/*
 * Application-wide setup that runs once when the process starts. After the parent class's own
 * start-up it initialises xUtils with debug logging off, keeps itself as a context, builds a
 * random identifier, starts Bugtags and turns off Umeng's automatic activity timing, then
 * initialises JPush and saves its registration ID through SpUtils.
 */
package com.belvavan.shipper;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.bugtags.library.Bugtags;
import com.umeng.analytics.MobclickAgent;
import com.belvavan.shipper.utils.SpUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.xutils.x;

public class MyApplication extends com.belvavan.shipper.shipper.base.MainApplication {
    public Context context;

    public String str;

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        x.Ext.setDebug(false); // 是否输出debug日志
        context = this;
        // A 32-character hex string: a random UUID with its four hyphens removed, new on every
        // process start.
        str = UUID.randomUUID().toString().replaceAll("-", "");
        // 初始化Bugtags
        Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, 0);
        MobclickAgent.openActivityDurationTrack(false);
        init();
    }

    private void init() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Saved under the key "regId" with whatever ID JPush reports straight after init().
        SpUtils.setRegId(this, "regId", JPushInterface.getRegistrationID(this));

        Set<String> set = new HashSet<String>();
        set.add("andfixdemo");
    }
}

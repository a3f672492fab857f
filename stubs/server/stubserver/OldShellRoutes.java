// Part of the backend stand-in (stubs/server): the older API's version check and the APK it offers.
package stubserver;

import static stubserver.StubServer.OLD_V1;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The newest version for the older tree's start (/universal/versiondata), from the same versions
 * as the program's check (AccountRoutes, account-versions.json): versionName is the version
 * number the app compares with its version code; appurl points at a small APK-like file served
 * here.
 */
public class OldShellRoutes {
    private static final String APK = "/belvavan_app/apk/";

    public static void register(StubServer s) {
        // params: personnelType
        s.route(OLD_V1 + "/universal/versiondata", r -> {
            Map<String, Object> v = AccountRoutes.data(s).versions.get(r.param("personnelType"));
            if (v == null) {
                return fail("没有版本信息");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("appurl", s.baseUrl() + APK + "shipper-" + v.get("versioncode") + ".apk");
            result.put("message", v.get("message"));
            result.put("state", v.get("state"));
            result.put("versionName", String.valueOf(((Number) v.get("versionnum")).intValue()));
            return ok(result);
        });

        // tail: shipper-<versioncode>.apk of a known version; an empty zip archive stands for the APK
        s.route(APK, r -> {
            for (Map<String, Object> v : AccountRoutes.data(s).versions.values()) {
                if (r.tail.equals("shipper-" + v.get("versioncode") + ".apk")) {
                    byte[] zip = new byte[22];
                    zip[0] = 'P';
                    zip[1] = 'K';
                    zip[2] = 5;
                    zip[3] = 6;
                    return zip;
                }
            }
            return fail("文件不存在");
        });
    }
}

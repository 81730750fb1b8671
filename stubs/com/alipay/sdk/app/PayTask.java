// Stand-in for Alipay's com.alipay.sdk.app.PayTask (the Alipay billing service cannot be reached
// here). payV2 always answers unpaid, as when the user leaves the payment: resultStatus "6001".
// As the one exception, a test may make it answer paid: `result` is package-private, so only code
// in package com.alipay.sdk.app can replace it, and such code lies among the tests alone
// (src/test/java/com/alipay/sdk/app/), e.g. a map with resultStatus "9000", result and memo.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    static volatile Map<String, String> result = unpaid();

    public PayTask(Activity activity) {
    }

    /**
     * Answers at once with the keys resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return new HashMap<>(result);
    }

    private static Map<String, String> unpaid() {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", "6001");
        map.put("result", "");
        map.put("memo", "用户中途取消");
        return map;
    }
}

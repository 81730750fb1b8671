package com.alipay.sdk.app;

import java.util.HashMap;
import java.util.Map;

/**
 * Test side only: makes the Alipay stand-in (PayTask) answer paid, or unpaid again.
 */
public final class PaidAlipay {

    private static final Map<String, String> UNPAID = PayTask.result;

    /** Paid (resultStatus "9000"); the result text must name the order's out_trade_no. */
    public static void set(String result) {
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        paid.put("result", result);
        paid.put("memo", "");
        PayTask.result = paid;
    }

    public static void reset() {
        PayTask.result = UNPAID;
    }
}

package com.renrirex.model.model;

import java.util.Map;

/**
 * The result map that Alipay's PayTask.payV2 answers, read into its three entries: resultStatus
 * ("9000" when paid), result (the signed result text the server checks) and memo (the reason
 * shown to the user). It is posted as is to the server's pay notification.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * Throws when there is no map or it carries no resultStatus, so the caller can tell an
     * unreadable answer apart from a payment that failed.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            throw new IllegalArgumentException("没有收到支付结果");
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (resultStatus == null) {
            throw new IllegalArgumentException("支付结果无法识别");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}

/*
 * Holds a single payInfo string, exposed read-only through its getter.
 */
package com.renrirex.model.response;

public class PayResponse {
    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }
}

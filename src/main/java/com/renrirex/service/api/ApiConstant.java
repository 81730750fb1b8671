/*
 * Holds the API base address string and two static integer result codes.
 */
package com.renrirex.service.api;

public class ApiConstant {
    public static final String API_BASE = "https://shop.example/api/";

    public static int SUCCESS = 0;
    public static int ERROR = 404;
}

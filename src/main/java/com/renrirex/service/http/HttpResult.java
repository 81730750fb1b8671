package com.renrirex.service.http;

/**
 * The envelope of every answer of the shop server: a code (ApiConstant.SUCCESS when it went
 * well), a message and the data.
 */
public class HttpResult<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

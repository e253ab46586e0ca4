package com.brimelix.pzz.common;

/**
 * The server's envelope: resultCode 200 means success, message says what happened, data is the
 * payload.
 */
public class ResponseData<T> {
    private int resultCode;
    private String message;
    private T data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

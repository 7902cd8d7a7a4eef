package com.zalnerio.goodsowner.core.retrofit.bean;

/**
 * 接口返回的统一结构：状态码、提示信息和数据
 */
public class BaseResponse<T> {
    /**
     * Primitive, as callers compare it with == to the status codes.
     */
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

/*
 * Carries the outcome of a shop service call: a success flag, an error code, a message and a typed
 * value. Results are made only through the static factories, each of which fixes one code: "0" for
 * success, "-1" to "-5" for general failures, "10001" for balance updates, and "40001", "40002",
 * "40004" or "50000" for open API replies. Every error factory goes through customError, so a
 * failure starts with a null value; setReturnValue is the only way to change a result after it is
 * built.
 */
package com.valratix.fubei.shop.common.result;

import java.io.Serializable;

/**
 * The answer of every shop service: success flag, error code and message, and the value.
 * Same four properties as the replies of the company's LP/PCL gateways.
 */
public class ResultModel<T> implements Serializable {

    /**
     * A fixed version id keeps serialized results readable across builds as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /** 余额更新失败: callers test this code after balance inserts */
    public static final String UPDATE_BALANCE_ERROR_CODE = "10001";

    private boolean success;
    private String errorCode;
    private String errorMessage;
    private T returnValue;

    /**
     * Leaves success false and the code, message and value null.
     */
    public ResultModel() {
    }

    /**
     * Private, so results can be built only through the factories below.
     */
    private ResultModel(boolean success, String errorCode, String errorMessage, T returnValue) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.returnValue = returnValue;
    }

    public static <T> ResultModel<T> success(T returnValue) {
        // The message is an empty string rather than null, so callers can read it without a null
        // check.
        return new ResultModel<>(true, "0", "", returnValue);
    }

    public static <T> ResultModel<T> customError(String errorCode, String errorMessage) {
        // The value is always null here, whatever type the caller asks for.
        return new ResultModel<>(false, errorCode, errorMessage, null);
    }

    public static <T> ResultModel<T> commonError(String errorMessage) {
        return customError("-1", errorMessage);
    }

    public static <T> ResultModel<T> paramError() {
        return customError("-2", "参数错误");
    }

    public static <T> ResultModel<T> serverError() {
        return customError("-3", "服务器异常，请稍后再试");
    }

    public static <T> ResultModel<T> tokenError() {
        return customError("-4", "登录已失效，请重新登录");
    }

    public static <T> ResultModel<T> dataBaseError() {
        return customError("-5", "数据库异常");
    }

    public static <T> ResultModel<T> updateBalanceError() {
        return customError(UPDATE_BALANCE_ERROR_CODE, "更新余额失败");
    }

    public static <T> ResultModel<T> openapiNoAuth() {
        // Both overloads share code 40001; this one only adds the default message.
        return openapiNoAuth("无权限访问");
    }

    public static <T> ResultModel<T> openapiNoAuth(String errorMessage) {
        return customError("40001", errorMessage);
    }

    public static <T> ResultModel<T> openapiParamError() {
        return openapiParamError("参数错误");
    }

    public static <T> ResultModel<T> openapiParamError(String errorMessage) {
        return customError("40002", errorMessage);
    }

    public static <T> ResultModel<T> openapiCommonError(String errorMessage) {
        return customError("40004", errorMessage);
    }

    public static <T> ResultModel<T> openpaiServerError() {
        return customError("50000", "服务器繁忙，请稍后再试");
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public T getReturnValue() {
        return returnValue;
    }

    /**
     * The only setter, which lets a caller attach a value to a result after the factory has built
     * it.
     */
    public void setReturnValue(T returnValue) {
        this.returnValue = returnValue;
    }

    @Override
    public String toString() {
        // The value is printed through its own toString, so a nested bean shows however that class
        // formats itself.
        return "ResultModel{success=" + success + ", errorCode=" + errorCode + ", errorMessage=" + errorMessage
                + ", returnValue=" + returnValue + "}";
    }
}

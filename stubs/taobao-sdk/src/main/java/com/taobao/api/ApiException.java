/*
 * Stand-in for the Taobao TOP SDK's ApiException (vendor jar, served by no registry):
 * the checked error a TaobaoClient call throws when the call itself cannot be made.
 */
package com.taobao.api;

public class ApiException extends Exception {

    private String errCode;
    private String errMsg;

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }

    public ApiException(String errCode, String errMsg) {
        super(errCode + ":" + errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}

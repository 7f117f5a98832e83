/*
 * Stand-in for the Taobao TOP SDK's TaobaoResponse (vendor jar, served by no registry):
 * the outcome of a call; a failed call carries an error code, a message and a sub-code/sub-message.
 */
package com.taobao.api;

public abstract class TaobaoResponse {

    private String errorCode;
    private String msg;
    private String subCode;
    private String subMsg;

    public boolean isSuccess() {
        return errorCode == null && subCode == null;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }
}

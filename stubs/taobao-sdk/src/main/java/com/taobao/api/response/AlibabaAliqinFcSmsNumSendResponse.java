/*
 * Stand-in for the Taobao TOP SDK's AlibabaAliqinFcSmsNumSendResponse (vendor jar, served by no
 * registry): the outcome of one SMS send (message, sub-code and sub-message on failure).
 */
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;

public class AlibabaAliqinFcSmsNumSendResponse extends TaobaoResponse {
}

/*
 * Stand-in for the Taobao TOP SDK's TaobaoRequest (vendor jar, served by no registry):
 * a request names its API method, checks its own fields and makes its response.
 */
package com.taobao.api;

import java.util.Map;

public interface TaobaoRequest<T extends TaobaoResponse> {

    String getApiMethodName();

    /** the request's fields as sent */
    Map<String, String> getTextParams();

    /** a non-null text tells the sub-code and message of a field that fails its check */
    String[] check();

    T newResponse();
}

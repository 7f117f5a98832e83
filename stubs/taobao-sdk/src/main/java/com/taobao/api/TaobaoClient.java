/*
 * Stand-in for the Taobao TOP SDK's TaobaoClient (vendor jar, served by no registry).
 */
package com.taobao.api;

/**
 * Unlike the real SDK, there is no execute overload taking a session.
 */
public interface TaobaoClient {

    <T extends TaobaoResponse> T execute(TaobaoRequest<T> request) throws ApiException;
}

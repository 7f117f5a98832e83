/*
 * Declares a service contract with two calls: one exchanges an AuthTokenRequest for an
 * AuthTokenResponse, and the other turns a UserInfoRequest into a UserInfoResponse.
 */
package com.valratix.fubei.logdata.facade;

import com.valratix.fubei.logdata.facade.domain.request.AuthTokenRequest;
import com.valratix.fubei.logdata.facade.domain.request.UserInfoRequest;
import com.valratix.fubei.logdata.facade.domain.response.AuthTokenResponse;
import com.valratix.fubei.logdata.facade.domain.response.UserInfoResponse;

public interface AuthServiceFacade {
    AuthTokenResponse getToken(AuthTokenRequest request);

    UserInfoResponse getUserInfo(UserInfoRequest request);

}

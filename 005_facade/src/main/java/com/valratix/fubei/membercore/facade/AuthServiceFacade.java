/*
 * Declares the authentication calls. One call turns an AuthTokenRequest into a token response, one
 * takes WeChat details and reports the outcome as a Boolean, and two read user data from the same
 * request type.
 */
package com.valratix.fubei.membercore.facade;

import com.valratix.fubei.membercore.facade.domain.request.AuthTokenRequest;
import com.valratix.fubei.membercore.facade.domain.request.UserInfoRequest;
import com.valratix.fubei.membercore.facade.domain.request.WechatDetailRequest;
import com.valratix.fubei.membercore.facade.domain.response.AuthTokenResponse;
import com.valratix.fubei.membercore.facade.domain.response.CurrentUserResponse;
import com.valratix.fubei.membercore.facade.domain.response.UserInfoResponse;

public interface AuthServiceFacade {

    AuthTokenResponse getToken(AuthTokenRequest request);

    Boolean uploadWechatInfo(WechatDetailRequest request);

    UserInfoResponse getUserInfo(UserInfoRequest request);

    /**
     * Takes the same UserInfoRequest as getUserInfo and differs from it only in its response type.
     */
    CurrentUserResponse getCurrentUser(UserInfoRequest request);
}

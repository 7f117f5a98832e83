/*
 * Holds a pay company's settings for a mobile page: logo, follow QR code, agent nickname, pay QR
 * code background and pay callback URL. Only the company id is validated, and the five other
 * strings accept any text or null.
 */
package com.valratix.fubei.shop.model.pyAgencyManage;

import org.hibernate.validator.constraints.NotBlank;

public class H5InfoFrom {

    /**
     * NotBlank rejects a null, empty or whitespace-only company id.
     */
    @NotBlank
    private String payCompanyId;

    /**
     * No URL, length or format check applies to this field or to the other optional strings.
     */
    private String logoUrl;

    private String followQrcode;

    private String agentNickname;

    /**
     *支付二维码的背景图片
     */
    private String payQrcodeBackground;

    private String payCallBackUrl;

    public String getPayCallBackUrl() {
        return payCallBackUrl;
    }

    public void setPayCallBackUrl(String payCallBackUrl) {
        this.payCallBackUrl = payCallBackUrl;
    }

    public String getPayCompanyId() {
        return payCompanyId;
    }

    public void setPayCompanyId(String payCompanyId) {
        this.payCompanyId = payCompanyId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getFollowQrcode() {
        return followQrcode;
    }

    public void setFollowQrcode(String followQrcode) {
        this.followQrcode = followQrcode;
    }

    public String getAgentNickname() {
        return agentNickname;
    }

    public void setAgentNickname(String agentNickname) {
        this.agentNickname = agentNickname;
    }

    public String getPayQrcodeBackground() {
        return payQrcodeBackground;
    }

    public void setPayQrcodeBackground(String payQrcodeBackground) {
        this.payQrcodeBackground = payQrcodeBackground;
    }
}

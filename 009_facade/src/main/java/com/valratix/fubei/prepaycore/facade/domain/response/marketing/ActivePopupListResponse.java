/*
 * One card-opening popup entry, pairing a popup image with the jump path it leads to; instances
 * fill ActivityBannerListResponse.activePopupList.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.marketing;

import java.io.Serializable;

import lombok.Data;

/**
 * @desc: 开卡弹窗
 */
@Data
public class ActivePopupListResponse implements Serializable {
    private static final long serialVersionUID = 342342561972236056L;

    /**
     * 跳转路径
     */
    private String jumpPath;

    /**
     * 弹窗图片
     */
    private String popupImage;
}

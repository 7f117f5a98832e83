/*
 * Adds templateId, styleId, status and the two timestamps to the inherited payCompanyId and type
 * key. callSuper=true keeps the key in equality and toString.
 */
package com.valratix.fubei.shop.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class FbsPayCompanyWxTemplate extends FbsPayCompanyWxTemplateKey {
    private String templateId;
    private Integer styleId;
    private Integer status;
    private Long createTime;
    private Long updateTime;
}

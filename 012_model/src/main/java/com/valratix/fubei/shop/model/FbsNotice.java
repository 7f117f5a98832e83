/*
 * Serializable notice holding a title, content and three Integer type codes. Lombok generates the
 * accessors, equality and toString.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsNotice implements Serializable {
    private String id;
    private Integer noticeType;
    private Integer cycleType;
    private Integer reqType;
    private String title;
    private String content;
    private Long createTime;

    private static final long serialVersionUID = 1L;
}

/*
 * Serializable log entry tying an operation string and its content to a Long userId and a
 * createTime. Lombok generates the accessors and equality.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsOperationRecords implements Serializable {
    private String id;
    private Long userId;
    private String operation;
    private String content;
    private Long createTime;

    private static final long serialVersionUID = 1L;
}

/*
 * Describes one protocol document belonging to an organization: its id, category code, display
 * name and full text, passed back as a serializable bean with Lombok-generated accessors.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.prepaycard.protocol;

import java.io.Serializable;

import lombok.Data;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@Data
public class ProtocolInfoResponse implements Serializable {

    private static final long serialVersionUID = 1804901335761396255L;
    /**
     * 所属机构
     */
    private String orgId;

    /**
     * 协议分类
     */
    private Integer protocolType;

    /**
     * 协议ID
     */
    private String protocolId;

    /**
     * 协议内容
     */
    private String protocolContent;

    /**
     * 协议名称
     */
    private String protocolName;

    @Override
    public String toString() {
        // Every field is printed, including the full protocolContent text, so logging this object
        // writes out the whole document body.
        return ReflectionToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}

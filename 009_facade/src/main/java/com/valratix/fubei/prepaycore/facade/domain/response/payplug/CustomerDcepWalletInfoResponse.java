/*
 * Serializable holder whose Lombok-generated accessors carry a list of wallet entries plus a
 * separately stored integer total.
 */
package com.valratix.fubei.prepaycore.facade.domain.response.payplug;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description:商户数字货币钱包列表返回对象</p> 
 */
@Data
public class CustomerDcepWalletInfoResponse implements Serializable {

    /**
     * Fixed version id keeps serialized instances compatible across recompiles; changing it breaks
     * deserializing previously written data.
     */
    private static final long serialVersionUID = -1670888888737394414L;
    //数字货币钱包列表
    private List<DcepWalletInfoResponse> dcepList;
    //总数
    private int totalCount;
}

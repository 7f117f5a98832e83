/*
 * A serializable Lombok bean of front-machine settings; its serverIp and serverPort strings match
 * the parameters of ZJJZ_API_GW.SendTranMessage.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsBankWitnessConfig implements Serializable {
    private Integer id;
    private String qydm;
    private String subAcctId;
    private String tranWebName;
    private String serverIp;
    /**
     * The port is kept as text; SendTranMessage trims and parses it, and a value that is not a
     * number is only logged, leaving RecvMessage unset.
     */
    private String serverPort;

    private static final long serialVersionUID = 1L;
}

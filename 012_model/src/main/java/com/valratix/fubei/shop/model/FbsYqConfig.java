/*
 * Serializable configuration row holding yqdm, acctNo, serverIp and serverPort, with the port kept
 * as a String. Lombok supplies the accessors.
 */
package com.valratix.fubei.shop.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class FbsYqConfig implements Serializable {
    private Integer id;
    private String yqdm;
    private String acctNo;
    private String serverIp;
    private String serverPort;

    private static final long serialVersionUID = 1L;
}

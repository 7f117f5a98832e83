/*
 * Adds four key strings to FbsConfig; callSuper makes equals and hashCode also call FbsConfig's
 * generated versions.
 */
package com.valratix.fubei.shop.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * The class is serializable through FbsConfig but declares no serialVersionUID, so the JVM
 * computes one, and adding a field here changes it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class FbsConfigWithBLOBs extends FbsConfig {
    private String lpPublicKey;
    private String pclPublicKey;
    private String privateKey;
    private String unionPrivateKey;
}

/*
 * Request form carrying a single orderSn, with a Lombok-generated getter and setter.
 */
package com.valratix.fubei.shop.model.from;

import lombok.Data;

@Data
public class OrderCheckFrom {
    private String orderSn;
}

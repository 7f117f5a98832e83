/*
 * Extends the empty WxUser without adding any members, so it behaves exactly as its parent.
 */
package com.valratix.fubei.merchant.model;

public class WxUserWithBLOBs extends WxUser {
}

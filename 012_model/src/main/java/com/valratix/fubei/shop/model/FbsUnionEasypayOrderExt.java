/*
 * Subclass of FbsUnionEasypayOrder that adds nothing of its own.
 */
package com.valratix.fubei.shop.model;

public class FbsUnionEasypayOrderExt extends FbsUnionEasypayOrder {

}

/*
 * A subclass of Group that adds no members, so it has exactly Group's three properties.
 */
package com.valratix.fubei.merchant.model;

public class GroupWithBLOBs extends Group {
}

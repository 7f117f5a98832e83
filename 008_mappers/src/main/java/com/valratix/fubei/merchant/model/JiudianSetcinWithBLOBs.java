/*
 * Extends JiudianSetcin without adding members, and its parent is empty too.
 */
package com.valratix.fubei.merchant.model;

public class JiudianSetcinWithBLOBs extends JiudianSetcin {
}

/*
 * Adds nothing to AgentAlipass; neither class declares any members.
 */
package com.valratix.fubei.merchant.model;

public class AgentAlipassWithBLOBs extends AgentAlipass {
}

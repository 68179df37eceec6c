package com.pelnelio.capture.security;

/**
 * A security key harvester that a plug-in registers at the securityHarvester extension point. It
 * is created through its no-argument constructor.
 */
public interface ISecurityKeyHarvester {
}

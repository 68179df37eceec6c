/*
 * Holds a harvester class and builds a new instance of it each time instantiate is called,
 * wrapping any construction exception in an IllegalStateException that names the class.
 */
package com.pelnelio.carp.extension;

import com.pelnelio.capture.security.ISecurityKeyHarvester;

class ManagedSecurityHarvester {
  private final Class<ISecurityKeyHarvester> theClass;

  public ManagedSecurityHarvester(Class<ISecurityKeyHarvester> theClass) {
    this.theClass = theClass;
  }

  public ISecurityKeyHarvester instantiate() {
    try {
      return theClass.newInstance();
    } catch (Exception e) {
      throw new IllegalStateException("Could not instantiate '" + theClass.getName() + "'", e);
    }
  }
  
}

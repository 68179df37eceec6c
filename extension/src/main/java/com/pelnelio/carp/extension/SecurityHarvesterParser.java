/*
 * Turns one registered extension entry into a ManagedSecurityHarvester by loading the class named
 * in its "class" attribute, so that harvesters can be created from it later.
 */
package com.pelnelio.carp.extension;

import com.pelnelio.java.utils.extension.IExtensionHandler;
import com.pelnelio.java.utils.extension.IExtensionInformation;

class SecurityHarvesterParser implements IExtensionHandler<ManagedSecurityHarvester> {
  @Override
  public ManagedSecurityHarvester load(IExtensionInformation metadata) {
    // The "class" attribute names the harvester implementation to load.
    final String className = metadata.getAttribute("class");
    try {
      // Only the class is loaded here; harvester objects are created later, when instantiate is
      // called on the returned manager.
      return new ManagedSecurityHarvester(metadata.loadClass(className));
    } catch (Exception e) {
      // A missing attribute appears as 'null' in this message, because Java string concatenation
      // renders a null String that way.
      throw new IllegalStateException("Could not load '" + className + "'", e);
    }
  }
}

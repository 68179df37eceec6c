package com.pelnelio.carp.extension;

import com.pelnelio.capture.security.ISecurityKeyHarvester;
import com.pelnelio.java.utils.extension.IExtensionHandler;
import com.pelnelio.java.utils.extension.IExtensionInformation;

class SecurityHarvesterParser implements IExtensionHandler<ManagedSecurityHarvester> {
  @Override
  public ManagedSecurityHarvester load(IExtensionInformation metadata) {
    // The "class" attribute names the harvester implementation to load.
    final String className = metadata.getAttribute("class");
    try {
      final Class<ISecurityKeyHarvester> shClass = metadata.loadClass(className);
      return new ManagedSecurityHarvester(shClass);      
    } catch (Exception e) {
      throw new IllegalStateException("Could not load '" + className + "'", e);
    }
  }
}

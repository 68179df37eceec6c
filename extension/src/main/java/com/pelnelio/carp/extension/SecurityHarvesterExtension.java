/*
 * Loads the entries registered under the security harvester extension point once per process and
 * hands out new harvester objects built from them. The list is filled in the private constructor,
 * which first runs when instance() touches the holder class.
 */
package com.pelnelio.carp.extension;

import com.pelnelio.capture.security.ISecurityKeyHarvester;
import com.pelnelio.java.utils.extension.Extension;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class SecurityHarvesterExtension {
  private final List<ManagedSecurityHarvester> harvesterManagers;
  
  private static class LazyInstantiator {
    private static final SecurityHarvesterExtension INSTANCE = new SecurityHarvesterExtension();
  }
  
  public static final SecurityHarvesterExtension instance() {
    return LazyInstantiator.INSTANCE;
  }
  
  private SecurityHarvesterExtension() {
    harvesterManagers = Extension.instance().extensions(CarpExtension.SECURITY_KEY_HARVESTER.id(), new SecurityHarvesterParser())
      .collect(Collectors.toList());
  }
  
  /**
   * The stream is lazy: a harvester is built only as the stream is consumed, and each call returns
   * a stream that builds a separate set.
   */
  public Stream<ISecurityKeyHarvester> createNewHarvesters() {
    return harvesterManagers
      .stream()
      .map(manager -> manager.instantiate());
  }
}

package com.pelnelio.java.utils.extension;

/**
 * One element contributed to an extension point in a plugin.xml.
 */
public interface IExtensionInformation {

  /**
   * Returns the attribute's value, or null when the element does not have it.
   */
  String getAttribute(String name);

  /**
   * Loads the named class. A failure is an unchecked exception that names the class.
   */
  <T> Class<T> loadClass(String className);

  /**
   * Loads the named class and creates it through its no-argument constructor. A failure is an
   * unchecked exception that names the class.
   */
  Object instantiateClass(String className);
}

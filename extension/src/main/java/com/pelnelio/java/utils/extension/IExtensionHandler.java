package com.pelnelio.java.utils.extension;

/**
 * Turns one contributed element of an extension point into an object.
 */
public interface IExtensionHandler<T> {

  /**
   * Loads the contribution. An unchecked exception leaves it out of the extension point.
   */
  T load(IExtensionInformation info);
}

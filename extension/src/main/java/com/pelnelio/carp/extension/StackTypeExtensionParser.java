/*
 * Turns one stack type extension entry into a stack type by instantiating the class named in its
 * class attribute and casting the result to IStackType.
 */
package com.pelnelio.carp.extension;

import com.pelnelio.capture.stack.IStackType;
import com.pelnelio.java.utils.extension.IExtensionHandler;
import com.pelnelio.java.utils.extension.IExtensionInformation;

class StackTypeExtensionParser implements IExtensionHandler<IStackType> {
  @Override
  public IStackType load(IExtensionInformation element) {
    return (IStackType) element.instantiateClass(element.getAttribute("class"));
  }
}

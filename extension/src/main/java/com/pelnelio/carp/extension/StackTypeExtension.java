/*
 * Builds a lookup from stack type id to stack type, filled once per process when instance() is
 * first called. The built-in StackType constants go in first, and then every stack type registered
 * under the stack type extension point. A registered type whose id matches a built-in one replaces
 * it.
 */
package com.pelnelio.carp.extension;

import com.pelnelio.capture.stack.IStackType;
import com.pelnelio.java.utils.extension.Extension;

import java.util.HashMap;
import java.util.Map;

public class StackTypeExtension {

  private static final class LazyInstantiator {
    private static final StackTypeExtension instance = new StackTypeExtension();
  }

  private final Map<String, IStackType> stackTypeMap;

  private StackTypeExtension() {
    stackTypeMap = new HashMap<>();
    for (StackType t : StackType.values()) {
      stackTypeMap.put(t.id(), t);
    }

    Extension.instance().extensions(CarpExtension.STACK_TYPE.id(),
      new StackTypeExtensionParser()).forEach(st -> stackTypeMap.put(st.id(), st));
  }

  public String[] stackTypeIds() {
    synchronized (stackTypeMap) {
      // Returns a snapshot array, so later map changes do not affect it. stackType returns null
      // for an id that is not in the map.
      return stackTypeMap.keySet().toArray(new String[0]);
    }
  }

  public IStackType stackType(String id) {
    return stackTypeMap.get(id);
  }

  public static StackTypeExtension instance() {
    return LazyInstantiator.instance;
  }

}

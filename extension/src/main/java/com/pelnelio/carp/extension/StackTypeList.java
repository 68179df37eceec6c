/*
 * Keeps an ordered list of stack type ids and answers whether any of a given set of ids is
 * present.
 */
package com.pelnelio.carp.extension;

import com.pelnelio.capture.stack.IStackType;

import java.util.ArrayList;
import java.util.List;

public class StackTypeList {
  private final List<String> stackTypeIds;
  
  /**
   * The constructor keeps duplicates that are passed to it, while the add methods skip ids that
   * are already present.
   */
  public StackTypeList(String... types) {
    stackTypeIds = new ArrayList<>();
    for (String t : types) {
      stackTypeIds.add(t);
    }
  }
  
  public void add(IStackType type) {
    add(type.id());
  }
  
  public void add(String stackId) {
    if (!stackTypeIds.contains(stackId)) {
      stackTypeIds.add(stackId);
    }
  }
  
  /**
   * Returns false for an empty array.
   */
  public boolean containsAtLeastOneOf(String[] ids) {
    for (String s : ids) {
      if (stackTypeIds.contains(s)) {
        return true;
      }
    }
    
    return false;
  }
}

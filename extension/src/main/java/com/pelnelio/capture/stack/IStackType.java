package com.pelnelio.capture.stack;

import java.util.List;

/**
 * A stack type: the built-in StackType values, or one that a plug-in registers at the stackType
 * extension point.
 */
public interface IStackType {

  /**
   * The id under which StackTypeExtension keeps this type.
   */
  String id();

  /**
   * Whether AUTO merges this type's groupers into its own list.
   */
  boolean useInAutoDecoding();

  /**
   * The ids of the groupers that this type uses.
   */
  List<String> grouperIds();
}

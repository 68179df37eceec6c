/*
 * Reads one synthesizer extension entry, which needs both an id and a class attribute, and pairs
 * them in a RichSynthesizer.
 */
package com.pelnelio.carp.extension;

import com.pelnelio.java.utils.extension.IExtensionHandler;
import com.pelnelio.java.utils.extension.IExtensionInformation;

class SynthesizerExtensionParser implements IExtensionHandler<RichSynthesizer> {
  @Override
  public RichSynthesizer load(IExtensionInformation element) {
    String id = element.getAttribute("id");
    // The id is checked first, so an entry missing both attributes is reported as missing 'id'.
    if (id == null) {
      throw new IllegalArgumentException("Missing 'id' attribute.");
    }

    String className = element.getAttribute("class");
    if (className == null) {
      throw new IllegalArgumentException("Missing 'class' attribute.");
    }

    // The class is only loaded here. It is instantiated later, when createSynthesizer is called.
    return new RichSynthesizer(id, element.loadClass(className));
  }
}

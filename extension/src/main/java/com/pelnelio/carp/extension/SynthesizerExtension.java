/*
 * Maps synthesizer ids to their registered classes, read once from the synthesizer extension point
 * when instance() is first used. createSynthesizer looks up the id and builds a new synthesizer on
 * every call, while hasSynthesizer only checks that the id is registered.
 */
package com.pelnelio.carp.extension;

import com.pelnelio.capture.synthesizer.ISynthesizer;
import com.pelnelio.java.utils.extension.Extension;

import java.util.HashMap;
import java.util.Map;

public class SynthesizerExtension {

  public static String SYNTH_CAMP = "camp";
  public static String SYNTH_AEM = "synth.aem";

  private static final class LazyInstantiator {
    private static final SynthesizerExtension instance = new SynthesizerExtension();
  }

  public static SynthesizerExtension instance() {
    return LazyInstantiator.instance;
  }

  private final Map<String, RichSynthesizer> map = new HashMap<>();

  private SynthesizerExtension() {
    // If two entries share an id, the one put later replaces the earlier one.
    Extension.instance().extensions(CarpExtension.SYNTHESIZER.id(), new SynthesizerExtensionParser())
        .forEach(rs -> map.put(rs.id(), rs));
  }

  public ISynthesizer createSynthesizer(String id) {
    RichSynthesizer rs = map.get(id);
    // An unknown id gives null rather than an exception. A known class that fails to construct
    // throws an IllegalStateException from RichSynthesizer.
    if (rs == null) {
      return null;
    }

    return rs.createSynthesizer();
  }

  /**
   * Returns true if a synthesizer with the given identifier is registered.
   *
   * @param id
   *            the identifier for a synthesizer
   * @return true or false
   */
  public boolean hasSynthesizer(String id) {
    return map.containsKey(id);
  }
}

/*
 * Runs as a command-line demo. With three arguments it encodes x, y and z into a discovery key and
 * parses it back. With one argument it parses that key. With any other count it goes straight to
 * listing the registered stack types, the camp synthesizer and the security harvesters. The nested
 * classes are named in this module's plugin.xml and created by reflection, so each needs a public
 * no-argument constructor.
 */
package com.pelnelio.carp.example;

import com.pelnelio.capture.security.ISecurityKeyHarvester;
import com.pelnelio.capture.stack.IStackType;
import com.pelnelio.capture.synthesizer.ISynthesizer;
import com.pelnelio.carp.discovery.DiscoveryCustomKey;
import com.pelnelio.carp.extension.SecurityHarvesterExtension;
import com.pelnelio.carp.extension.StackType;
import com.pelnelio.carp.extension.StackTypeExtension;
import com.pelnelio.carp.extension.SynthesizerExtension;

import java.text.ParseException;
import java.util.List;

/**
 * Uses the library as a caller would: encodes or parses a discovery key, then lists what the
 * extension points hold, with this example's own plugin.xml registering the classes below.
 * <p>
 * Arguments: x y z to encode a key, or one key to parse.
 */
public class Example {

  /**
   * A plug-in's stack type, flagged for auto decoding.
   */
  public static class ExampleStackType implements IStackType {
    @Override
    public String id() {
      return "EXAMPLE";
    }

    @Override
    public boolean useInAutoDecoding() {
      return true;
    }

    @Override
    public List<String> grouperIds() {
      return List.of("EXAMPLE_GROUPER");
    }
  }

  /**
   * A plug-in's synthesizer, registered under the id "camp".
   */
  public static class ExampleSynthesizer implements ISynthesizer {
  }

  /**
   * A plug-in's security key harvester.
   */
  public static class ExampleHarvester implements ISecurityKeyHarvester {
  }

  public static void main(String[] args) {
    if (args.length == 3 || args.length == 1) {
      try {
        // With one argument this is the key to parse. With three it is replaced by the encoded key
        // before parsing, so the printed type and coordinates show the round trip.
        String key = args[0];
        if (args.length == 3) {
          key = DiscoveryCustomKey.encode(Integer.parseInt(args[0]), Integer.parseInt(args[1]),
              Integer.parseInt(args[2]));
          System.out.println("key: " + key);
        }
        DiscoveryCustomKey parsed = new DiscoveryCustomKey(key);
        System.out.println("type: " + parsed.type() + ", x: " + parsed.xCoordinate() + ", y: "
            + parsed.yCoordinate() + ", z: " + parsed.zCoordinate());
      } catch (IllegalArgumentException | ParseException e) {
        // A non-numeric coordinate also lands here, since NumberFormatException is an
        // IllegalArgumentException; exit status 1 stops the program before any listing.
        System.out.println(e.getMessage());
        System.exit(1);
      }
    }

    StackTypeExtension stackTypes = StackTypeExtension.instance();
    for (String id : stackTypes.stackTypeIds()) {
      IStackType type = stackTypes.stackType(id);
      // Only the built-in StackType values have a title; plug-in types print without one.
      String title = type instanceof StackType ? " (" + ((StackType) type).title() + ")" : "";
      System.out.println("stack type " + id + title + ": " + type.grouperIds());
    }

    SynthesizerExtension synthesizers = SynthesizerExtension.instance();
    String camp = SynthesizerExtension.SYNTH_CAMP;
    System.out.println("synthesizer " + camp + " registered: " + synthesizers.hasSynthesizer(camp));
    // Checked first because createSynthesizer returns null for an unregistered id, and getClass on
    // that null would throw.
    if (synthesizers.hasSynthesizer(camp)) {
      System.out.println("synthesizer " + camp + " creates: "
          + synthesizers.createSynthesizer(camp).getClass().getName());
    }

    // Each call creates new harvester instances, so these are not objects any other caller holds.
    SecurityHarvesterExtension.instance().createNewHarvesters()
        .forEach(h -> System.out.println("harvester: " + h.getClass().getName()));
  }
}

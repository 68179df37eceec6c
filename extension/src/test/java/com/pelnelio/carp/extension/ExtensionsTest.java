/*
 * Checks the extension registries against the test plugin.xml. It covers built-in and registered
 * stack types, AUTO's merged grouper list and adding to a StackTypeList. It also checks that the
 * synthesizer and harvester registries build a new object for each request and skip broken
 * contributions.
 */
package com.pelnelio.carp.extension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelnelio.capture.group.BasicGrouper;
import com.pelnelio.capture.security.ISecurityKeyHarvester;
import com.pelnelio.capture.stack.IStackType;
import com.pelnelio.capture.synthesizer.ISynthesizer;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The extension points, read from the test plugin.xml that registers the classes below.
 */
class ExtensionsTest {

  /**
   * Contributed to the stackType point and flagged for auto decoding, so its id joins the registry
   * and its grouper joins AUTO.
   */
  public static class TestStackType implements IStackType {
    @Override
    public String id() {
      return "TEST_STACK";
    }

    @Override
    public boolean useInAutoDecoding() {
      return true;
    }

    @Override
    public List<String> grouperIds() {
      return List.of("TEST_GROUPER");
    }
  }

  public static class TestSynthesizer implements ISynthesizer {
  }

  public static class TestHarvester implements ISecurityKeyHarvester {
  }

  @Test
  void stackTypesHoldTheBuiltInsAndTheRegisteredOne() {
    StackTypeExtension extension = StackTypeExtension.instance();
    for (StackType t : StackType.values()) {
      // assertSame shows that the registry returns the enum constants themselves under their ids.
      assertSame(t, extension.stackType(t.id()));
    }
    assertInstanceOf(TestStackType.class, extension.stackType("TEST_STACK"));
    // One more id than the built-ins means the test file adds exactly one stack type, and its id
    // matches none of the built-in ones.
    assertEquals(StackType.values().length + 1, extension.stackTypeIds().length);
    assertNull(extension.stackType("NO_SUCH_STACK"));

    // AUTO merges ZIGBEE (20), IP (13), CONNECT (4) and the registered type (1), and no others.
    List<String> auto = StackType.AUTO.grouperIds();
    assertTrue(auto.containsAll(List.of("TEST_GROUPER", BasicGrouper.ZLL_COMMISSIONING.id())));
    // OWL is a BasicGrouper id yet stays out, so AUTO does not simply take every grouper.
    assertFalse(auto.contains(BasicGrouper.OWL.id()));
    assertEquals(38, auto.size());

    assertEquals(List.of("FIFTEEN_FOUR", "CONNECT_ASSOCIATION", "CONNECT_NETWORK_GROUPER", "LATENCY"),
        StackType.CONNECT.grouperIds());
    // FIFTEENFOUR lists every BasicGrouper id in declaration order, since the comparison is
    // between ordered lists.
    assertEquals(Arrays.stream(BasicGrouper.values()).map(BasicGrouper::id).toList(),
        StackType.FIFTEENFOUR.grouperIds());
    for (StackType t : StackType.values()) {
      // Only IP supports RIP and RPL connectivity; the id serves as the failure message and names
      // the type that failed.
      assertEquals(t == StackType.IP, t.supportsRipAndRplConnectivity(), t.id());
    }
  }

  @Test
  void stackTypeListAddsByTypeAndById() {
    StackTypeList list = new StackTypeList();
    list.add(StackType.IP);
    list.add("TEST_STACK");
    // True when any one of the ids is present: IP matches even though OWL does not.
    assertTrue(list.containsAtLeastOneOf(new String[] {"OWL", "IP"}));
    assertTrue(list.containsAtLeastOneOf(new String[] {"TEST_STACK"}));
    assertFalse(list.containsAtLeastOneOf(new String[] {"OWL", "ZIGBEE"}));
    // An empty array has nothing to match and gives false.
    assertFalse(list.containsAtLeastOneOf(new String[0]));
  }

  @Test
  void synthesizersCreateANewInstanceOfTheRegisteredClass() {
    SynthesizerExtension extension = SynthesizerExtension.instance();
    assertTrue(extension.hasSynthesizer(SynthesizerExtension.SYNTH_CAMP));
    ISynthesizer first = extension.createSynthesizer(SynthesizerExtension.SYNTH_CAMP);
    assertInstanceOf(TestSynthesizer.class, first);
    // A second request yields another object, so callers never share a synthesizer.
    assertNotSame(first, extension.createSynthesizer(SynthesizerExtension.SYNTH_CAMP));

    assertFalse(extension.hasSynthesizer(SynthesizerExtension.SYNTH_AEM));
    assertNull(extension.createSynthesizer(SynthesizerExtension.SYNTH_AEM));
    // The contribution without an id and the one whose class does not exist are left out.
    assertFalse(extension.hasSynthesizer(""));
    assertFalse(extension.hasSynthesizer("missing"));
  }

  @Test
  void harvestersAreCreatedAfreshOnEachCall() {
    SecurityHarvesterExtension extension = SecurityHarvesterExtension.instance();
    List<ISecurityKeyHarvester> first = extension.createNewHarvesters().toList();
    List<ISecurityKeyHarvester> second = extension.createNewHarvesters().toList();
    assertEquals(1, first.size());
    assertInstanceOf(TestHarvester.class, first.get(0));
    // Separate calls give separate objects, and the single harvester shows that the test file
    // registers just one.
    assertNotSame(first.get(0), second.get(0));
  }
}

/*
 * Lists the built-in stack types and gives each one a title, an auto-decoding flag and a list of
 * grouper ids. Most types take their groupers from a fixed table in supportedGroupers. AUTO
 * instead gathers the groupers of every stack type known to StackTypeExtension whose
 * useInAutoDecoding is true, so it also picks up stack types added through extensions. ZIGBEE, IP
 * and CONNECT are the built-in types marked for auto decoding.
 */
package com.pelnelio.carp.extension;

import com.pelnelio.capture.group.BasicGrouper;
import com.pelnelio.capture.stack.IStackType;

import java.util.ArrayList;
import java.util.List;

public enum StackType implements IStackType {
  /**
   * The second argument is the auto-decoding flag, which AUTO's grouperIds reads when choosing the
   * stacks to merge.
   */
  FIFTEENFOUR("IEEE 15.4 stack", false),
  EMBERNET("Embernet stack", false),
  ZIGBEE("Ember Zigbee stack", true),
  IP("Ember IP stack", true),
  RF4CE("Ember RF4CE stack", false),
  AUTO("Auto detecting stack", false),
  CUSTOM("Custom stack", false),
  OWL("Owl stack", false),
  CONNECT("Connect stack", true);
  
  private boolean useInAutoDecoding;
  private final String title;
  
  private StackType(String title, boolean useInAutoDecoding) {
    this.title = title;
    this.useInAutoDecoding = useInAutoDecoding;
  }
  
  /**
   * The id is the constant's name, for example "ZIGBEE". StackTypeExtension uses it as the map
   * key, so an extension stack type with the same id replaces the built-in one.
   */
  @Override
  public String id() {
    return name();
  }
  
  public String title() {
    return title;
  }
  
  /**
   * Only IP returns true.
   */
  public boolean supportsRipAndRplConnectivity() {
    if (this == IP) {
      return true;
    }
    
    return false;
  }
  
  @Override
  public boolean useInAutoDecoding() {
    return useInAutoDecoding;
  }
  
  public static String BLE_ID = "BLUETOOTH";
  
  
  @Override
  public List<String> grouperIds() {
    // AUTO is handled before the table lookup. Otherwise supportedGroupers would reach its default
    // case and return every grouper.
    if (this == AUTO) {
      // AUTO should include all the groupers for all the actual
      // stack options.
      List<String> list = new ArrayList<>();
      
      StackTypeExtension stm = StackTypeExtension.instance();
      // Ids come from a HashMap key set, so the order of the merged list follows map order. Ids
      // are also not de-duplicated: the FIFTEEN_FOUR id is added once for each of ZIGBEE, IP and
      // CONNECT.
      for (String id : stm.stackTypeIds()) {
        IStackType st = stm.stackType(id);
        // Skipping this avoids AUTO recursing into itself. AUTO's own flag is false as well.
        if (st != this && st.useInAutoDecoding()) {
          list.addAll(st.grouperIds());
        }
      }
      
      return list;
    }

    // The list keeps the table's order. For example, OWL yields a single id and CONNECT yields
    // four.
    BasicGrouper[] groupers = supportedGroupers(this);
    
    List<String> list = new ArrayList<>();
    
    for (BasicGrouper g : groupers) {
      list.add(g.id());
    }
    
    return list;
  }

  private static BasicGrouper[] supportedGroupers(IStackType stackType) {
    if (stackType instanceof StackType) {
      StackType type = (StackType) stackType;
      switch (type) {
        case EMBERNET:
          return new BasicGrouper[] {
              BasicGrouper.FIFTEEN_FOUR,
              BasicGrouper.BOOTLOAD_QUERY_RESPONSE,
              BasicGrouper.BOOTLOAD_QUERY_REQUEST,
              BasicGrouper.BOOTLOAD_XMODEM,
              BasicGrouper.EMBERNET,
              BasicGrouper.MUSTANG,
              BasicGrouper.LATENCY
          };
        case ZIGBEE:
          return new BasicGrouper[] {
              BasicGrouper.FIFTEEN_FOUR,
              BasicGrouper.BOOTLOAD_QUERY_RESPONSE,
              BasicGrouper.BOOTLOAD_QUERY_REQUEST,
              BasicGrouper.BOOTLOAD_XMODEM,
              BasicGrouper.ZIGBEE_ASSOCIATION,
              BasicGrouper.ZIGBEE_UNICAST,
              BasicGrouper.ZIGBEE_BROADCAST,
              BasicGrouper.ZIGBEE_ROUTE_DISCOVERY,
              BasicGrouper.ZIGBEE_COMMAND,
              BasicGrouper.ZIGBEE_NETWORK_UPDATE,
              BasicGrouper.ZIGBEE_NETWORK_REJOIN,
              BasicGrouper.ZIGBEE_LEAVE,
              BasicGrouper.ZIGBEE_SKKE,
              BasicGrouper.ZIGBEE_ENTITY_AUTHENTICATION,
              BasicGrouper.ZIGBEE_APS,
              BasicGrouper.ZIGBEE_TRANSPORT_DATAGRAM,
              BasicGrouper.ALARM,
              BasicGrouper.ZLL_COMMISSIONING,
              BasicGrouper.MUSTANG,
              BasicGrouper.LATENCY
          };
        case IP:
          return new BasicGrouper[] {
              BasicGrouper.FIFTEEN_FOUR,
              BasicGrouper.IP_FRAGMENT,
              BasicGrouper.IP,
              BasicGrouper.PANA,
              BasicGrouper.UDP,
              BasicGrouper.TCP,
              BasicGrouper.ICMP,
              BasicGrouper.DNS,
              BasicGrouper.BOOTLOAD_QUERY_RESPONSE,
              BasicGrouper.BOOTLOAD_QUERY_REQUEST,
              BasicGrouper.BOOTLOAD_XMODEM,
              BasicGrouper.MUSTANG,
              BasicGrouper.LATENCY
          };
        case RF4CE: 
          return new BasicGrouper[] {
              BasicGrouper.FIFTEEN_FOUR,
              BasicGrouper.RF4CE_NETWORK,
              BasicGrouper.RF4CE_DISCOVERY,
              BasicGrouper.RF4CE_PAIRING,
              BasicGrouper.RF4CE_GDP,
              BasicGrouper.RF4CE_ZRC_1_X,
              BasicGrouper.RF4CE_ZRC_2_X,
              BasicGrouper.RF4CE_MSO,
              BasicGrouper.LATENCY
          };
        case OWL:
          return new BasicGrouper[] {
              BasicGrouper.OWL
          };
        case CONNECT:
          return new BasicGrouper[] {
              BasicGrouper.FIFTEEN_FOUR,
              BasicGrouper.CONNECT_ASSOCIATION,
              BasicGrouper.CONNECT_NETWORK_GROUPER,
              BasicGrouper.LATENCY
          };
        // FIFTEENFOUR, AUTO and CUSTOM reach this case and receive every BasicGrouper value.
        default:
          return BasicGrouper.values();
      }
    }
    
    return BasicGrouper.values();
  }

  

}

package com.pelnelio.carp.extension;

/**
 * List of recognized Carp extensions.
 */
public enum CarpExtension {
  /**
   * Allows for a different way of connecting to the device on which a promiscuous radio
   * module resides.
   * <p/>
   * <p>
   * The radioInfoDecoder XML element is defined as:
   * </p>
   * <blockquote>
   * 
   * <pre>
   * -- schema for radioInfoDecoder elements<br>
   * radioInfoDecoder = element radioInfoDecoder { class }
   * 
   * -- schema for class attribute<br>
   * class = attribute class { text }
   * 
   * </pre>
   * 
   * </blockquote>
   */
  RADIO_INFO_DECODER("radioInfoDecoder"),
  /**
   * Allows for exporting of captured frames from Carp Analyzer.
   * <p/>
   * <p>
   * The exporter XML element is defined as:
   * </p>
   * <blockquote>
   * 
   * <pre>
   * -- schema for exporter elements<br>
   * exporter = element exporter { name, class }
   *
   * -- schema for name attribute<br>
   * name = attribute name { text }
   *
   * -- schema for class attribute<br>
   * class = attribute class { text }
   *
   * </pre>
   * 
   * </blockquote>
   */
   EXPORTER("exporter"),
  /**
   * Allows for importing of an XML file containing simulation frames into Carp
   * Analyzer.
   * <p/>
   * <p>
   * The importer XML element is defined as:
   * </p>
   * <blockquote>
   * 
   * <pre>
   * -- schema for importer elements<br>
   * importer = element importer { name, class, type }
   * 
   * -- schema for name attribute<br>
   * name = attribute name { text }
   * 
   * -- schema for class attribute<br>
   * class = attribute class { text }
   * 
   * -- schema for type attribute<br>
   * type = attribute type { text }
   * </pre>
   * 
   * </blockquote>
   */
  IMPORTER("importer"),
  /**
   * Allows for the mapping of frame identifiers (e.g. "1", "2") into user friendly
   * English names (e.g. "ACK", "DATA_OUT", "DATA_IN"). A frame should receive an attribute
   * (named "name") which will be the name that gets shown to the user while still preserving
   * the original frame identifier.
   * <p/>
   * <p>
   * The frameNames XML element is defined as:
   * </p>
   * <blockquote>
   * 
   * <pre>
   * -- schema for frameNames elements<br>
   * frameNames = element frameNames { frame+ }
   *
   * -- schema for frame elements<br>
   * frame = element frame { id, name }
   *
   * -- schema for id attribute<br>
   * id = attribute id { text }
   *
   * -- schema for name attribute<br>
   * name = attribute name { text }
   *
   * </pre>
   * 
   * </blockquote>
   */
  FRAME_NAME("frameNames"),
  /**
   * Allows for the mapping of field identifiers (e.g. "1", "2") into user friendly
   * English names (e.g. "SenderPanId", "Destination"). A field should receive an attribute
   * (named "name") which will be the name that gets shown to the user while still preserving
   * the original field identifier.
   * <p/>
   * <p>
   * The fieldNames XML element is defined as:
   * </p>
   * <blockquote>
   * 
   * <pre>
   * -- schema for fieldNames elements<br>
   * fieldNames = element fieldNames { field+ }
   *
   * -- schema for field elements<br>
   * field = element field { id, name }
   *
   * -- schema for id attribute<br>
   * id = attribute id { text }
   *
   * -- schema for name attribute<br>
   * name = attribute name { text }
   *
   * </pre>
   * 
   * </blockquote>
   */
  FIELD_NAME("fieldNames"),
  /**
   * Allows for the mapping of stack identifier (e.g. "zigbee")
   * into user friendly English names (e.g. "Zigbee", "IP"). A stack should
   * receive an attribute (named "name") which will be the name that gets shown to the user
   * while still preserving the original stack identifier.
   * <p/>
   * <p>
   * The stack XML element is defined as:
   * </p>
   * <blockquote>
   * 
   * <pre>
   * -- schema for stack elements<br>
   * stack = element stack { stackGroup+ | stackGroupRef+ }
   *
   * -- schema for stackGroup elements<br>
   * stackGroup = element stackGroup { groupID, groupName?, stackGroup*, (childName*, childGroup*)? }
   *
   * -- schema for groupID attribute<br>
   * groupID = attribute groupID { text }
   *
   * -- schema for groupName attribute<br>
   * groupName = attribute groupName { text }
   *
   * -- schema for groupRef elements<br>
   * stackGroupRef = element stackGroupRef { groupID, stackGroup* }
   *
   * -- schema for refId attribute<br>
   * refId = attribute refId { text }
   * 
   * -- schema for childName elements<br>
   * childName = element childName { text }
   * 
   * -- schema for childGroup elements<br>
   * childGroup = element childGroup { text }
   * 
   * </pre>
   * 
   * </blockquote>
   */
  STACK("stack"),
  /**
   * Allows for the proper naming of stack types (e.g. "camp" or "embernet").
   * <p/>
   * <p>
   * The stackType XML element is defined as:
   * </p>
   * <blockquote>
   * 
   * <pre>
   * -- schema for stackType elements<br>
   * stackType = element stackType { id, title, useAsDefault }
   * 
   * -- schema for id attribute<br>
   * id = attribute id { text }
   * 
   * -- schema for title attribute<br>
   * title = attribute title { text }
   * 
   * -- schema for useAsDefault attribute<br>
   * useAsDefault = attribute useAsDefault { true || false }
   * 
   * </pre>
   * 
   * </blockquote>
   */
  STACK_TYPE("stackType"),
  /**
   * Defines how wireless frames are parsed into low-level packet
   * constructs.
   * <p/>
   * <p>
   * The synthesizer XML element is defined as:
   * </p>
   * <blockquote>
   * 
   * <pre>
   * -- schema for synthesizer elements<br>
   * synthesizer = element synthesizer { id, class }
   * 
   * -- schema for id attribute<br>
   * id = attribute id { text }
   * 
   * -- schema for class attribute<br>
   * class = attribute class { text }
   * 
   * </pre>
   * 
   * </blockquote>
   */
  SYNTHESIZER("synthesizer"),
  /**
   * Defines how frequencies are defined on a per-module basis
   * <p/>
   * <p>
   * The grouper XML element is defined as:
   * </p>
   * <blockquote>
   * 
   * <pre>
	 * -- schema for grouper elements
   * <?xml:namespace prefix = xsd /><xsd:element name="grouper" type="grouperType" />
   *   <xsd:complexType name="grouperType">
   *     <xsd:sequence>
   *       <xsd:element name="class"     type="xsd:string" minOccurs="1" maxOccurs="1" />
   *       <xsd:element name="id"        type="xsd:string" minOccurs="1" maxOccurs="1" />
   *       <xsd:element name="instance"  type="xsd:string" minOccurs="1" maxOccurs="1" />
   *       <xsd:element name="frequency" type="xsd:int"    minOccurs="1" maxOccurs="1" />
   *     </xsd:sequence>
   *   </xsd:complexType>
   * 
   * </pre>
   * 
   * </blockquote>
   */
  GROUPER("grouper"),

  /**
   * Defragments 6lowpan-encoded IPv6 packets
   * 
   */
  DEFRAGMENTER("defragmenter"),

  /**
   * Handles frame decode
   * 
   */
  FRAME_DECODER("frameDecoder"),

  /**
   * Handles packet decode
   * 
   */
  PACKET_DECODER("packetDecoder"),

  /**
   * Handles payload decode
   * 
   */
  PAYLOAD_DECODER("payloadDecoder"),

  /**
   * Handles security key importing from external sources
   * 
   */
  SECURITY_KEY_IMPORTER("securityKeyImporter"),

  /**
   * Security profile
   */
  SECURITY_PROFILE("securityProfile"),

  /**
   * Allows the addition of security key harvesters. These implement
   * ISecurityKeyHarvester.
   * 
   */
  SECURITY_KEY_HARVESTER("securityHarvester"),

  /**
   * Handles extraction of PAN/PANID address from network dialect.
   * 
   */
  EVENT_ADDRESS_EXTRACTOR("eventAddressExtractor"),

  /**
   * Handles information element decode
   * 
   */
  IE_DECODER("ieDecoder"),

  /**
   * Handles extraction of neighbor information from a payload
   * 
   */
  NEIGHBOR_EXTRACTOR("neighborExtractor"),

  /**
   * Allows re-use of the built-in reporting feature outside the
   * pcap window.
   * 
   */
  REPORT("report"),

  /**
   * Decrypts protected/encrypted packets
   * 
   */
  DECRYPTION("decryption"),

  /**
   * The lone semicolon closes the constant list. Keeping it on its own line lets a constant be
   * added or removed without touching the line before it.
   */
  ;

  /**
   * Set once in the constructor and never changed after that.
   */
  private String id;

  /**
   * Each constant keeps the full extension point id, not just the suffix. For example, SYNTHESIZER
   * stores "com.pelnelio.carp.extension.synthesizer" and SECURITY_KEY_HARVESTER stores
   * "com.pelnelio.carp.extension.securityHarvester". For the constants whose schema is documented
   * above, the suffix matches the XML element name.
   */
  private CarpExtension(String idSuffix) {
    id = "com.pelnelio.carp.extension." + idSuffix;
  }

  /**
   * This full id is the key that StackTypeExtension, SynthesizerExtension and
   * SecurityHarvesterExtension pass to Extension.instance().extensions(...). Changing a suffix
   * therefore changes which registered extensions those classes find.
   */
  public String id() {
    return id;
  }
}

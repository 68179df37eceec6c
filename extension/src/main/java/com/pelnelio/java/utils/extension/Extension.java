/*
 * Finds every plugin.xml that the Extension class loader can see, parses each with DOM, and hands
 * the child elements of matching extension elements to a caller's handler. Each child is wrapped
 * as an Information so the handler can read attributes and create classes. Nothing is cached: each
 * extensions call re-reads and re-parses every file and loads all results into a list before
 * streaming them. The same loader both locates the files and loads the contributed classes.
 */
package com.pelnelio.java.utils.extension;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The registry of extensions that plug-ins contribute. Every plugin.xml on the class path holds
 * {@code <extension point="...">} elements, and each child element of one is a contribution to
 * that extension point.
 */
public class Extension {

  private static final Logger LOGGER = Logger.getLogger(Extension.class.getName());

  private static final Extension INSTANCE = new Extension();

  private final ClassLoader loader = Extension.class.getClassLoader();

  private Extension() {
  }

  public static Extension instance() {
    return INSTANCE;
  }

  /**
   * Hands each contribution to the given extension point to the handler, and returns what it
   * loaded in document order. A contribution whose handler throws is logged and left out.
   */
  public <T> Stream<T> extensions(String pointId, IExtensionHandler<T> handler) {
    List<T> loaded = new ArrayList<>();
    for (URL url : pluginFiles()) {
      // getElementsByTagName searches the whole tree, so extension elements at any depth count, in
      // document order.
      NodeList points = parse(url).getElementsByTagName("extension");
      for (int i = 0; i < points.getLength(); i++) {
        Element point = (Element) points.item(i);
        if (!pointId.equals(point.getAttribute("point"))) {
          continue;
        }
        for (Node child = point.getFirstChild(); child != null; child = child.getNextSibling()) {
          // Whitespace text and XML comments between contributions are nodes too; only elements
          // are handed on.
          if (child instanceof Element) {
            try {
              loaded.add(handler.load(new Information((Element) child)));
            } catch (RuntimeException e) {
              // Class loading and creation failures arrive as IllegalStateException, a
              // RuntimeException, so one bad contribution is skipped while the rest still load. A
              // parse or lookup failure is outside this try and ends the whole call.
              LOGGER.log(Level.WARNING, "Could not load an extension of " + pointId + " in " + url, e);
            }
          }
        }
      }
    }
    return loaded.stream();
  }

  private List<URL> pluginFiles() {
    try {
      return Collections.list(loader.getResources("plugin.xml"));
    } catch (IOException e) {
      throw new IllegalStateException("Could not look up plugin.xml", e);
    }
  }

  private static Document parse(URL url) {
    try (InputStream in = url.openStream()) {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
    } catch (IOException | ParserConfigurationException | SAXException e) {
      throw new IllegalStateException("Could not read " + url, e);
    }
  }

  /**
   * One contributed element; its classes are loaded through the loader that loaded Extension.
   */
  private class Information implements IExtensionInformation {
    private final Element element;

    Information(Element element) {
      this.element = element;
    }

    @Override
    public String getAttribute(String name) {
      // DOM returns an empty string for a missing attribute; this maps that case to null so an
      // absent attribute and an empty one stay distinct.
      return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Class<T> loadClass(String className) {
      try {
        // Passing true runs the class's static initializers as soon as it is loaded.
        return (Class<T>) Class.forName(className, true, loader);
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException("Could not load class '" + className + "'", e);
      }
    }

    @Override
    public Object instantiateClass(String className) {
      try {
        // Needs a no-argument constructor; a missing constructor, or one that throws, surfaces as
        // a ReflectiveOperationException.
        return loadClass(className).getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Could not instantiate '" + className + "'", e);
      }
    }
  }
}

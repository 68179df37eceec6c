/*
 * Keeps a synthesizer id together with its class, so the class is instantiated only when
 * createSynthesizer is called. Each call builds a new object through the no-argument constructor
 * and turns any failure into an IllegalStateException.
 */
package com.pelnelio.carp.extension;

import com.pelnelio.capture.synthesizer.ISynthesizer;

/**
 * Pairs the given id with a synthesizer.
 * <p/>
 */
class RichSynthesizer {

  private final Class<ISynthesizer> theClass;
  private final String id;

  public RichSynthesizer(String id, Class<ISynthesizer> theClass) {
    this.id = id;
    this.theClass = theClass;
  }

  public String id() {
    return id;
  }

  public ISynthesizer createSynthesizer() {
    try {
      return theClass.newInstance();
    } catch (Exception e) {
      throw new IllegalStateException("Could not instantiate " + theClass.getName(), e);
    }
  }

  @Override
  public String toString() {
    // For the id camp this gives "camp [class: " followed by the class name and a closing bracket.
    return id + " [class: " + theClass.getName() + "]";
  }
}

package com.pelnelio.capture.synthesizer;

/**
 * A synthesizer that a plug-in registers at the synthesizer extension point. It is created
 * through its no-argument constructor.
 */
public interface ISynthesizer {
}

package app.imageoptions;

import java.io.IOException;

import load.DecodedResource;

/**
 * Decodes a resource from a source object.
 */
public interface ResourceDecoder {
  /**
   * Reports whether decode accepts this source under these options.
   */
  boolean handles(Object source, Options options) throws IOException;
  DecodedResource decode(Object source, int width, int height, Options options) throws Exception;
}

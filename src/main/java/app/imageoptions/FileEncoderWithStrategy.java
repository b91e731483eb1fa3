/*
 * A file encoder that can also report an encode strategy chosen from the given options.
 */
package app.imageoptions;

public interface FileEncoderWithStrategy extends FileEncoder {
  int getEncodeStrategy(Options options);
}

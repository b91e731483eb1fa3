/*
 * Declares the header reads a decoder needs: the image type and the orientation, each from a
 * ByteBuffer or an InputStream, with orientation reads also given a BufferPool.
 */
package app.imageoptions;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.BufferPool;

/** Parses information about an image header. */
public interface ImageHeaderParser {
  ImageType getType(ByteBuffer buffer) throws IOException;

  int getOrientation(ByteBuffer buffer, BufferPool pool) throws IOException;

  int getOrientation(InputStream stream, BufferPool pool) throws IOException;

  ImageType getType(InputStream stream) throws IOException;
}

// Stand-in for Glide's ArrayPool (renamed): only what this app uses.
package pool;

public interface BufferPool {
}

// Stand-in for a renamed Glide pooled entry: only the members this app writes.
package pool;

public class PooledEntry {
    public Object key;

    public Object data;
}

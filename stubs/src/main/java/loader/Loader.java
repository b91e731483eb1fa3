// Stand-in for Glide's ModelLoader (renamed): only what this app uses.
package loader;

public interface Loader {
}

// Stand-in for Glide's decoded resource type (renamed load.DecodedResource): only the type the app's image option interfaces name.
package load;

public interface DecodedResource {
}

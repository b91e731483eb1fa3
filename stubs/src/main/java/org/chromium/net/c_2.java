// Stand-in for a renamed Cronet file-channel provider interface: only the members this app overrides.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel p() throws IOException;
}

// Stand-in for Cronet's UploadDataProviders: only its FileChannelProvider, with the members this app overrides.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public final class UploadDataProviders {
    private UploadDataProviders() {
    }

    public interface FileChannelProvider {
        FileChannel getChannel() throws IOException;
    }
}

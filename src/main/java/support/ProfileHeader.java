/*
 * A four-field record saved as a fixed 24-byte big-endian file: int version, int flags, long
 * fileSize, long modTime, in that order. read and write are mirror images, and equals and hashCode
 * cover all four fields. That lets a header read back from disk be compared with one built from
 * current values.
 */
package support;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class ProfileHeader {

    public final int version;
    public final int flags;
    public final long fileSize;
    public final long modTime;

    public ProfileHeader(int version, int flags, long fileSize, long modTime) {
        this.version = version;
        this.flags = flags;
        this.fileSize = fileSize;
        this.modTime = modTime;
    }

    /**
     * A file shorter than 24 bytes makes readInt or readLong throw EOFException, while bytes past
     * 24 are ignored.
     */
    public static ProfileHeader read(File file) throws IOException {
        try (DataInputStream rawInputStream = new DataInputStream(new FileInputStream(file))) {
            return new ProfileHeader(
                    rawInputStream.readInt(),
                    rawInputStream.readInt(),
                    rawInputStream.readLong(),
                    rawInputStream.readLong());
        } // closes rawInputStream
    }

    public final void write(File file) throws IOException {
        // The result of delete is ignored; opening a FileOutputStream truncates the file anyway.
        file.delete();
        // If a write fails partway, a short file may be left behind, and a later read of it throws
        // EOFException.
        try (DataOutputStream rawOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            rawOutputStream.writeInt(version);
            rawOutputStream.writeInt(flags);
            rawOutputStream.writeLong(fileSize);
            rawOutputStream.writeLong(modTime);
        } // closes rawOutputStream
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ProfileHeader)) {
            return false;
        }
        ProfileHeader that = (ProfileHeader) other;
        return this.flags == that.flags
                && this.fileSize == that.fileSize
                && this.version == that.version
                && this.modTime == that.modTime;
    }

    @Override
    public final int hashCode() {
        // It uses the same four fields as equals, so equal headers always hash alike.
        return Objects.hash(flags, fileSize, version, modTime);
    }
}

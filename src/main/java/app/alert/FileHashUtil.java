/*
 * Computes the MD5 digest of a file and returns it as lowercase hex, reading the file in 1 KB
 * chunks; I/O and algorithm errors propagate to the caller.
 */
package app.alert;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileHashUtil {

    public static final String computeMd5(String filePath) throws IOException, NoSuchAlgorithmException {
        File file = new File(filePath);
        try (InputStream inputStream = new BufferedInputStream(new FileInputStream(file), 1024)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int read;
            do {
                read = inputStream.read(buffer);
                // read may return 0 or -1, so only positive counts feed the digest, and the loop
                // stops at end of stream.
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            } while (read != -1);
            // Signum 1 makes the digest bytes unsigned, and %032x pads with leading zeros, so a
            // digest whose first byte is small still gives 32 characters.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        }
    }
}

package app.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

// Plain JUnit: the hash reads a file with java.io and java.security only.
public class FileHashUtilTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void md5OfFileSpanningSeveralBuffers() throws Exception {
        File file = dir.newFile();
        Files.write(file.toPath(), "abc".repeat(1000).getBytes()); // 3000 bytes: three 1024-byte reads
        assertEquals("8f33d0ecfe648a745b169baf8a77658b", FileHashUtil.computeMd5(file.getPath()));

        Files.write(file.toPath(), "a".getBytes()); // a hash that starts with 0 keeps its 32 digits
        assertEquals("0cc175b9c0f1b6a831c399e269772661", FileHashUtil.computeMd5(file.getPath()));
    }

    @Test
    public void missingFileThrows() {
        String path = new File(dir.getRoot(), "missing").getPath();
        assertThrows(FileNotFoundException.class, () -> FileHashUtil.computeMd5(path));
    }
}

package app.file;

import java.io.File;

/**
 * A file handed out by takeFile; each subclass decides how often it hands it out.
 */
public abstract class FileSource {
    protected final File file;

    public FileSource(File file) {
        this.file = file;
    }

    public abstract File takeFile();
}

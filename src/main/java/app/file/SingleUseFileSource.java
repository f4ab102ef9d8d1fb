package app.file;

import java.io.File;

public final class SingleUseFileSource extends FileSource {
    // Hands out the file on the first call only; later calls get null
    @Override
    public final File takeFile() {
        if (handedOut) {
            return null;
        } else {
            handedOut = true;
            return file;
        }
    }

    public SingleUseFileSource(File file) {
        super(file);
    }

    /**
     * Public and writable: setting it makes takeFile return null; clearing it hands the file out
     * again.
     */
    public boolean handedOut;
}

/*
 * Abstract FileSource subtype whose constructor only passes the file up to FileSource.
 */
package app.file;

import java.io.File;

public abstract class MultipleUseFileSource extends FileSource {
    public MultipleUseFileSource(File file) {
        super(file);
    }
}

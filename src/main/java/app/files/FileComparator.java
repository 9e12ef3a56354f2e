package app.files;

import java.io.File;
import java.util.Comparator;

/**
 * Folders come before files; within each group names are compared ignoring case.
 */
public class FileComparator implements Comparator<File> {

    @Override
    public int compare(File a, File b) {
        // When exactly one side is a folder it wins whatever the names: folder "zeta" comes before
        // file "a.pdf".
        if (a.isDirectory() != b.isDirectory())
            return a.isDirectory() ? -1 : 1;
        // Within one group case is ignored, so "b.pdf" sorts before "Scan.PDF".
        return a.getName().compareToIgnoreCase(b.getName());
    }
}

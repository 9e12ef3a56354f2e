/*
 * Wraps a File with display strings computed once in the constructor: name, modification date,
 * size scaled to KB, MB or GB, and a lowercased extension.
 */
package app.files;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class FileItem {

    public File file;
    public String name;
    public String date;
    public String size;
    public String extension = "";


    public FileItem(File file){
        this.file = file;
        this.name = file.getName();
        this.date = new SimpleDateFormat("dd MMM yyyy").format(file.lastModified());
        long fileSize = file.length();
        this.size = "";
        DecimalFormat format = new DecimalFormat("0.00");
        // Units step by 1024: 1536 bytes gives "1.50 KB"; files of 1024^4 bytes or more keep the
        // empty size string.
        if(fileSize < 1048576f) {
            size = format.format((float) fileSize/1024) + " KB";
        } else if (fileSize < 1073741824f) {
            size = format.format((float) fileSize/1048576) + " MB";
        } else if (fileSize < 1099511627776f) {
            size = format.format((float) fileSize/1073741824) + " GB";
        }
        extension = file.getAbsolutePath().substring((file.getAbsolutePath().lastIndexOf(".")+1)).toLowerCase();
    }
}

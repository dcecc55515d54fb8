/*
 * Reads and writes plain text files as arrays of lines, and builds timestamped file names. Save
 * joins the array with newline characters. Load splits a file back into lines by BufferedReader's
 * rules. Every I/O failure is printed and swallowed, so a caller learns of a failed open only when
 * Load returns null.
 */
package IOUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

public class FileHelper {
    /**
     * Opening the stream truncates any existing file, and a failed open returns without writing
     * anything. Lines are separated, not terminated: {"a","b"} writes "a\nb" with no trailing
     * newline, and an empty array leaves an empty file. Bytes are encoded with the platform
     * default charset.
     */
    public static void Save(File file, String[] contents) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        try {
            for (int i = 0; i < contents.length; i++) {
                fos.write(contents[i].getBytes());
                if (i < contents.length - 1) {
                    fos.write("\n".getBytes());
                }
            }
        } catch (IOException e) {
            e.printStackTrace(); }
        finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns one array element per line as BufferedReader splits them, with line terminators
     * removed, or null if it cannot be opened.
     */
    public static String[] Load(File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        String[] fileLines = null;
        int FileLength = 0;
        InputStreamReader isr = new InputStreamReader(fis);
        BufferedReader bufferedReader = new BufferedReader(isr);
        // Count the lines first to size the array, then rewind and read them
        try {
            while (bufferedReader.readLine() != null) {
                FileLength++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            fis.getChannel().position(0);
        } catch (IOException e) {
            e.printStackTrace();
        }

        int index = 0;
        // The array length is fixed by the count from the first pass; for example, a file of three
        // lines gives a three-element array.
        fileLines = new String[FileLength];
        String text;
        try {
            while ((text = bufferedReader.readLine()) != null) {
                fileLines[index]=text;
                index++;
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return fileLines;
    }
    public static String generateUniqueFileName() {
        long timeStamp = System.currentTimeMillis();
        // The spaces and colons are removed from the toGMTString output, so the name contains
        // neither, and the millisecond timestamp follows it; two calls within the same millisecond
        // return the same name.
        String formatted_date = new Date().toGMTString().replace(" ", "").replace(":", "");
        return "wmdev_" + formatted_date + "_" + timeStamp;
    }
}

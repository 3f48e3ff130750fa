/*
 * Saves downloaded bytes as a private app file, then treats that file as a zip and extracts its
 * entries beside it, keeping the extracted names for the caller. saveFile drives the whole chain.
 * getUnzippedFilesNames reflects the last archive that unpacked completely.
 */
package com.prileno.ext.pss.ovation.framework.retrofit.core.imp;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

    private final Context context;

    private String[] unzippedFilesNames;

    public FileUtils(Context context) {
        this.context = context;
        // Starts empty so the getter never returns null before any unzip.
        unzippedFilesNames = new String[]{};
    }

    public String[] getUnzippedFilesNames() {
        return unzippedFilesNames;
    }

    public void saveFile(String fileName, byte[] fileContents) throws IOException {
        // MODE_PRIVATE replaces any existing file of that name.
        try (OutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            outputStream.write(fileContents);
        }
        fileExists(fileName);
    }

    private void fileExists(String fileName) throws IOException {
        FileInputStream fileIn = context.openFileInput(fileName);
        if (fileIn != null)
        {
            fileIn.close();
            unzip(fileName);
        }
    }

    // Extracts every entry of the saved zip into the app's private files directory
    private void unzip(String fileName) throws IOException {
        FileInputStream fileIn = context.openFileInput(fileName);
        ZipEntry unzippedFile;
        List<String> namesToAdd = new ArrayList<>();
        try (ZipInputStream zipInputStream = new ZipInputStream(fileIn)) {
            while((unzippedFile = zipInputStream.getNextEntry()) != null) {
                // Each entry name is used directly as a file name, so entries that share a name
                // overwrite one another and appear twice in the list.
                try (OutputStream outputStream =context.openFileOutput(unzippedFile.getName(), Context.MODE_PRIVATE)) {
                    byte[] buffer = new byte[1024];
                    int len;
                    while((len = zipInputStream.read(buffer)) > 0){
                        outputStream.write(buffer, 0, len);
                    }
                }
                namesToAdd.add(unzippedFile.getName());
                zipInputStream.closeEntry();
            }
        }
        // Replaced only after the whole archive is read; an IOException partway through leaves the
        // previous names, and an empty archive yields an empty array.
        unzippedFilesNames = namesToAdd.toArray(new String[0]);
    }
}

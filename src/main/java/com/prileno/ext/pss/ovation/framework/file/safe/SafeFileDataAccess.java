/*
 * Stores one string per collection in an encrypted file in the app cache directory, for subclasses
 * to use through saveData, getData and deleteFile. Each of these first goes through
 * getEncryptedFile. That method lazily builds the file, the master key and the EncryptedFile, and
 * rebuilds all three when the cached file name no longer contains the current collection name.
 * Reads and writes therefore follow whichever collection the config names at that moment.
 */
package com.prileno.ext.pss.ovation.framework.file.safe;

import android.content.Context;

import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.MasterKey;

import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

public abstract class SafeFileDataAccess {

    private final Context context;
    private final IFileCollectionConfig fileCollectionConfig;
    private EncryptedFile encryptedFile;
    private MasterKey mainKey;
    private File file;

    public SafeFileDataAccess(Context context, IFileCollectionConfig fileCollectionConfig) {
        this.context = context;
        this.fileCollectionConfig = fileCollectionConfig;
    }

    /**
     * EncryptedFile.openFileOutput refuses to open a file that already exists, so replacing stored
     * contents needs a deleteFile call first, as UserSafeFileDataAccess does.
     */
    protected void saveData(String data) throws GeneralSecurityException, IOException {
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        OutputStream fos = getEncryptedFile().openFileOutput();
        fos.write(bytes);
        fos.flush();
        fos.close();
    }

    /**
     * Resolves the current collection's file first, so it acts before any read or write too.
     */
    protected void deleteFile() throws GeneralSecurityException, IOException {
        getEncryptedFile();
        StatementUtils.let(file, File::delete);
    }

    /**
     * Lines are read with readLine and appended without separators, so line breaks in the stored
     * text are dropped. A file that was never written makes openFileInput throw an IOException.
     */
    protected String getData() throws GeneralSecurityException, IOException {
        FileInputStream encryptedInputStream = getEncryptedFile().openFileInput();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(encryptedInputStream))) {
            StringBuilder stringBuilder = new StringBuilder();
            String nextLine;
            while ((nextLine = reader.readLine()) != null) {
                stringBuilder.append(nextLine);
            }
            return stringBuilder.toString();
        }
    }

    private EncryptedFile getEncryptedFile() throws GeneralSecurityException, IOException {
        // A reset is needed when the cached file no longer matches the collection. For example,
        // the file is abc.sfit and the config now returns def after a different user signs in; the
        // file, key and EncryptedFile are then rebuilt for def.sfit.
        boolean needReset = false;
        if (this.file != null)
            needReset = !this.file.getName().contains(this.fileCollectionConfig.getFileCollectionName());

        if (this.file == null || needReset)
            this.file = new File(this.context.getCacheDir(), String.format("%s.sfit", this.fileCollectionConfig.getFileCollectionName()));

        if (mainKey == null || needReset)
            this.mainKey = new MasterKey.Builder(this.context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();

        if (this.encryptedFile == null || needReset)
            this.encryptedFile = new EncryptedFile.Builder(this.context, this.file, mainKey, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build();

        return this.encryptedFile;
    }
}

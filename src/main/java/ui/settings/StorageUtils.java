/*
 * Supplies locations and names for saved files: it reads whether the storage access framework is
 * chosen, creates folders, builds unique time-stamped names and maps a primary-storage tree URI to
 * a plain folder.
 */
package ui.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.preference.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Where the camera screen saves its files (plain folders or a storage access framework tree). */
public class StorageUtils {
    public final Context context;

    public StorageUtils(Context context) { this.context = context; }

    public boolean isUsingSAF() {
        // Returns false when the preference has never been written.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("preference_using_saf", false);
    }

    public void createFolder(File folder) {
        if (!folder.exists()) folder.mkdirs();
    }

    /** Tells the media scanner about a new file. */
    public void notifyFileSaved(File file, boolean isVideo, boolean setExif, boolean isRaw) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /** A new file name in folder: <prefix><type>_<date><suffix>.<extension>, type 3 = settings backup ("BACKUP"). */
    public File createOutputFile(File folder, int type, String suffix, String extension, Date date) throws IOException {
        createFolder(folder);
        // mkdirs' result is ignored, so this check is what reports a folder that could not be made
        // or a path that is a plain file.
        if (!folder.isDirectory()) throw new IOException("not a folder: " + folder);
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(date);
        // Type 3 gives "BACKUP_OC_", type 2 gives "VID_", and any other type gives "IMG_"; the
        // stamp is local time to the second.
        String base = (type == 3 ? "BACKUP_OC_" : type == 2 ? "VID_" : "IMG_") + stamp + suffix;
        File file = new File(folder, base + "." + extension);
        // Counts upward until a name is free: if base.xml exists it tries base_1.xml, then
        // base_2.xml, so the result names no file that existed at the time of the check.
        for (int i = 1; file.exists(); i++) file = new File(folder, base + "_" + i + "." + extension);
        return file;
    }

    /** The plain folder of a tree URI on primary storage ("primary:DCIM/x"), or null. */
    public File getFileFromTreeUriPath(boolean treeUri, Uri uri) {
        String id = treeUri ? DocumentsContract.getTreeDocumentId(uri) : DocumentsContract.getDocumentId(uri);
        // Limit 2 splits only at the first colon, so "primary:DCIM/a:b" keeps "DCIM/a:b" as the
        // path; any other volume, or an id with no colon, gives null.
        String[] parts = id.split(":", 2);
        if (parts.length == 2 && parts[0].equals("primary")) return new File(Environment.getExternalStorageDirectory(), parts[1]);
        return null;
    }
}

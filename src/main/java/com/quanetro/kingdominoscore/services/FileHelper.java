/*
 * Manages image and text files for the app. Bitmaps are written as JPEG, scratch tile and picture
 * files live in the app cache directory, and persistent pictures go under a named folder in the
 * public DCIM directory. getStorageDir is the one place that picks the cache directory, so
 * createTileFile, createPictureFile and deletePictureAndTileFiles all act on the same folder.
 * deleteDir removes that whole tree recursively, and getStringFromFile reads a file back as text
 * line by line.
 */
package com.quanetro.kingdominoscore.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.quanetro.kingdominoscore.models.Constants;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileHelper {

    public static void saveBitmapToFile(Bitmap bmp, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality 100 is the highest JPEG setting. The finally block flushes and closes the
            // stream even when compress throws.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.flush();
            out.close();
        }
    }

    public static File createTileFile(Context context) throws IOException {
        // createTempFile adds a generated part between prefix and suffix, so each call gets a new,
        // already created, empty file in the cache directory.
        return File.createTempFile("kd_tile_", ".jpg", getStorageDir(context));
    }

    /**
     * Only builds a path in the cache directory and creates nothing on disk. The name carries a
     * timestamp down to milliseconds.
     */
    public static File createPictureFile(Context context, String filenamePrefix) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ENGLISH).format(new Date());
        String imageFileName = filenamePrefix + "_" + timeStamp + ".jpg";
        File storageDir = getStorageDir(context);
        return new File(storageDir, imageFileName);
    }

    public static void deletePictureAndTileFiles(Context context) {
        // Deletes the cache directory itself, not just its content, and ignores the result.
        deleteDir(getStorageDir(context));
    }

    /**
     * Deletes depth-first so each directory is empty before its own delete. Returns false at the
     * first child that cannot be removed, leaving the rest in place, and also for null or a path
     * that is neither file nor directory.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteDir(new File(dir, child));
                    if (!success) {
                        return false;
                    }
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    private static File getStorageDir(Context context) {
        return context.getCacheDir();
    }

    public static final String FOLDER_NAME = "Kingdomino";

    /**
     * Target is DCIM/<folderName>. Returns null if the folder cannot be created. createTempFile
     * adds a generated part to the name, so pictures saved in the same millisecond do not share a
     * path.
     */
    public static File createPublicPersistentPictureFile(String folderName) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ENGLISH).format(new Date());
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File imageDir = getOrCreateFolder(storageDir, folderName);

        // getOrCreateFolder only logs a failed mkdirs, so the folder is checked again here and
        // null is returned if it still does not exist.
        if (!imageDir.exists()) {
            if (!imageDir.mkdirs()) {
                Log.d(Constants.LOG_TAG, "Failed to create folder(s)  " + imageDir.toString());
                return null;
            }
        }
        return File.createTempFile("Camera_" + timeStamp + "_", ".jpg", imageDir);
    }

    public static void copy(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    public static String getStringFromFile(File file) throws Exception {
        try (FileInputStream fl = new FileInputStream(file)) {
            return convertStreamToString(fl);
        }
    }

    private static String convertStreamToString(InputStream is) throws Exception {
        StringBuilder sb = new StringBuilder();

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            String line;
            // readLine strips each line ending and a \n is appended instead, so CRLF files come
            // back with LF and any non-empty file ends with \n. The reader uses the platform
            // default charset.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        }

        return sb.toString();
    }

    private static File getOrCreateFolder(File parent, String folderName) {
        File result = new File(parent, folderName);
        if (!result.exists()) {
            if (!result.mkdirs()) {
                Log.d(Constants.LOG_TAG, "Failed to create folder(s)  " + result.toString());
            }
        }
        return result;
    }
}

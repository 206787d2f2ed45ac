/*
 * Saves content into the device's shared media storage, either from a Base64 string or by copying
 * an existing file, and decodes URL-encoded strings. Both save methods pick the target collection
 * and public folder from the MIME type prefix. On Android 10 (Q) and newer they insert a
 * MediaStore row with a relative path and write through the resolver's output stream. Older
 * versions write a plain file under the public external directory and then ask the media scanner
 * to index it. saveImageToMedia is a JPEG shortcut over copyFileToMedia, and failures are printed
 * and swallowed, so callers get no signal that a save did not happen.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Base64;

public final class MediaStoreUtils {

    public static void saveBase64ToMedia(Context context, String dataString, String fileName, String mimeType) {
        OutputStream out = null;
        File myImageFile = null;
        try {
            // Defaults for an empty or unrecognised MIME type are the generic external Files
            // collection and the Documents folder; for example "application/pdf" stays here.
            Uri contentUri = MediaStore.Files.getContentUri("external");
            String saveDirectory = Environment.DIRECTORY_DOCUMENTS;
            if (!TextUtils.isEmpty(mimeType)) {
                // Only the type prefix is checked, so "image/png" picks the Images collection and
                // Pictures folder, and "video/mp4" picks the Video collection and Movies folder.
                if (mimeType.startsWith("video")) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    saveDirectory = Environment.DIRECTORY_MOVIES;
                } else if (mimeType.startsWith("audio")) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    saveDirectory = Environment.DIRECTORY_MUSIC;
                } else if (mimeType.startsWith("image")) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    saveDirectory = Environment.DIRECTORY_PICTURES;
                }
            }
            try {
                // From Q on, the app writes through MediaStore instead of a file path.
                // RELATIVE_PATH puts the item in an app subfolder of the chosen public folder. The
                // Images column constants are the shared media column names, so they work for
                // every collection.
                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q)
                {
                    ContentResolver resolver = context.getContentResolver();
                    ContentValues newItem = new ContentValues();
                    newItem.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
                    newItem.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType);
                    newItem.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, saveDirectory + File.separator + "acmemedia");

                    Uri newUri = resolver.insert(contentUri, newItem);
                    if (newUri == null) {
                        throw new IOException("Failed to create new MediaStore record.");
                    }
                    out = resolver.openOutputStream(newUri);
                }else
                {
                    // Before Q the file is written directly. mkdir creates only the last folder
                    // level, so the public directory itself must already exist.
                    File imagesDir = new File(Environment.getExternalStoragePublicDirectory(saveDirectory).toString() + File.separator + "acmemedia");
                    if (!imagesDir.exists()) {
                        imagesDir.mkdir();
                    }

                    // Only this branch sets myImageFile, which is what triggers the media scan
                    // below. The MediaStore branch needs no scan because inserting the row already
                    // registers the item.
                    myImageFile = new File(imagesDir, fileName);
                    out = new FileOutputStream(myImageFile);
                }
                // The basic java.util.Base64 decoder rejects line breaks and characters outside
                // its alphabet with IllegalArgumentException, which the catch below prints. The
                // whole decoded payload is held in memory and written in one call.
                byte[] buffer = Base64.getDecoder().decode(dataString);
                out.write(buffer);
                out.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Closes the stream whatever happened above, so an exception before or during the
                // write still releases it.
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (myImageFile != null) {
                // Tell the media scanner about the new file so that it is
                // immediately available to the user.
                MediaScannerConnection.scanFile(context, new String[] {myImageFile.toString() }, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null charset falls back to UTF-8; for example "a%20b+c" decodes to "a b c", because
     * URLDecoder also turns '+' into a space. An unknown charset name is rethrown as an unchecked
     * IllegalArgumentException.
     */
    public static String decodeUrl(@NonNull String url, @Nullable String charsetName) {
        String decodedUrl = null;

        try {
            decodedUrl = URLDecoder.decode(url, charsetName == null ? "UTF-8" : charsetName);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }

        return decodedUrl;
    }
    /**
     * Copy a file into the shared media collection (through MediaStore on Android 10 or newer,
     * into the public external directory before Android 10).
     *
     * @param context application context
     * @param cache source file
     * @param fileName file name to create
     * @param mimeType MIME type of the file (e.g. text/html)
     */
    public static void copyFileToMedia(Context context, File cache, String fileName, String mimeType) {
        OutputStream out = null;
        FileInputStream inputStream = null;
        File myImageFile = null;
        // Uses the same MIME-prefix routing as saveBase64ToMedia; keep the two in step when adding
        // a type.
        Uri contentUri = MediaStore.Files.getContentUri("external");
        String saveDirectory = Environment.DIRECTORY_DOCUMENTS;
        if (!TextUtils.isEmpty(mimeType)) {
            if (mimeType.startsWith("video")) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                saveDirectory = Environment.DIRECTORY_MOVIES;
            } else if (mimeType.startsWith("audio")) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                saveDirectory = Environment.DIRECTORY_MUSIC;
            } else if (mimeType.startsWith("image")) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                saveDirectory = Environment.DIRECTORY_PICTURES;
            }
        }
        // A null or missing source file makes the call a silent no-op: no MediaStore row or target
        // file is created.
        if (cache != null && cache.exists()) {
            try {
                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q)
                {
                    ContentResolver resolver = context.getContentResolver();
                    ContentValues newItem = new ContentValues();
                    newItem.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
                    newItem.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType);
                    newItem.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, saveDirectory + File.separator + "acmemedia");

                    Uri newUri = resolver.insert(contentUri, newItem);
                    if (newUri == null) {
                        throw new IOException("Failed to create new MediaStore record.");
                    }
                    out = resolver.openOutputStream(newUri);
                }else
                {
                    File imagesDir = new File(Environment.getExternalStoragePublicDirectory(saveDirectory).toString() + File.separator + "acmemedia");
                    if (!imagesDir.exists()) {
                        imagesDir.mkdir();
                    }
                    myImageFile = new File(imagesDir, fileName);
                    out = new FileOutputStream(myImageFile);
                }
                inputStream = new FileInputStream(cache);
                // Copies in 1 KB chunks so large files are never fully loaded. read returns -1 at
                // end of file, which ends the loop.
                byte[] buf = new byte[1024];
                int len;
                while ((len = inputStream.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.flush();
                inputStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (myImageFile != null) {
                // Tell the media scanner about the new file so that it is
                // immediately available to the user.
                MediaScannerConnection.scanFile(context, new String[]{myImageFile.toString()},
                        null, null);
            }
        }
    }


    /**
     * Copy an image file into the shared media collection as a JPEG, keeping its file name.
     */
    @SuppressLint("SetWorldReadable")
    public static void saveImageToMedia(Context context, File imageFile) {
        // imageFile must be non-null, because getName runs before copyFileToMedia's null check.
        // The MIME type is always image/jpeg whatever the real format, so the copy lands in the
        // Images collection under Pictures.
        copyFileToMedia(context, imageFile, imageFile.getName(), "image/jpeg");
    }
}

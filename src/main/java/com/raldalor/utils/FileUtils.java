/*
 * Turns a picked file's Uri into a local path that can be read as a File. getRealPathFromURI_API19
 * tries, in order, the Uri's own path, the provider's "_data" column and a byte copy into the
 * cache directory. queryColumn reads one column of the first row. A null stream or a failed copy
 * gives null.
 */
package com.raldalor.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * The path of a picked file: a file Uri gives its path; a content Uri gives its "_data"
     * column when that file can be read, else a copy of its content in the cache dir.
     */
    public static String getRealPathFromURI_API19(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String data = queryColumn(resolver, uri, "_data");
        // The column can be absent, or can point at a file this app may not read, so it is used
        // only when that file is readable.
        if (data != null && new File(data).canRead()) {
            return data;
        }
        String name = queryColumn(resolver, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) {
            // Without a display name, the copy is named after the last path segment, or
            // "attachment" when there is none.
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "attachment";
        }
        // getName strips any directory parts, so the copy lands directly in the cache directory. A
        // later file with the same name overwrites it.
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.i(TAG, "copy failed: " + e.getMessage());
            return null;
        }
        return file.getAbsolutePath();
    }

    private static String queryColumn(ContentResolver resolver, Uri uri, String column) {
        try (Cursor cursor = resolver.query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Provider errors are logged and treated like a missing column, so the method returns
            // null.
            Log.i(TAG, "query " + column + " failed: " + e.getMessage());
        }
        return null;
    }
}

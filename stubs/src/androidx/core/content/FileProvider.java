// Stand-in for androidx FileProvider: content:// Uris for files under the app's external files dir, served read-only.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

public class FileProvider extends ContentProvider {
    public static SimplePathStrategy getPathStrategy(Context context, String authority) {
        // Every authority maps to the external files dir here; androidx reads named roots from the
        // provider's XML meta-data and puts the root's name first in the Uri path.
        return new SimplePathStrategy(authority, context.getExternalFilesDir(null));
    }

    public static class SimplePathStrategy {
        public final String authority;
        public final File root;

        public SimplePathStrategy(String authority, File root) {
            this.authority = authority;
            this.root = root;
        }

        public Uri getUriForFile(File file) {
            String path = root.toURI().relativize(file.toURI()).getPath();
            if (path.startsWith("/")) throw new IllegalArgumentException("Not under " + root + ": " + file);
            return new Uri.Builder().scheme("content").authority(authority).path(path).build();
        }

        public File getFileForUri(Uri uri) {
            return new File(root, uri.getPath());
        }
    }

    public File file(Uri uri) {
        return getPathStrategy(getContext(), uri.getAuthority()).getFileForUri(uri);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode is ignored and files always open read-only; androidx opens them in the mode
        // requested.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        File f = file(uri);
        MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[] {f.getName(), f.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return file(uri).delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException("No external updates");
    }
}

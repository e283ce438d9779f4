/*
 * Serves as the MediaStore content provider in tests. add writes a temporary file and records it,
 * and query answers with the records whose kind matches the queried URI. pick drives ImagePicker's
 * screen to choose one file and hands the result to the calling activity. install must run before
 * the code under test queries MediaStore, because it registers this provider for the MediaStore
 * authority.
 */
package com.melveren.pianoclass_tearcher.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The device's media store in a test: files put in it are answered to MediaStore queries of their kind ("images", "video"); and a pick in the picker screen that lists them. */
public class MediaStoreFake extends ContentProvider {
    /**
     * Each row is {kind, path, mime type, id}, and ids start at 1 in insertion order.
     */
    private final List<String[]> rows = new ArrayList<>();

    public static MediaStoreFake install() {
        MediaStoreFake store = new MediaStoreFake();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        return store;
    }

    /** Writes a file of that kind and mime type and returns its path. */
    public String add(String kind, String mime, byte[] data) throws IOException {
        // The suffix is the mime subtype, so "image/jpeg" gives a file ending in ".jpeg".
        File file = File.createTempFile(kind, "." + mime.substring(mime.indexOf('/') + 1));
        Files.write(file.toPath(), data);
        rows.add(new String[]{kind, file.getPath(), mime, String.valueOf(rows.size() + 1)});
        return file.getPath();
    }

    /** In the picker screen that ImagePicker opened from the activity: taps a cell (then confirms) and hands the answer back. */
    public static Intent pick(Activity from, int cell) throws Exception {
        Intent pick = shadowOf(from).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The picker's layout is read by position: child 1 of its root is the grid, and child 2 is
        // the confirm control.
        GridView grid = (GridView) root.getChildAt(1);
        // The grid fills asynchronously; the wait expects exactly two cells and fails after 10 s
        // otherwise.
        BackendRule.await(() -> grid.getCount() == 2);
        grid.performItemClick(null, cell, cell);
        // A picker that finished on the tap needs no confirm; otherwise the confirm control is
        // clicked.
        if (!picker.isFinishing()) root.getChildAt(2).performClick();
        // Hands the picker's result to the calling activity, as the system would on return.
        shadowOf(from).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return shadowOf(picker).getResultIntent();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String[] row : rows) {
            if (!uri.getPathSegments().get(1).equals(row[0])) continue;
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.MediaColumns.DATA: values[i] = row[1]; break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: values[i] = new File(row[1]).getName(); break;
                    case MediaStore.MediaColumns.MIME_TYPE: values[i] = row[2]; break;
                    // The id also answers any other column, such as date_added, so date_added
                    // grows in insertion order.
                    default: values[i] = row[3]; // _id, date_added
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

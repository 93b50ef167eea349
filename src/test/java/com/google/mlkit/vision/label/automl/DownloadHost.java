/*
 * Uses one static folder for both the static test steps and the provider instance that Robolectric
 * creates. start sets the folder. complete saves each download there under its numeric id, and
 * openFile reads the same name back from the last segment of the requested URI. Tests call start,
 * then awaitRequest once the app has enqueued a download, then complete with the returned id. The
 * other provider operations return null or zero.
 */
package com.google.mlkit.vision.label.automl;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's download service, which Robolectric's DownloadManager leaves out: it carries out a
 * request (fetches its address, marks it successful or failed, broadcasts its completion) and, as
 * Android's download provider, opens finished downloads for DownloadManager.openDownloadedFile.
 */
public class DownloadHost extends ContentProvider {

  /**
   * Static because Robolectric, not the test, creates the provider instance; start sets it before
   * any download.
   */
  private static File folder;

  /** Registers the download provider; downloads are kept in the folder. */
  static void start(File downloads) {
    folder = downloads;
    // Registered under the downloads authority, the one Android's download provider uses.
    Robolectric.setupContentProvider(DownloadHost.class, "downloads");
  }

  /** Waits for the app to enqueue a download, starts it and returns its id. */
  static long awaitRequest() throws InterruptedException {
    // Up to 1000 rounds, 10 ms apart, idling the main looper between rounds so that the app's
    // enqueue can run.
    for (int i = 0; i < 1000; i++) {
      try (Cursor cursor = downloadManager().query(new DownloadManager.Query())) {
        while (cursor.moveToNext()) {
          // Only a request whose status is 0 is taken. Switching it to STATUS_RUNNING keeps a
          // later call from taking it again.
          if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == 0) {
            long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
            shadowOf(shadowOf(downloadManager()).getRequest(id))
                .setStatus(DownloadManager.STATUS_RUNNING);
            return id;
          }
        }
      }
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Reached after roughly 10 seconds with nothing enqueued.
    throw new AssertionError("No download was requested");
  }

  /** Fetches the request's file and tells the app, once it listens, that the download ended. */
  static void complete(long id) throws InterruptedException {
    DownloadManager.Request request = shadowOf(downloadManager()).getRequest(id);
    int status = DownloadManager.STATUS_SUCCESSFUL;
    // The request's URI is fetched as a URL. Any IOException, such as a refused connection, marks
    // the download failed instead of being thrown.
    try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
      // Saved under the download id, the name that openFile takes from the URI's last segment.
      Files.copy(in, new File(folder, String.valueOf(id)).toPath(),
          StandardCopyOption.REPLACE_EXISTING);
    } catch (IOException e) {
      status = DownloadManager.STATUS_FAILED;
    }
    shadowOf(request).setStatus(status);
    Intent completed = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
    // Waits up to about 10 seconds for a receiver to be registered, because a broadcast sent with
    // none registered is not delivered.
    for (int i = 0; i < 1000 && !shadowOf(RuntimeEnvironment.getApplication())
        .hasReceiverForIntent(completed); i++) {
      Thread.sleep(10);
    }
    RuntimeEnvironment.getApplication().sendBroadcast(completed);
    // Idling delivers the broadcast to the receiver on the main looper.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static DownloadManager downloadManager() {
    return (DownloadManager)
        RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // Opens read-only the file that complete saved; a missing file makes ParcelFileDescriptor.open
    // throw FileNotFoundException.
    return ParcelFileDescriptor.open(
        new File(folder, uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override
  public boolean onCreate() {
    // Nothing to set up here: the folder comes from start.
    return true;
  }

  /**
   * This and the remaining provider operations change nothing and return null or zero.
   */
  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    return null;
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

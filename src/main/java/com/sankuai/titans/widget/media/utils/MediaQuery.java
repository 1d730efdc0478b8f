/*
 * Loads gallery albums and pages of image and video entries from MediaStore and always delivers
 * results on the main thread. loadAlbums builds one "all" album with id ALL_BUCKET, and
 * loadMediaItems reads that id as "no bucket filter". loadMediaItems runs on a TaskExecutor
 * thread. It builds a SQL selection from the mode flags and pages by appending an offset and limit
 * to the sort order. It then filters each row in memory by size, video duration, MediaFileFilter,
 * excluded extensions and accepted extensions. findMediaByPath looks up rows by exact path. Both
 * hand their lists to notifyItems, and a failure delivers whatever was already collected.
 */
package com.sankuai.titans.widget.media.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.titans.result.util.ContentResolverProvider;
import com.sankuai.titans.widget.MediaFileFilter;
import com.sankuai.titans.widget.media.entity.Album;
import com.sankuai.titans.widget.media.entity.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaQuery {
    /**
     * A sentinel bucket id: when bucketId equals it, no bucket clause or bind argument is added.
     */
    public static final String ALL_BUCKET = "ALL";
    /**
     * Rows per page; page numbers start at 0.
     */
    public final static int PAGE_SIZE = 8;
    private static final String[] BUCKET_COLUMNS = {MediaStore.Images.Media.BUCKET_ID, "bucket_display_name"};
    private static final String[] BUCKET_COLUMNS_ALT = {MediaStore.Images.Media.BUCKET_ID, "bucket_display_name"};
    /**
     * Used for image-only queries. It has no DURATION column, which the row loop reads only for
     * rows whose MIME type starts with "video".
     */
    private static final String[] IMAGE_PROJECTION = {
            BaseColumns._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.MIME_TYPE,

    };

    /**
     * Used for video-only queries and for mixed queries on the Files collection, because it
     * carries DURATION for video rows.
     */
    private static final String[] VIDEO_PROJECTION = {
            BaseColumns._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Files.FileColumns.MIME_TYPE,


    };

    /**
     * No MediaStore query runs here: the list holds only the "all" entry, named by mode. loadAll
     * wins over videoOnly. The list is built on the caller's thread but still delivered through
     * the main thread.
     */
    public static void loadAlbums(Context context, boolean loadAll, boolean videoOnly, final AlbumCallback callback) {
        final Context appCtx = context.getApplicationContext();
        final List<Album> albums = new ArrayList<>();
        Album all = new Album();
        if (loadAll) {
            all.setName(appCtx.getString(R.string.__picker_all_image_and_video));
        } else {
            if (videoOnly) {
                all.setName(appCtx.getString(R.string.__picker_all_video));
            } else {
                all.setName(appCtx.getString(R.string.__picker_all_image));
            }
        }
        all.setId(ALL_BUCKET);
        albums.add(0, all);

        notifyAlbums(callback, albums);
    }

    /**
     * Posts the delivery to the main looper; a null callback is skipped.
     */
    private static void notifyAlbums(final AlbumCallback callback, final List<Album> albums) {
        TaskExecutor.getInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAlbumsLoaded(albums);
                }
            }
        });
    }

    /**
     * page starts at 0. maxVideoMs of 0 or less means no upper duration limit, and maxSize of 0 or
     * less means no file-size limit. mNeedFilterFormat lists extensions to drop, and acceptExts
     * lists the only extensions to keep. All work runs on an executor thread, and the result
     * arrives on the main thread.
     */
    public static void loadMediaItems(final Context context, final String bucketId, final boolean loadAll, final boolean videoOnly,
                                      final boolean allowGif, final int page, final long maxVideoMs, final long minVideoMs,
                                      final long maxSize, final String mNeedFilterFormat, String acceptExts, final String resolverKey,
                                      final MediaItemCallback callback) {
        // Only the application context is captured by the background task.
        final Context appCtx = context.getApplicationContext();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<MediaItem> items = new ArrayList<>();
                final StringBuilder imageSelection = new StringBuilder();
                String[] selectionArgs = null;
                Uri uri;
                String[] projection;
                // Mixed mode queries the Files collection by media type. With GIFs disallowed and
                // a real bucket, the selection becomes "media_type in (1,3) AND
                // mime_type!='image/gif' AND bucket_id=?".
                if (loadAll) {
                    uri = MediaStore.Files.getContentUri("external");
                    projection = VIDEO_PROJECTION;
                    imageSelection.append(MediaStore.Files.FileColumns.MEDIA_TYPE + " in (" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + ","
                            + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")");
                    if (!allowGif) {
                        imageSelection.append(" AND " + MediaStore.Images.Media.MIME_TYPE + "!=" + "'image/gif'");
                    }
                    if (!TextUtils.equals(ALL_BUCKET, bucketId)) {
                        // The bucket id goes in as a bind argument and is never concatenated into
                        // the SQL.
                        imageSelection.append(" AND ").append(MediaStore.Images.Media.BUCKET_ID).append("=?");
                        selectionArgs = new String[]{bucketId};
                    }
                } else {
                    // Video-only mode applies no GIF clause. With ALL_BUCKET the selection stays
                    // an empty string, so every video row matches.
                    if (videoOnly) {
                        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        projection = VIDEO_PROJECTION;
                        if (!TextUtils.equals(ALL_BUCKET, bucketId)) {
                            imageSelection.append(MediaStore.Video.Media.BUCKET_ID).append("=?");
                            selectionArgs = new String[]{bucketId};
                        }
                    } else {
                        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        projection = IMAGE_PROJECTION;
                        if (!allowGif) {
                            imageSelection.append(MediaStore.Images.Media.MIME_TYPE + "!=" + "'image/gif'");
                        }
                        if (!TextUtils.equals(ALL_BUCKET, bucketId)) {
                            // " AND " is added only when the GIF clause is already present, so the
                            // selection never starts with a connective.
                            if (imageSelection.length() > 0) {
                                imageSelection.append(" AND ");
                            }
                            imageSelection.append(MediaStore.Images.Media.BUCKET_ID).append("=?");
                            selectionArgs = new String[]{bucketId};
                        }
                    }
                }
                // Newest modification first, with ties broken by name and then _ID, keeps page
                // boundaries stable. The limit rides on the sort-order string: page 2 gives "LIMIT
                // 16,8", which is rows 17 to 24.
                final String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED +
                        " DESC," +
                        MediaStore.Files.FileColumns.DISPLAY_NAME +
                        " DESC," +
                        MediaStore.Files.FileColumns._ID +
                        " DESC" +
                        " LIMIT " + page * PAGE_SIZE + "," + PAGE_SIZE;
                Cursor cursor = null;
                try {
                    cursor = ContentResolverProvider.getPrivacyResolver(appCtx, resolverKey).query(uri,
                            projection,
                            imageSelection.toString(),
                            selectionArgs, sortOrder);

                    // An empty or null result delivers an empty list. The return still runs the
                    // finally block, so a non-null cursor is closed.
                    if (cursor == null || cursor.getCount() == 0) {
                        notifyItems(callback, items);
                        return;
                    }
                    if (cursor.moveToFirst()) {
                        // In this do-while, continue jumps to moveToNext(), so every skipped row
                        // still advances the cursor.
                        do {
                            // Rows whose SIZE is 0 or negative are dropped before any other check.
                            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                            if (size < 1) {
                                continue;
                            }

                            long duration = 0;
                            // 1: image, 2: video
                            int type = 1;
                            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
                            // A null MIME type leaves the row typed as an image with no duration.
                            if (mimeType != null && mimeType.startsWith("video")) {
                                type = 2;
                                duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                                // Example: with minVideoMs 3 and maxVideoMs 15, a video is kept
                                // only when 3000 <= duration <= 15000. A minVideoMs of 0 sets no
                                // lower bound.
                                if (duration < minVideoMs * 1000 || (maxVideoMs > 0 && duration > maxVideoMs * 1000)) {
                                    continue;
                                }
                            }
                            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                            if (MediaFileFilter.accept(path)) {
                                // This compares the on-disk file length, not the SIZE column.
                                // File.length() returns 0 for a missing file, so such a row passes
                                // this check.
                                if (maxSize > 0) {
                                    File file = new File(path);
                                    if (file.length() > maxSize) {
                                        continue;
                                    }
                                }
                                // Exclusion uses case-insensitive substring containment. With
                                // "gif,webp", the path "a.GIF" yields "gif" and is skipped. A path
                                // with no dot, or one ending in a dot, has no extension and is
                                // never excluded here.
                                if (!TextUtils.isEmpty(mNeedFilterFormat)) {
                                    String formatStr = "";
                                    int beginIndex = path.lastIndexOf(".");
                                    if (beginIndex >= 0 && beginIndex + 1 != path.length()) {
                                        formatStr = path.substring(beginIndex + 1);
                                    }
                                    if (!TextUtils.isEmpty(formatStr) && mNeedFilterFormat.toLowerCase().contains(formatStr.toLowerCase())) {
                                        continue;
                                    }
                                }
                                // Keeps only extensions contained in acceptExts. With "jpg,png",
                                // the path "b.heic" is skipped, and so is any path with no
                                // extension.
                                if (!TextUtils.isEmpty(acceptExts)) {
                                    String formatStr = "";
                                    int beginIndex = path.lastIndexOf(".");
                                    if (beginIndex >= 0 && beginIndex + 1 != path.length()) {
                                        formatStr = path.substring(beginIndex + 1);
                                    }
                                    if (TextUtils.isEmpty(formatStr) || !acceptExts.toLowerCase().contains(formatStr.toLowerCase())) {
                                        continue;
                                    }
                                }
                                int docId = cursor.getInt(cursor.getColumnIndexOrThrow(BaseColumns._ID));
                                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                                MediaItem item = new MediaItem(docId, path, type, duration, bucketId);
                                items.add(item);
                            }
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                notifyItems(callback, items);
            }

        });
    }

    /**
     * Posts delivery to the main looper, so callbacks never run on the worker thread; a null
     * callback is skipped.
     */
    private static void notifyItems(final MediaItemCallback callback, final List<MediaItem> items) {
        TaskExecutor.getInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onItemsLoaded(items);
                }
            }
        });
    }

    /**
     * Matches the DATA column exactly against path, in the video or image collection chosen by
     * isVideo.
     */
    public static void findMediaByPath(final Context context, final String path, final String resolverKey, final boolean isVideo,
                                       final MediaItemCallback callback) {
        final Context appCtx = context.getApplicationContext();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks the worker thread 200 ms before querying. If interrupted, the stack
                    // trace is printed and the query goes ahead.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                List<MediaItem> items = new ArrayList<>();
                final StringBuilder imageSelection = new StringBuilder();
                imageSelection.append(MediaStore.Images.Media.DATA + " = ?");

                Uri uri;
                if (isVideo) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                Cursor cursor = null;
                try {
                    cursor = ContentResolverProvider.getPrivacyResolver(appCtx, resolverKey).query(uri,
                            isVideo ? VIDEO_PROJECTION : IMAGE_PROJECTION,
                            imageSelection.toString(),
                            new String[]{path}, null);

                    if (cursor == null || cursor.getCount() == 0) {
                        notifyItems(callback, items);
                        return;
                    }
                    if (cursor.moveToFirst()) {
                        do {
                            // Only the size filter applies here: no duration, MediaFileFilter or
                            // extension checks, and duration is always 0.
                            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                            if (size < 1) {
                                continue;
                            }
                            // 1: image, 2: video
                            int type = 1;
                            // The item type comes from isVideo, not from the row's MIME type.
                            if (isVideo) {
                                type = 2;
                            }
                            String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                            int docId = cursor.getInt(cursor.getColumnIndexOrThrow(BaseColumns._ID));
                            String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                            MediaItem item = new MediaItem(docId, filePath, type, 0, bucketId);
                            items.add(item);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception ignored) {
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                notifyItems(callback, items);
            }

        });
    }

    /**
     * Called on the main thread.
     */
    public interface AlbumCallback {
        void onAlbumsLoaded(List<Album> albums);
    }

    /**
     * Called on the main thread, possibly with an empty list when nothing matched or a query
     * failed.
     */
    public interface MediaItemCallback {
        void onItemsLoaded(List<MediaItem> items);
    }


}

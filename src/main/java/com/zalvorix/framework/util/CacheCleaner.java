/*
 * Empties the app's internal and external cache directories but keeps the directories themselves.
 * The internal directory must exist when the object is built, while the external one may be
 * absent. Deletion goes depth-first and stops at the first entry that cannot be removed.
 */
package com.zalvorix.framework.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * 清除缓存：删除应用的内部缓存目录和外部缓存目录里的文件（目录本身保留）
 */
public class CacheCleaner {
    private final File cacheDir;
    private final File externalCacheDir;

    /**
     * @throws IOException 内部缓存目录不存在且无法创建
     */
    public CacheCleaner(Context context) throws IOException {
        cacheDir = context.getCacheDir();
        // If getCacheDir returns null, or the path is not a directory and mkdirs fails, the
        // constructor fails.
        if (cacheDir == null || (!cacheDir.isDirectory() && !cacheDir.mkdirs())) {
            throw new IOException("缓存目录不可用：" + cacheDir);
        }
        // This is null when external storage is unavailable, and clean then skips it.
        externalCacheDir = context.getExternalCacheDir();
    }

    /**
     * @throws IOException 有文件删不掉
     */
    public void clean() throws IOException {
        deleteChildren(cacheDir);
        if (externalCacheDir != null) {
            deleteChildren(externalCacheDir);
        }
    }

    private static void deleteChildren(File dir) throws IOException {
        File[] children = dir.listFiles();
        // listFiles returns null for a non-directory or on an I/O error, and that case counts as
        // nothing to delete.
        if (children == null) return;
        for (File child : children) {
            // A directory is emptied first because File.delete fails on a non-empty directory.
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            // A failed delete still counts as success if the file is gone anyway. Otherwise the
            // exception stops the loop and leaves the remaining siblings in place.
            if (!child.delete() && child.exists()) {
                throw new IOException("无法删除：" + child);
            }
        }
    }
}

/*
 * Resolves the app's working folders and creates them when they are missing. getAppRootDir picks
 * the root: if external storage is mounted, a subfolder named by AppState.basePath under it;
 * otherwise the app's internal cache dir. The temp, crash-log and picture-cache getters each build
 * a subfolder under that root and call mkdirs if it is absent. The ...Path variants return the
 * absolute path with a trailing separator. clearTempFiles goes through the same chain, so any call
 * here may create folders as a side effect.
 */
package com.branomex.util;

import android.os.Environment;
import android.text.TextUtils;

import com.branomex.config.AppState;

import java.io.File;

public class AppDirs
{
    private static final String TAG = AppDirs.class.getSimpleName();

    /**
     * 清除缓存文件.
     */
    public static void clearTempFiles()
    {
        // listFiles returns null when the folder cannot be listed; that and an empty folder both
        // end the method early.
        File dir = new File(getTempDirPath());
        File[] files = dir.listFiles();

        if (files == null || files.length == 0)
        {
            return;
        }

        // Only plain files directly inside temp are removed; subfolders and their contents stay.
        for (File f : files)
        {
            if (f.exists() && f.isFile())
            {
                f.delete();
            }
        }
    }

    /**
     * 获取外部存储器根目录.
     */
    public static File getExternalDir()
    {
        File root = null;
        String state = Environment.getExternalStorageState();
        // Only the read/write mounted state counts; read-only or absent media yields null, which
        // getAppRootDir turns into the internal-cache fallback.
        if (state.equals(Environment.MEDIA_MOUNTED))
        {
            root = Environment.getExternalStorageDirectory();
        }
        return root;
    }

    public static File getAppRootDir()
    {
        File root = null;

        File rootH = getExternalDir();

        if (rootH == null)
        {
            // In the fallback no basePath subfolder is added, so temp, .crashLog and picture sit
            // directly in the cache dir.
            root = AppUtils2.getContext().getCacheDir();
        }
        else
        {
            File curDir = new File(rootH, AppState.basePath);

            if (!curDir.exists())
            {
                curDir.mkdirs();
            }

            root = curDir;
            LogUtils.debug(TAG, "getAppRootDir = " + root.getAbsolutePath());
        }

        return root;
    }

    public static File getTempDir()
    {
        // File normalizes the child path, so the slashes just join it to the root, e.g. root
        // /sdcard/app gives /sdcard/app/temp.
        File rootDir = new File(getAppRootDir(), "/temp/");

        if (!rootDir.exists())
        {
            rootDir.mkdirs();
        }

        LogUtils.debug(TAG, "getTempDir = " + rootDir.getAbsolutePath());

        return rootDir;
    }

    public static String getTempDirPath()
    {
        String dir = getTempDir().getAbsolutePath();
        if (!TextUtils.isEmpty(dir))
        {
            // getAbsolutePath normally has no trailing separator, so one is added for callers that
            // append a file name, e.g. .../temp becomes .../temp/.
            if (!dir.endsWith(File.separator))
            {
                dir += File.separator;
            }
        }

        LogUtils.debug(TAG, "getTempDirPath = " + dir);

        return dir;
    }

    public static File getLogDir()
    {
        // The dot prefix makes the folder hidden in Unix-style listings.
        File rootDir = new File(getAppRootDir(), "/.crashLog/");

        if (!rootDir.exists())
        {
            rootDir.mkdirs();
        }

        LogUtils.debug(TAG, "getLogDir = " + rootDir.getAbsolutePath());

        return rootDir;
    }

    public static File getPictureCacheDir()
    {
        File rootDir = new File(getAppRootDir(), "/picture//cache");

        if (!rootDir.exists())
        {
            // mkdirs creates both levels, picture and cache inside it, in one call.
            rootDir.mkdirs();
        }

        LogUtils.debug(TAG, "getPictureCacheDir = " + rootDir.getAbsolutePath());

        return rootDir;
    }

    public static String getPictureCacheDirPath()
    {
        String dir = getPictureCacheDir().getAbsolutePath();
        if (!TextUtils.isEmpty(dir))
        {
            if (!dir.endsWith(File.separator))
            {
                dir += File.separator;
            }
        }

        LogUtils.debug(TAG, "getPictureCacheDirPath = " + dir);

        return dir;
    }

}

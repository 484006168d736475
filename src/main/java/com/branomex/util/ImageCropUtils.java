/*
 * Helpers around the system crop screen, used in two steps. cropImage builds a crop intent for a
 * source Uri with the requested aspect ratio and output size, points its output at a new JPEG file
 * in the temp directory, and returns that Uri. After the activity result, getCroppedPath turns the
 * Uri into a local file path and copies content Uris into a given directory when asked. The caller
 * has to keep the Uri returned by cropImage until the result arrives.
 */
package com.branomex.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops a picked or captured image with the system crop screen; the result is written to a file
 * in the temp directory.
 */
public class ImageCropUtils {

    /**
     * Starts the crop for the result code and returns the Uri the cropped image is written to, or
     * null when no crop screen could be started.
     */
    public static Uri cropImage(Activity activity, Uri source, int aspectX, int aspectY,
                                int outputX, int outputY, int requestCode) {
        // The time-stamped name gives every crop its own file, so an earlier result is not
        // overwritten.
        Uri output = Uri.fromFile(new File(AppDirs.getTempDirPath(),
                "crop_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        // The grant flags let the crop screen read the source Uri and write to the output Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data false the cropped image comes back through the EXTRA_OUTPUT file rather
        // than as a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            AppUtils2.showToastOnUiThread("无法裁剪图片");
            return null;
        }
        return output;
    }

    /**
     * The local path of the cropped image, or null when there is none. A content Uri is copied
     * into dirPath when copy is set.
     */
    public static String getCroppedPath(Activity activity, Uri cropUri, String dirPath, boolean copy) {
        if (cropUri == null) {
            return null;
        }
        // A file Uri is used where it is. A missing or empty file has length 0, so both give null.
        if ("file".equals(cropUri.getScheme())) {
            File file = new File(cropUri.getPath());
            return file.length() > 0 ? file.getAbsolutePath() : null;
        }
        // Without copy, a content Uri always gives null.
        if (!copy) {
            return null;
        }
        File file = new File(dirPath, "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = activity.getContentResolver().openInputStream(cropUri);
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            // The copy uses 8 KB chunks until the end of the stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            return null;
        }
        // A copy of zero length also counts as no image.
        return file.length() > 0 ? file.getAbsolutePath() : null;
    }
}

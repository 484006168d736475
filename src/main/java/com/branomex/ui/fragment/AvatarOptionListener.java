/*
 * Handles a tap in the avatar-source dialog. It closes the dialog, then either starts a camera
 * capture into a timestamped JPEG in the app temp directory, storing its Uri on the fragment, or
 * opens the image picker. ProfileFragment.onActivityResult switches on the request codes 103 and
 * 101 to start cropping.
 */
package com.branomex.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.branomex.util.AppDirs;
import com.branomex.util.DateUtils;
import com.branomex.view.dialog.CustomDialog;

import java.io.File;
import java.util.Date;

class AvatarOptionListener implements AdapterView.OnItemClickListener {
	final ProfileFragment fragment;
	final CustomDialog dialog;
	AvatarOptionListener(ProfileFragment fragment_, CustomDialog dialog_){
		fragment = fragment_;
		dialog = dialog_;
	}
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The dialog is dismissed before the switch, so it closes for any position, even one the
		// switch ignores.
		dialog.dismiss();
        switch (position) {
            case 0: // 拍照
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The pattern yyyyMMddHHmmss gives a 14-digit name, so two captures within the
                // same second get the same file.
                File file = new File(AppDirs.getTempDirPath(), DateUtils.formatDate(new Date(), "yyyyMMddHHmmss") + ".jpg");
                // The Uri is stored on the fragment because onActivityResult for code 103 reads
                // cameraUri, not the result Intent, to find the photo.
                fragment.cameraUri = Uri.fromFile(file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.cameraUri);
                fragment.startActivityForResult(intent, 103);
                break;
            case 1: // 相册
                Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
                albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                fragment.startActivityForResult(albumIntent, 101);
                break;
        }
	}
}

/*
 * Account screen: shows the user's avatar, name, unread-message count and gesture-lock switch, and
 * opens a screen for each row, sending the user to login first when currentUser is null. Several
 * fields are package-private because the listener and callback classes in this package read or
 * write them. An avatar change runs in steps: AvatarOptionListener starts the camera (103) or
 * album (101), onActivityResult starts a crop with 102, the crop result arrives as an Otto
 * ActivityResultEvent, and uploadAvatar sends the file with AvatarUploadCallback. LockEvent and
 * GesturePasswordSetEvent redraw the header and the gesture switch.
 */
package com.branomex.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.BaseFragment;
import com.branomex.bean.LoginBean;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.config.TimeUtil;
import com.branomex.event.ActivityResultEvent;
import com.branomex.event.GesturePasswordSetEvent;
import com.branomex.event.LockEvent;
import com.branomex.manager.http.HttpManager;
import com.branomex.ui.activity.EmailAuthActivity;
import com.branomex.ui.activity.GestureEditActivity;
import com.branomex.ui.activity.LoginActivity;
import com.branomex.ui.activity.NotifyManageActivity;
import com.branomex.ui.activity.OnSiteMsgActivity;
import com.branomex.ui.activity.PswManageActivity;
import com.branomex.ui.activity.VipApplyActivity;
import com.branomex.ui.activity.WebBrowserActivity;
import com.branomex.util.AppDirs;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.ImageCropUtils;
import com.branomex.util.LogUtils;
import com.branomex.util.PrefsUtils;
import com.branomex.util.StringUtils;
import com.branomex.util.ViewStateUtils;
import com.branomex.view.CircleImageView;
import com.branomex.view.CommonItemLayout;
import com.branomex.view.dialog.AlertDialogBuilder;
import com.branomex.view.dialog.CustomDialog;
import com.branomex.view.dialog.LoadingDialogs;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：账户管理Fragment
 */
public class ProfileFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The root view is inflated once and kept across later view creations; see the reuse check in
     * onCreateView(LayoutInflater, ...).
     */
    private View rootView;
    CircleImageView avatarView;
    private TextView nameView;
    ImageView gestureSwitchView;
    private CommonItemLayout accountItem;
    private TextView statusView;
    
    /**
     * Reloaded from CommonUtils.getLoginInfo() in refreshUserInfo, and AvatarUploadCallback
     * updates its avatar. Null means logged out, and guarded clicks then open LoginActivity.
     */
    LoginBean currentUser;
    /**
     * Created in onViewCreated and nulled in onDestroyView. The upload and gesture callbacks call
     * show and dismiss on it.
     */
    KProgressHUD loadingHud;

    /**
     * Set by AvatarOptionListener just before the camera starts, and read when request 103
     * returns.
     */
    Uri cameraUri = null;
    /**
     * Holds the value cropImage returned; onEventWhenCropAvatar passes it to getCroppedPath to
     * find the cropped file.
     */
    private Uri cropUri;
    /**
     * The order matters: AvatarOptionListener treats position 0 as the camera and position 1 as
     * the album.
     */
    private String[] avatarOptions = new String[]{"拍照", "从相册选择"};
    private CustomDialog logoutDialog;

    /**
     * Re-reads the login info and redraws the avatar, name, message badge and status text from it.
     * For the badge, a TimeUtil.counter of 5 shows "5", 120 shows "99+", and 0 hides the badge.
     */
    private void refreshUserInfo() {
    	currentUser = CommonUtils.getLoginInfo();
        if (currentUser != null) {
        	CommonUtils.loadImage(currentUser.getAvatar(), avatarView, R.drawable.head);
        	String username = StringUtils.isBlank(currentUser.getUsername()) ? "unknow" : currentUser.getUsername();
            nameView.setText(username);
            if (TimeUtil.counter > 0) {
            	accountItem.setRightTextVisibility(View.VISIBLE);
            	accountItem.setRightText(TimeUtil.counter > 99 ? "99+" : TimeUtil.counter + "");
            } else {
            	accountItem.setRightTextVisibility(View.GONE);
            }
            // The status text also serves as the login or logout button; onClick compares it with
            // R.string.logout to choose the action.
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(R.string.logout);
        } else {
        	CommonUtils.loadImage(null, avatarView, R.drawable.head);
            nameView.setText(R.string.select_to_login);
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(R.string.login);
        }

        // This runs after both branches, so the switch is drawn from the preference even when
        // logged out.
        boolean hasGesture = PrefsUtils.getBoolean2("key_gesture_switcher_state", false);
        gestureSwitchView.setBackgroundResource(hasGesture ? R.drawable.switch_on : R.drawable.switch_off);
    }

    @SuppressLint("InflateParams")
	private void showAvatarOptions() {
        // Builds a new list dialog on every call. The item listener is attached after show() and
        // is given the dialog so it can dismiss it on a tap.
        ListView listView = new ListView(getActivity());
        listView.setDivider(null);
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.row_avatar_option, Arrays.asList(avatarOptions)));
        CustomDialog avatarDialog = new AlertDialogBuilder(getActivity())
        		.setTitle("更换头像")
                .setContentView(listView)
                .create();
        avatarDialog.show();
        listView.setOnItemClickListener(new AvatarOptionListener(this, avatarDialog));
    }


    /**
     * Asks the server to turn the gesture password off, with AppState.pendingValue, 0 and null as
     * URL arguments. Local preferences change only when GestureResetCallback sees status 0.
     */
    private void disableGesture() {
    	String url = StringUtils.format(ApiUrls.setGesturesPasswordUrl, new Object[]{AppState.pendingValue, 0, null});
        HttpManager.request(url, new GestureResetCallback(this));
    }

    /**
     * The dialog is built once and reused. onDestroyView() nulls it, so the next call after that builds a
     * fresh one.
     */
    private void showLogoutDialog() {
        if (logoutDialog == null) {
        	logoutDialog = new AlertDialogBuilder(getActivity())
            		.setTitle(AppUtils2.getString2(R.string.logout_tip_title))
                    .setMessage(AppUtils2.getString2(R.string.logout_tip))
                    .setMessageGravity(Gravity.CENTER)
                    .setPositiveButton(AppUtils2.getString2(R.string.btn_ok), new LogoutConfirmListener(this))
                    .setNegativeButton(AppUtils2.getString2(R.string.btn_cancel), null)
                    .create();
        }
        logoutDialog.show();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // A cached rootView may still sit in its old container, so it is detached before being
        // returned again.
        if (rootView != null) {
            final ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        }

        return rootView;
    }

    /**
     * 103 is the camera capture and 101 the album pick. Both go on to a 1:1 crop with a 60dp by
     * 60dp output, requested with code 102. The camera's result code is read too: a cancelled
     * capture starts no crop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            case 103:
                if (resultCode == Activity.RESULT_OK && cameraUri != null) {
                    // cropUri keeps what cropImage returns, so the crop-result handler can locate
                    // the output.
                    cropUri = ImageCropUtils.cropImage(getActivity(), cameraUri, 1, 1, AppUtils2.dpToPx(60), AppUtils2.dpToPx(60),
                    		102);
                }
                break;
                
            case 101:
                // The album result carries the picked image's Uri as the Intent data; without it
                // no crop starts.
                if (data != null && data.getData() != null) {
                    cropUri = ImageCropUtils.cropImage(getActivity(), data.getData(), 1, 1, AppUtils2.dpToPx(60), AppUtils2.dpToPx(60),
                    		102);
                }
                break;

            // Other codes, including the crop's 102, do nothing here; the crop result is taken
            // from ActivityResultEvent.
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {

        view.findViewById(R.id.rl_acivity_title).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.headTitle)).setText("更多");

        view.findViewById(R.id.iv_profile_fragment_user_head_layout).setOnClickListener(this);
        avatarView = (CircleImageView) view.findViewById(R.id.iv_profile_fragment_user_head);
        nameView = (TextView) view.findViewById(R.id.tv_user_name);
        
        gestureSwitchView = (ImageView) view.findViewById(R.id.here_gesture_switcher);
        gestureSwitchView.setOnClickListener(this);
        
        accountItem = (CommonItemLayout) view.findViewById(R.id.commonitem_account);
        accountItem.setOnClickListener(this);
        // The right-hand text is the unread badge: red text on a dot drawable, filled in by
        // refreshUserInfo.
        accountItem.setRightTextColor(Color.RED);
        accountItem.setRightTextBackgroundDrawble(ViewStateUtils.createDotDrawable());

        view.findViewById(R.id.commonitem_verify).setOnClickListener(this);
        view.findViewById(R.id.commonitem_change_pswd).setOnClickListener(this);
        view.findViewById(R.id.commonitem_asurance).setOnClickListener(this);
        view.findViewById(R.id.commonitem_feedback).setOnClickListener(this);
        view.findViewById(R.id.commonitem_about).setOnClickListener(this);

        view.findViewById(R.id.rl_vip_layout).setOnClickListener(this);
        view.findViewById(R.id.rl_link_layout).setOnClickListener(this);

        statusView = (TextView) view.findViewById(R.id.tv_profile_fragment_show_status);
        statusView.setOnClickListener(this);
        
        // A new HUD is created each time the view is made; onDestroyView nulls it again.
        loadingHud = LoadingDialogs.create(getActivity());

        refreshUserInfo();
        // The version label appears only while AppState.isDebug is set.
        if (AppState.isDebug) {
            view.findViewById(R.id.txtVersion).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.txtVersion)).setText(AppUtils2.getVersionName(getActivity()));
		}
    }

    @Override
    public void onDestroyView() {
    	// After these are nulled, the next onViewCreated creates a new HUD and the next
    	// showLogoutDialog builds a new dialog, both for the Activity current at that time.
    	loadingHud = null;
    	logoutDialog = null;
    	super.onDestroyView();
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View v) {
        // Most rows check currentUser first and open LoginActivity when it is null. The about and
        // assurance pages and the status text skip that check.
        switch (v.getId()) {
            case R.id.iv_profile_fragment_user_head_layout:
            	if (currentUser == null) {
            		startActivity(LoginActivity.class);
            		return;
            	}
                //头像上传
            	showAvatarOptions();
                break;

            case R.id.commonitem_account:
            	if (currentUser == null) {
                    startActivity(LoginActivity.class);
                    return;
                }
            	// Opening the messages hides the badge and resets the shared TimeUtil.counter, so
            	// refreshUserInfo keeps the badge hidden until the counter rises again.
            	accountItem.setRightTextVisibility(View.GONE);
            	TimeUtil.counter = 0;
                startActivity(OnSiteMsgActivity.class);
                break;
                
            case R.id.commonitem_verify:
                startActivity(currentUser == null ? LoginActivity.class : NotifyManageActivity.class);
                break;
                
            case R.id.commonitem_change_pswd:
            	if (currentUser == null) {
                	AppUtils2.showToastOnUiThread("请先登录");
            		startActivity(LoginActivity.class);
            		return;
            	}
                startActivity(PswManageActivity.class);
                break;
                
            case R.id.commonitem_feedback:
            	if (currentUser == null) {
                	AppUtils2.showToastOnUiThread("请先登录");
            		startActivity(LoginActivity.class);
            		return;
            	}
                // The feedback URL is built from AppState.pendingValue, which
                // LogoutConfirmListener nulls on logout.
                String feedbackWebUrl = StringUtils.format(ApiUrls.feedbackUrl, new Object[]{AppState.pendingValue});
                Intent feedbackIntent = new Intent(getActivity(), WebBrowserActivity.class);
                feedbackIntent.putExtra("title", "给我们提建议");
                feedbackIntent.putExtra("url", feedbackWebUrl);
                startActivity(feedbackIntent);
                break;
                
            case R.id.commonitem_about:
                Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
                intent.putExtra("title", "关于我们");
                intent.putExtra("url", ApiUrls.aboutUrl);
                startActivity(intent);
                break;

            case R.id.commonitem_asurance:
                Intent gIntent = new Intent(getActivity(), WebBrowserActivity.class);
                gIntent.putExtra("title", "安全保障");
                gIntent.putExtra("url", ApiUrls.guaranteeUrl);
                startActivity(gIntent);
                break;

            case R.id.rl_vip_layout:
            	startActivity(currentUser == null ? LoginActivity.class : VipApplyActivity.class);
                break;

            case R.id.rl_link_layout:
            	startActivity(currentUser == null ? LoginActivity.class : EmailAuthActivity.class);
                break;

            case R.id.tv_profile_fragment_show_status:
                // The action follows the text shown, which refreshUserInfo sets. The logout string
                // opens the confirm dialog, and any other text opens login.
                String status = ((TextView) v).getText().toString();
                if (getString(R.string.logout).equals(status)) {
                	showLogoutDialog();
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
                
            case R.id.here_gesture_switcher:
                if (currentUser == null) {
                    startActivity(LoginActivity.class);
                } else {
                	// The state is read from preferences, not from the drawable. When it is off,
                	// GestureEditActivity opens to set a gesture; when it is on, disableGesture
                	// asks the server to clear it.
                	boolean hasGesture = PrefsUtils.getBoolean2("key_gesture_switcher_state", false);
                	if (!hasGesture) {
                		startActivity(GestureEditActivity.class);
                	} else {
                		disableGesture();
					}
                }
                break;
            default:
                break;
        }
    }

    /**
     * A LockEvent with enabled true, such as the one posted on logout, redraws the whole header
     * from the stored login info.
     */
    @SuppressWarnings("unused")
	@com.squareup.otto.Subscribe
    public void onEventWhenNeedRefreshInfo(LockEvent event) {
        if (event != null && event.enabled) {
            refreshUserInfo();
        }
    }

	/**
	 * Redraws only the gesture switch from the stored preference when an enabled
	 * GesturePasswordSetEvent arrives.
	 */
	@com.squareup.otto.Subscribe
    public void onEventWhenCheckGesturePsw(GesturePasswordSetEvent event) {
        if (event != null && event.enabled) {
			boolean hasGesture = PrefsUtils.getBoolean2("key_gesture_switcher_state", false);
			gestureSwitchView.setBackgroundResource(hasGesture ? R.drawable.switch_on : R.drawable.switch_off);
        }
	}
	
    /**
     * Handles the crop result, which arrives as an Otto event with request code 102. The cropped
     * path is computed from cropUri before the event's data is checked. The upload starts only
     * when data is non-null and the path is non-blank; otherwise a failure toast is shown.
     */
    @com.squareup.otto.Subscribe
    public void onEventWhenCropAvatar(ActivityResultEvent event) {
        if (event != null && event.requestCode == 102) {
        	String localAvatarPath = ImageCropUtils.getCroppedPath(getActivity(), cropUri, AppDirs.getTempDirPath(), true);
        	LogUtils.error(TAG, "loacalAvatarPath = " + localAvatarPath);
            if (event.data != null && !StringUtils.isBlank(localAvatarPath)) {
                uploadAvatar(localAvatarPath);
            } else {
            	AppUtils2.showLongToast("获取图片失败");
            }
        }
    }
    
    /**
     * Puts the cropped file under the key "upfile" and sends it to the avatar URL built from
     * AppState.pendingValue, logging the file size and path first.
     */
    private void uploadAvatar(String localAvatarPath) {
    	String uploadAvatarUrl = StringUtils.format(ApiUrls.avatarUploadUrl, new Object[]{AppState.pendingValue});
    	File avatarImgFile = new File(localAvatarPath);
    	LogUtils.error(TAG, "avatarImgFile : size=" + avatarImgFile.length() + " ,path=" + avatarImgFile.getAbsolutePath());
    	Map<String, File> filesMap = new HashMap<String, File>();
    	filesMap.put("upfile", avatarImgFile);
		HttpManager.uploadFile(uploadAvatarUrl, null, filesMap, new AvatarUploadCallback(this));
    }
    
}

/*
 * Drives the READ_PHONE_STATE request for one activity and tells a PermissionListener when the
 * flow may continue. requestPermission asks through PermissionHelper under request code
 * PER_SETTING. The host must forward permission results into onRequestPermissionsResult, which
 * routes them to onPermissionsGranted or onPermissionsDenied. A denial shows
 * PermissionSettingDialog with this manager as its callback: confirm asks again, and cancel
 * reports grantSuccess anyway. The listener therefore hears grantSuccess whether or not the
 * permission is finally held.
 */
package com.dalterio.plugin.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dalterio.plugin.permission.helper.PermissionHelper;

import java.util.List;

/**
 * 权限请求管理类
 */
public class PermissionsManager implements RsdkPermissions.PermissionCallbacks, PermissionSettingDialog.PermissionCallback {

	/**
	 * The permissions requested by requestPermission and checked by hasPermissions; only
	 * READ_PHONE_STATE.
	 */
	private static String[] perms = {Manifest.permission.READ_PHONE_STATE};
	private Activity mActivity = null;
	/**
	 * Request code shared by the permission request and onActivityResult.
	 */
	private final static int PER_SETTING = 8881234;

	private PermissionListener listener;

	public PermissionsManager(Activity activity) {
		this.mActivity = activity;
	}

	/**
	 * 判断是否存在sd卡权限
	 */
	public static boolean hasStoragePermission(Context context){
		return RsdkPermissions.hasPermissions(context,Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	public static boolean hasPermissions(Context context) {
		return RsdkPermissions.hasPermissions(context, perms);
	}

	public static boolean hasPhoneStatePermission(Context context) {
		return RsdkPermissions.hasPermissions(context, Manifest.permission.READ_PHONE_STATE);
	}

	public static boolean hasWriteExternalStoragePermission(Context context) {
		return RsdkPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/**
	 * The context is cast to Activity, so callers must pass one. When the permission is already
	 * held nothing is requested and no callback fires.
	 */
	public static void requestPermission(Context context) {
		if (!hasPhoneStatePermission(context)) {
			PermissionHelper.newInstance((Activity) context).directRequestPermissions(PER_SETTING, perms);
		}
	}
	/**
	 * activityresult回调
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PER_SETTING == requestCode) {
			if (listener != null) {
				listener.grantSuccess();
			}
		}
	}

	@Override
	public void onCancel() {
		if (listener != null) {
			listener.grantSuccess();
		}
	}

	@Override
	public void onConfirm() {
		// Requests the permission again rather than opening system settings. A repeated denial
		// shows the dialog again, so this loop only ends on a grant or a cancel.
		PermissionsManager.requestPermission(mActivity);
	}

	public interface PermissionListener {
		void grantSuccess();
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		switch (requestCode) {
			case PER_SETTING:
				if (perms == null || perms.size() == 0) {
					return;
				}
				// Only the first denied entry is checked; with perms holding a single permission,
				// that entry is READ_PHONE_STATE.
				if (perms.get(0).equals(Manifest.permission.READ_PHONE_STATE)) {
					System.out.println("onPermissionsDenied----->READ_PHONE_STATE");
					new PermissionSettingDialog(mActivity, this).show();
				}
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		switch (requestCode) {
			case PER_SETTING:
				if (perms == null || perms.size() == 0) {
					return;
				}
				if (perms.get(0).equals(Manifest.permission.READ_PHONE_STATE)) {
					System.out.println("onPermissionsGranted----->READ_PHONE_STATE");
					if (listener != null) {
						listener.grantSuccess();
					}
				}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Must be called from the host activity's onRequestPermissionsResult; without it, neither
		// the grant nor the deny handler runs.
		RsdkPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	public void setPermissionListener(PermissionListener listener) {
		this.listener = listener;
	}

	/**
	 * Opens this app's system details page. The context must be an Activity, and a failure to
	 * start it is printed and swallowed. Only a requestCode equal to PER_SETTING makes
	 * onActivityResult notify the listener.
	 */
	public static void openAppDetailsSettings(Context context, int requestCode){
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.parse("package:" + context.getPackageName()));
		try {
			((Activity)context).startActivityForResult(intent, requestCode);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
}

/*
 * Lets the user take or pick a photo, crops it square to a requested size, copies it to a target
 * path and then tells Lua the photo is ready. setup must run first, because it creates the two
 * temp files, stores the activity and registers this object to receive activity results.
 * showActionSheet clears the old target and temp files, saves the size and Lua callback, and shows
 * a camera/album sheet. A button launches the camera or gallery, and onActivityResult sends either
 * image to the crop activity. The crop result is copied to the target, the native callback is
 * posted to the GL thread, and the temp files are deleted. _isShowingSheet blocks a second sheet
 * until onDismiss clears it.
 */
package com.beldevik.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.baoyz.actionsheet.ActionSheet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class PhotoDelegate implements ActionSheet.ActionSheetListener,
		PreferenceManager.OnActivityResultListener {
	
	/**
	 * The three request codes tell apart the results in onActivityResult; any other code returns
	 * false, so the result is left for other listeners.
	 */
	private static final int PHOTO_REQUEST_CAMERA = 11;
	private static final int PHOTO_REQUEST_ALBUM = 12;
	private static final int PHOTO_REQUEST_CUT = 13;

	private static PhotoDelegate _instance = null;
	private Cocos2dxActivity _cocos2dxActivity = null;
	private File _picFile = null;
	private File _cameraPicFile = null;
	private File _cropPicFile = null;

	private boolean _isShowingSheet = false;
	private int _picHeight = 0;
	private int _picWidth = 0;
	/**
	 * Lua function handle, where 0 means none; it is zeroed before the callback is posted, so each
	 * crop reports at most once.
	 */
	private int _luaCallback = 0;

	private PhotoDelegate() {
	}

	public static PhotoDelegate getInstance() {
		if (_instance == null) {
			_instance = new PhotoDelegate();
		}

		return _instance;
	}

	/**
	 * Requires setup first, since deleteTempPics dereferences the temp files created there; calls
	 * made while a sheet is open are ignored.
	 */
	public void showActionSheet(String headPath, int width, int height,
			int luaFinishCallback) {
		if (!_isShowingSheet) {
			_luaCallback = luaFinishCallback;
			_picFile = new File(headPath);
			if (_picFile.exists()) {
				_picFile.delete();
			}
			
			deleteTempPics();

			_picHeight = height;
			_picWidth = width;

			_isShowingSheet = true;
			ActionSheet.Builder builder = ActionSheet.createBuilder(_cocos2dxActivity,
					_cocos2dxActivity.getSupportFragmentManager());
			builder.setCancelButtonTitle("取消");
			// Index 0 is the camera and index 1 the album, matching the cases in
			// onOtherButtonClick.
			builder.setOtherButtonTitles("照相机", "本地相簿");
			builder.setCancelableOnTouchOutside(true);
			builder.setListener(this);
			builder.show(_cocos2dxActivity);
		}
	}
	
	private void deleteTempPics() {
		if (_cameraPicFile.exists()) {
			_cameraPicFile.delete();
		}

		if (_cropPicFile.exists()) {
			_cropPicFile.delete();
		}
	}

	public void setup(Cocos2dxActivity cocos2dxActivity) {
		_cameraPicFile = new File(Environment.getExternalStorageDirectory(),
				"lbsg_head.jpg");
		_cropPicFile = new File(Environment.getExternalStorageDirectory(),
				"lbsg_crop_head.jpg");
		_cocos2dxActivity = cocos2dxActivity;
		Cocos2dxHelper.addOnActivityResultListener(this);
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
		// Reset on every dismissal, including cancel, so the next showActionSheet can open a
		// sheet.
		_isShowingSheet = false;
	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		switch (index) {
			case 0: {
				showCamera();
				break;
			}
			
			case 1: {
				showAlbum();
				break;
			}
		}
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Stays true for the three codes handled here; only the default case returns false.
		boolean ret = true;
		
		switch (requestCode) {
			case PHOTO_REQUEST_CAMERA: {
				// Any result but RESULT_CANCELED goes on to cropping.
				if (resultCode != Activity.RESULT_CANCELED) {
					// The camera writes to _cameraPicFile through EXTRA_OUTPUT, so data is not
					// needed here, unlike the album case.
					startPhotoZoom(Uri.fromFile(_cameraPicFile));
				}
				break;
			}
			
			case PHOTO_REQUEST_ALBUM: {
				if (resultCode != Activity.RESULT_CANCELED && data != null) {
					startPhotoZoom(data.getData());
				}
				break;
			}
			
			case PHOTO_REQUEST_CUT: {
				if (resultCode != Activity.RESULT_CANCELED && data != null) {
					// The file is copied before the callback is queued, so Lua finds the target
					// file in place when notified.
					movePic();
					
					if (_luaCallback != 0) {
						// The handle is copied to a final local for the Runnable and the field is
						// cleared, so a later result cannot report it twice.
						final int callback = _luaCallback;
						_luaCallback = 0;
						_cocos2dxActivity.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								PhotoDelegate.onTakePhotoFinish(callback);
							}
						});
					}
				}
				// Runs whether the crop succeeded or was cancelled, so the temp pictures never
				// outlive one request.
				deleteTempPics();
				
				break;
			}
			
			default: {
				ret = false;
				break;
			}
		}
		
		return ret;
	}

	// 复制文件
	public void copyFile(String oldPath, String newPath) {
		try {
			int bytesum = 0;
			int byteread = 0;
			File oldfile = new File(oldPath);
			if (oldfile.exists()) {
				InputStream inStream = new FileInputStream(oldPath);
				FileOutputStream fs = new FileOutputStream(newPath);
				byte[] buffer = new byte[1444];
				while ((byteread = inStream.read(buffer)) != -1) {
					bytesum += byteread;
					System.out.println(bytesum);
					fs.write(buffer, 0, byteread);
				}
				inStream.close();
				fs.close();
			}
		} catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();
		}
	}

	/**
	 * Removes the target first so the copy starts from an empty file at that path.
	 */
	private void movePic() {
		if (_picFile.exists()) {
			_picFile.delete();
		}
		copyFile(_cropPicFile.getAbsolutePath(), _picFile.getAbsolutePath());
	}

	/**
	 * Starts the system crop with a 1:1 aspect ratio and the width and height from
	 * showActionSheet, and writes a JPEG into _cropPicFile instead of returning a Bitmap.
	 */
	private void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");

		// aspectX aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）
		intent.putExtra("scale", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", _picWidth);
		intent.putExtra("outputY", _picHeight);
		// 不直接返回 Bitmap，裁剪结果写入目标文件
		intent.putExtra("return-data", false);
		intent.putExtra("noFaceDetection", true);
		
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(_cropPicFile)); //传入目标文件
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        
		// Its result comes back to onActivityResult as PHOTO_REQUEST_CUT.
		_cocos2dxActivity.startActivityForResult(intent, PHOTO_REQUEST_CUT);
	}

	private void showAlbum() {
		// The gallery returns a content Uri in data.getData(), which the album case passes on to
		// the crop.
		Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
		getAlbum.setType("image/*");
		_cocos2dxActivity.startActivityForResult(getAlbum, PHOTO_REQUEST_ALBUM);
	}

	private void showCamera() {
		Intent cameraintent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		cameraintent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(_cameraPicFile));
		_cocos2dxActivity.startActivityForResult(cameraintent,
				PHOTO_REQUEST_CAMERA);
	}

	/**
	 * Implemented natively; onActivityResult calls it only on the GL thread.
	 */
	public static native void onTakePhotoFinish(int callback);
}

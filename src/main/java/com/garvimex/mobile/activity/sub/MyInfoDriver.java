/*
 * Shows and edits a driver's own profile. On creation, getData posts the saved username to the
 * profile endpoint and fills the name, phone, sex and birthday views, the avatar, a five-slot list
 * of certificate picture URLs and the BaseApplication user globals. Each row click in onClick
 * opens an editor: InputEditText, a list or date dialog, the gallery or camera picker, or
 * settings. Results come back in onActivityResult, keyed by request code, which updates the view
 * and then sends the change through updateinfo or upload. userId, which is set only from getData's
 * response, goes into every update and upload request.
 */
package com.garvimex.mobile.activity.sub;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvimex.mobile.activity.InputEditText;
import com.garvimex.mobile.activity.ShowImgActivity;
import com.garvimex.mobile.application.BaseApplication;
import com.garvimex.mobile.baseactivity.ParentActivity;
import com.garvimex.mobile.http.HttpsUtils;
import com.garvimex.mobile.http.sub.BusinessUtis;
import com.garvimex.mobile.interf.CallBackParent;
import com.garvimex.mobile.lib.bitmap.BitmapDisplayConfig;
import com.garvimex.mobile.lib.bitmap.callback.BitmapLoadCallBack;
import com.garvimex.mobile.lib.bitmap.callback.BitmapLoadFrom;
import com.garvimex.mobile.lib.bitmap.callback.DefaultBitmapLoadCallBack;
import com.garvimex.mobile.lib.view.annotation.ViewInject;
import com.garvimex.mobile.roadmain.R;
import com.garvimex.mobile.utils.Constants;
import com.garvimex.mobile.utils.ImageTools;
import com.garvimex.mobile.utils.SharePreferenceUtils;
import com.garvimex.mobile.utils.ToastManager;
import com.garvimex.mobile.utils.sub.Function;
import com.garvimex.mobile.widget.CustMenudialog;
import com.garvimex.mobile.widget.CustomDialogDate;
import com.garvimex.mobile.widget.CustomDialogListview;
import com.garvimex.mobile.widget.RoundImageView;
import com.rabit.util.http.AsyncHttpResponseHandler;
import com.rabit.util.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class MyInfoDriver extends ParentActivity implements View.OnClickListener {

	/**
	 * Keys shared by the server JSON, the update request pairs and the InputEditText extras.
	 */
	private static final String USERID = "userId";
	private static final String DRIVERNAME = "driverName";
	private static final String CONTENT = "content";
	private static final String TAG = "appinfo";
	/**
	 * Fractions of BaseApplication.ScreenWidth that size the picture menu. Both are taken from the
	 * width: a 1080-pixel screen gives an 864 x 540 dialog.
	 */
	private static final double ZOOM_WEIGHT = 0.8;
	private static final double ZOOM_HEIGHT = 0.5;
	/**
	 * Bounds passed to ImageTools.readBitmapAutoSize when a picked or captured image is loaded.
	 */
	private static final int MAX_WEIGHT = 500;
	private static final int MAX_HEIGHT = 600;
	private int uploadStatus;
	/**
	 * Filled from the profile response in getData and sent as the userId field by updateinfo and
	 * upload.
	 */
	private String userId = "";
	/**
	 * Rebuilt on each profile load with exactly five entries in a fixed order, so a slot's index
	 * identifies which certificate it holds.
	 */
	private ArrayList<String> pictureCertificationList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate. The lines right after super returns dereference
		// the @ViewInject fields, so they must be bound by then.
		setContentView(com.garvimex.mobile.road.R.layout.myinfo_driver);
		super.onCreate(savedInstanceState);
		setInitHeadStatus(true, false, true, "个人信息", R.color.my_color_1, 0, 0,
				1);
		// All seven click targets go to onClick below, which dispatches on the view id.
		layoutMyinfoIco.setOnClickListener(this);
		layoutMyinfoName.setOnClickListener(this);
		layoutMyinfoTele.setOnClickListener(this);
		layoutMyinfoSex.setOnClickListener(this);
		layoutMyinfoBirthday.setOnClickListener(this);
		layoutMyinfoSetting.setOnClickListener(this);
		imageIco.setOnClickListener(this);
		// Starts the asynchronous profile load. The views are filled only when the callback runs.
		getData();
	}

	@ViewInject(R.id.image_ico)
	private RoundImageView imageIco;
	@ViewInject(com.garvimex.mobile.road.R.id.layout_myinfo_ico)
	private RelativeLayout layoutMyinfoIco;
	@ViewInject(com.garvimex.mobile.road.R.id.layout_myinfo_name)
	private RelativeLayout layoutMyinfoName;
	@ViewInject(com.garvimex.mobile.road.R.id.layout_myinfo_tele)
	private RelativeLayout layoutMyinfoTele;
	@ViewInject(com.garvimex.mobile.road.R.id.layout_myinfo_sex)
	private RelativeLayout layoutMyinfoSex;
	@ViewInject(com.garvimex.mobile.road.R.id.layout_myinfo_birthday)
	private RelativeLayout layoutMyinfoBirthday;
	@ViewInject(com.garvimex.mobile.road.R.id.layout_myinfo_setting)
	private RelativeLayout layoutMyinfoSetting;
	@ViewInject(com.garvimex.mobile.road.R.id.text_name)
	private TextView textName;
	@ViewInject(com.garvimex.mobile.road.R.id.text_tele)
	private TextView textTele;
	@ViewInject(com.garvimex.mobile.road.R.id.text_sex)
	private TextView textSex;
	@ViewInject(com.garvimex.mobile.road.R.id.text_birthday)
	private TextView textBirthday;

	/**
	 * Reads the stored username, builds the request body with BusinessUtis and posts it. All
	 * parsing happens in Get_Result, and every exception is only reported to analytics.
	 */
	@Override
	protected void getData() {
		try {
			String username = SharePreferenceUtils.getInstance(MyInfoDriver.this)
					.readConfig("username", "");
			 String jsonStr = BusinessUtis.get_myinfo_driver(username).toString(); 

			HttpsUtils
					.sendHttpData(
							getApplicationContext(),
							jsonStr,
							"https://api.example/baseWeb/app/usercenter/individual/get",
							new CallBackParent(this, progress_layout) {

								@Override
								public void Get_Result(String result) {
									try {
										// Every field below is read from the "body" object of the
										// reply.
										JSONObject jobj = new JSONObject(result)

										.getJSONObject("body");
										userId = jobj.getString("userId");
										// Copies the value under each key into its TextView.
										Function.myfunction.setTextView(jobj,
												DRIVERNAME, textName);
										Function.myfunction.setTextView(jobj,
												"phone", textTele);
										Function.myfunction.setTextView(jobj,
												"birthDay", textBirthday);
										Function.myfunction.setTextView(jobj,
												"sexual", textSex);
										// 拿到证件图片
										pictureCertificationList.clear();
										// For each certificate key, org.json's getString turns a
										// JSON null into the text "null". That case stores "" in
										// the slot, so the list always gets five entries. For
										// example, a null registration leaves index 1 as "".
										JSONObject credentialBean = jobj
												.getJSONObject("credentialBean");
										if (!"null".equals(credentialBean
												.getString("driverLicense")))
											pictureCertificationList
													.add(credentialBean
															.getString("driverLicense"));
										else
											pictureCertificationList
													.add("");
										if (!"null".equals(credentialBean
												.getString("registration")))
											pictureCertificationList
													.add(credentialBean
															.getString("registration"));
										else
											pictureCertificationList
													.add("");
										if (!"null".equals(credentialBean
												.getString("roadTransportManageLicense")))
											pictureCertificationList
													.add(credentialBean
															.getString("roadTransportManageLicense"));
										else
											pictureCertificationList
													.add("");
										if (!"null".equals(credentialBean
												.getString("roadTransporterCertificate")))
											pictureCertificationList
													.add(credentialBean
															.getString("roadTransporterCertificate"));
										else
											pictureCertificationList
													.add("");
										if (!"null".equals(credentialBean
												.getString("roadTransportLicense")))
											pictureCertificationList
													.add(credentialBean
															.getString("roadTransportLicense"));
										else
											pictureCertificationList
													.add("");
										/** 昵称为空时显示默认昵称 **/
										if ("".equals(textName.getText()
												.toString())) {
											textName.setText("高速路况");
										}
										// A user without a picture has a JSON null, read as "".
										String headPic = Function.myfunction
												.getString(jobj, "headPic");
										// The image loader runs only for a non-empty path.
										// Otherwise imageIco keeps whatever the layout gave it.
										if (!"".equals(headPic)
												&& null != headPic) {
											BaseApplication.bitmapUtils
													.display(imageIco,
															headPic,
															BaseApplication.bitmapDisplayoptions,
															callback);
										}
										// These globals are read elsewhere. onClick checks
										// userHeadPic to decide between viewing and replacing the
										// avatar.
										BaseApplication.userId = jobj
												.getString("userId");
										BaseApplication.userHeadPic = headPic;
										BaseApplication.userName = jobj
												.getString(DRIVERNAME);

									} catch (JSONException e) {
										// If parsing fails partway, views set before the failing
										// key keep their new values.
										MobclickAgent.reportError(this_context,
												e);
									}

								}
							});
		} catch (JSONException e1) {
			MobclickAgent.reportError(this_context, e1);
		} catch (ClientProtocolException e) {
			MobclickAgent.reportError(this_context, e);
		} catch (IOException e) {
			MobclickAgent.reportError(this_context, e);
		}
	}

	/**
	 * Logs the URI when an avatar load starts and when it completes, and otherwise keeps the
	 * default display behavior.
	 */
	BitmapLoadCallBack<ImageView> callback = new DefaultBitmapLoadCallBack<ImageView>() {
		@Override
		public void onLoadStarted(ImageView container, String uri,
				BitmapDisplayConfig config) {
			super.onLoadStarted(container, uri, config);
			Log.i(TAG, uri);
		}

		@Override
		public void onLoadCompleted(ImageView container, String uri,
				Bitmap bitmap, BitmapDisplayConfig config,
				BitmapLoadFrom from) {
			super.onLoadCompleted(container, uri, bitmap, config, from);
			Log.i(TAG, uri);
		}
	};

	@Override
	public void onClick(View v) {
		// View ids double as request codes for startActivityForResult, and onActivityResult
		// switches on the same ids.
		switch (v.getId()) {
		case R.id.image_ico:
			// With a stored picture URL, the avatar opens full-screen in ShowImgActivity and the
			// break stays inside the if. Without one, control falls into the next case.
			if (!BaseApplication.userHeadPic.isEmpty()){
				startActivity(new Intent(this,ShowImgActivity.class).putExtra("imagePath", BaseApplication.userHeadPic).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				break;
			}
			// 没有头像时与点击头像栏相同，选择图片
		case com.garvimex.mobile.road.R.id.layout_myinfo_ico:
			showSelectPic();
			break;
		case com.garvimex.mobile.road.R.id.layout_myinfo_name:
			try {
				// The current name is passed as the initial content. The edited text comes back
				// under the same CONTENT key.
				startActivityForResult(
						new Intent(MyInfoDriver.this, InputEditText.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
								.putExtra("title", "昵称")
								.putExtra(CONTENT, textName.getText().toString()),
						com.garvimex.mobile.road.R.id.layout_myinfo_name);
			} catch (Exception e) {
				MobclickAgent.reportError(this_context, e);
			}
			break;
		case com.garvimex.mobile.road.R.id.layout_myinfo_tele:
			startActivityForResult(
					new Intent(MyInfoDriver.this, InputEditText.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
							.putExtra("title", "手机号")
							.putExtra(CONTENT, textTele.getText().toString()),
					com.garvimex.mobile.road.R.id.layout_myinfo_tele);
			break;
		case com.garvimex.mobile.road.R.id.layout_myinfo_sex:
			// The view shows the label, but the server receives the list position as text. Picking
			// the second entry, for example, sends "sexual" = "1".
			final String[] sexes = new String[] { "男", "女" };
			final CustomDialogListview dialogSex = new CustomDialogListview(
					MyInfoDriver.this, "性别", sexes, textSex.getText().toString());
			// The list is reached through a static field of CustomDialogListview, so the listener
			// is attached after the dialog is built and before show.
			CustomDialogListview.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					textSex.setText(sexes[position]);
					dialogSex.dismiss();
					try {
						String[][] strs = new String[][] {
								{ USERID, userId },
								{ "sexual", String.valueOf(position) } };
						updateinfo(strs);
					} catch (Exception e) {
						MobclickAgent.reportError(this_context, e);
					}

				}
			});
			dialogSex.show();
			break;
		case com.garvimex.mobile.road.R.id.layout_myinfo_birthday:
			final CustomDialogDate dialogBirthday = new CustomDialogDate(
					MyInfoDriver.this, "日期", textBirthday.getText().toString());
			// The date dialog's buttons and picker are also static fields, wired after
			// construction and before show.
			CustomDialogDate.btn_cancle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialogBirthday.dismiss();
				}
			});
			CustomDialogDate.btn_ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					DatePicker datepick = CustomDialogDate.datepicker;
					// DatePicker months are zero-based, hence the +1. There is no zero padding:
					// year 1990, month index 4, day 7 becomes "1990-5-7".
					textBirthday.setText(datepick.getYear() + "-"
							+ (datepick.getMonth() + 1) + "-"
							+ datepick.getDayOfMonth());
					dialogBirthday.dismiss();
					try {
						// Sends the same text just written to textBirthday.
						String[][] strs = new String[][] {
								{ USERID, userId },
								{ "birthDay",
										textBirthday.getText().toString() } };
						updateinfo(strs);
					} catch (Exception e) {
						MobclickAgent.reportError(this_context, e);
					}

				}
			});
			dialogBirthday.show();
			break;
		case com.garvimex.mobile.road.R.id.layout_myinfo_setting:
			// On return, onActivityResult reloads the profile if the user is still logged in and
			// finishes this screen otherwise.
			startActivityForResult(
					new Intent(MyInfoDriver.this, SettingActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
					com.garvimex.mobile.road.R.id.layout_myinfo_setting);
			break;
		default:
			break;
		}
	}

	// 图片处理开始
	private Bitmap bitmap;
	private String picturePath;

	/**
	 * Offers gallery or camera in a menu dialog. Either choice dismisses the dialog, and the image
	 * arrives later in onActivityResult under FILECODE or CAMERACODE.
	 */
	private void showSelectPic() {
		int WIDTH = (int) (BaseApplication.ScreenWidth * ZOOM_WEIGHT);
		int HEIGHT = (int) (BaseApplication.ScreenWidth * ZOOM_HEIGHT);
		final CustMenudialog dialog = new CustMenudialog(this, new String[] {
				"请选择方式", "去图库", "去拍照" }, WIDTH, HEIGHT);

		CustMenudialog.button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The gallery pick returns a content URI in the result Intent's data.
				Intent i = new Intent(
						Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, Constants.FILECODE);
				dialog.dismiss();
			}
		});
		CustMenudialog.button2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The camera is told to write to a fixed file on external storage. The CAMERACODE
				// branch reads the same path back. Without mounted storage only a toast is shown.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					Intent intentcamera = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);

					Uri imageUri = Uri.fromFile(new File(Environment
							.getExternalStorageDirectory(), "workupload.jpg"));
					intentcamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
					startActivityForResult(intentcamera, Constants.CAMERACODE);

				} else {
					ToastManager.getInstance().showToast(
							MyInfoDriver.this_context, "无内存卡");
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK, such as a cancelled picker, are ignored, but super is
		// still called below.
		if (resultCode == Activity.RESULT_OK) {
			Uri selectedImage = null;
			String[] filePathColumn  = null;
			Cursor cursor = null;
			int columnIndex;
			switch (requestCode) {
			case Constants.CAMERACODE:
				try {
					// Loads the captured file within 500 x 600, compresses it, saves it to a new
					// local path and shows it. That saved path, not the camera file, is what gets
					// uploaded.
					bitmap = ImageTools.readBitmapAutoSize(
							Environment.getExternalStorageDirectory()
									+ "/workupload.jpg", MAX_WEIGHT,
							MAX_HEIGHT);
					bitmap = ImageTools.compressImage(bitmap);
					picturePath = ImageTools.savaPhotoToLocal(bitmap);
					try {
						imageIco.setImageBitmap(bitmap);
					} catch (Exception e) {
						MobclickAgent.reportError(this_context, e);
					}
					// Only a photo that was read and saved is uploaded.
					upload(picturePath);
				} catch (Exception e) {
					MobclickAgent.reportError(this_context, e);
				}
				break;
			case Constants.FILECODE:
				// Resolves the picked content URI to a file path through the MediaStore DATA
				// column of the first row.
				selectedImage = data.getData();

				filePathColumn  = new String[] { MediaStore.Images.Media.DATA };

				cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				cursor.moveToFirst();

				columnIndex = cursor.getColumnIndex(filePathColumn [0]);

				picturePath = cursor.getString(columnIndex);
				cursor.close();

				/**
				 * 控制图片的大小，防止oom
				 */
				bitmap = ImageTools.readBitmapAutoSize(picturePath, MAX_WEIGHT,
						MAX_HEIGHT);

				// From here on, the gallery image takes the same resize, save, show and upload
				// steps as a camera photo.
				bitmap = ImageTools.compressImage(bitmap);
				picturePath = ImageTools.savaPhotoToLocal(bitmap);
				try {
					imageIco.setImageBitmap(bitmap);
				} catch (Exception e) {
					MobclickAgent.reportError(this_context, e);
				}
				upload(picturePath);
				break;
			case com.garvimex.mobile.road.R.id.layout_myinfo_name:
				// The view is set first, and the request is then built from the view's text, so
				// both carry the same value.
				textName.setText(data.getStringExtra(CONTENT));
				/** 调用接口改变修改的内容 **/
				try {
					String[][] strs = new String[][] { { USERID, userId },
							{ DRIVERNAME, textName.getText().toString() } };
					updateinfo(strs);
					// Keeps the global name in step with the edited one.
					BaseApplication.userName = textName.getText().toString();
				} catch (Exception e) {
					MobclickAgent.reportError(this_context, e);
				}

				break;
			case com.garvimex.mobile.road.R.id.layout_myinfo_tele:
				// The same flow as the name, but for the phone key.
				textTele.setText(data.getStringExtra(CONTENT));
				/** 调用接口改变修改的内容 **/
				try {
					String[][] strs = { { USERID, userId },
							{ "phone", textTele.getText().toString() } };
					updateinfo(strs);
				} catch (Exception e) {
					MobclickAgent.reportError(this_context, e);
				}

				break;
			case com.garvimex.mobile.road.R.id.layout_myinfo_setting:
		if (BaseApplication.is_Login){
			getData();
		}else{
			finish();
		}
			break;
			default:
				break;
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Turns key/value pairs such as {userId, id}, {phone, value} into a request body and posts it
	 * to the update endpoint. Get_Result ignores the reply, so callers update their views before
	 * calling.
	 */
	private void updateinfo(String[][] strs) {
		String jsonStr = BusinessUtis.requestParams(strs).toString();
		try {
			HttpsUtils
					.sendHttpData(
							getApplicationContext(),
							jsonStr,
							"https://api.example/baseWeb/app/usercenter/individual/update",
							new CallBackParent(this, progress_layout) {

								@Override
								public void Get_Result(String result) {

								}
							});
		} catch (ClientProtocolException e) {
			MobclickAgent.reportError(this_context, e);
		} catch (IOException e) {
			MobclickAgent.reportError(this_context, e);
		}
	}

	/**
	 * Sends a multipart POST with the userId and the saved image file. progress_layout is shown in
	 * onStart and hidden in onFinish.
	 */
	private void upload(String picturePath) {
		RequestParams params = new RequestParams();
		params.put(USERID, userId);
		try {
			params.put("file", new File(picturePath));
		} catch (FileNotFoundException e) {
			MobclickAgent.reportError(this_context, e);
		}
		BaseApplication.asyncHttpClient.post("https://api.example/baseWeb/app/usercenter/individual/headpic/upload",
				params, new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
						// A transport failure only shows a toast. The avatar view already shows
						// the new bitmap.
						ToastManager.getInstance().showToast(MyInfoDriver.this,
								"头像上传失败");
					}

					@Override
					public void onFinish() {
						super.onFinish();
						progress_layout.setVisibility(View.GONE);
					}

					@Override
					public void onProgress(long totalSize,
							long currentSize, long speed) {
						super.onProgress(totalSize, currentSize, speed);
						// Only the total size is logged. The current size and speed are not used.
						Log.i(TAG, totalSize + "");
					}

					@Override
					public void onStart() {
						super.onStart();
						progress_layout.setVisibility(View.VISIBLE);
					}

					@Override
					public void onSuccess(String content) {
						super.onSuccess(content);
						try {
							// The reply is a JSON object whose "state" must be "success" for the
							// upload to count.
							JSONObject answer = new JSONObject(content);
							// A refused upload keeps the old picture.
							if (!"success".equals(answer.getString("state"))) {
								ToastManager.getInstance().showToast(MyInfoDriver.this,
										"头像上传失败");
								return;
							}
							// The server's body is taken as the new picture URL, so the next
							// avatar tap in onClick opens it.
							BaseApplication.userHeadPic = answer.getString("body");
						} catch (JSONException e) {
							MobclickAgent.reportError(this_context, e);
						}
						ToastManager.getInstance().showToast(MyInfoDriver.this,
								"头像上传成功");
					}
				});
	}

}

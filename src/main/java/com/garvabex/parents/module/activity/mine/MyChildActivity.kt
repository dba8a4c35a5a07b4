/*
 * Edits a child's profile (avatar, gender, birthday, nickname and name) and shows the linked child
 * account phone. On start the presenter fetches OSS upload settings, the child account and the
 * user info, and its callbacks fill the fields. A 500 ms poll turns the save button on only when
 * every required field has a value. An avatar change runs through a storage permission request, a
 * gallery pick (request 1), a crop into a new file (request 3) and a background upload. The upload
 * result comes back through a main-thread Handler.
 */
package com.garvabex.parents.module.activity.mine

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.View

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.net.bean.request.ModUseInfoRequest
import com.garvabex.parents.bean.response.OssConfigs
import com.garvabex.parents.bean.response.UserInfoBean
import com.garvabex.parents.dialog.SexDialog
import com.garvabex.android.glidekit.GlideApp
import com.garvabex.parents.module.contract.MyDocumentContract
import com.garvabex.parents.module.presenter.MyDocumentPresenter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.MineModelInfo
import com.garvabex.parents.utils.ImageSaveHelper
import com.garvabex.parents.utils.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_my_child_document.*
import org.jetbrains.anko.startActivityForResult

class MyChildActivity : BaseMvpActivity<MyDocumentContract.View, MyDocumentPresenter>(),
	MyDocumentContract.View {
	override fun createPresenter(): MyDocumentPresenter {
		return MyDocumentPresenter()
	}

	override fun onUpdateInfoSuccess() {
		ToastUtil.showToast("保存成功")
		val pageInfo: MineModelInfo = MineModelInfo(true)
		StatisticsUtil.track(EventParamEnum.FAMILY_MY_CHILD_INFO_CHANGE_SVE, pageInfo)
	}

	/**
	 * Kept for the upload started in onActivityResult request 3, which needs it to be non-null by
	 * then.
	 */
	override fun onGetOssConfigs(ossConfigs: OssConfigs) {
		this.ossConfigs = ossConfigs
	}

	/**
	 * Avatar URL, from user info or replaced by a finished upload.
	 */
	var imagePath = ""
	/**
	 * 0 means girl, 1 means boy, and any other value shows the "select gender" placeholder.
	 */
	var sex = 0
	/**
	 * Epoch millis, where 0 means not set.
	 */
	var birthday: Long = 0
	/**
	 * Empty means no child account, so the account row opens the set-up screen.
	 */
	var phone = ""
	/**
	 * The polling subscription, disposed in onDestroy.
	 */
	private var subscribe: Disposable? = null
	private var ossConfigs: OssConfigs? = null
	override fun getTitleContent(): String {
		return getString(R.string.title_child_document)
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_my_child_document
	}

	override fun initView() {
		setOnClickListener(findViewById(R.id.lin_head), 1)
		setOnClickListener(findViewById(R.id.lin_sex), 2)
		setOnClickListener(findViewById(R.id.lin_birthday), 3)
		setOnClickListener(findViewById(R.id.lin_account_setting), 4)
		setOnClickListener(findViewById(R.id.lin_save_msg), 5)
		// Re-checks the fields every 500 ms instead of listening for edits. For example, a
		// nickname of "  " trims to empty, so the button stays gray and can't be clicked.
		subscribe = Observable.interval(500, TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe {
				if (imagePath.isNotEmpty() &&
					sex != -1 &&
					et_nickname.text.trim().isNotEmpty() &&
					et_name.text.trim().isNotEmpty() &&
					birthday != 0L
				) {
					lin_save_msg.background =
						ContextCompat.getDrawable(this, R.drawable.login_btn_bg_light)
					lin_save_msg.isClickable = true
				} else {
					lin_save_msg.background =
						ContextCompat.getDrawable(this, R.drawable.login_btn_bg_gray)
					lin_save_msg.isClickable = false
				}
			}
	}

	override fun initData() {
		mPresenter.getOssConfigs()
		mPresenter.getChildAccount()
		mPresenter.getUserInfo()
	}

	/**
	 * Stored before setPageData so the poll and the save request start from the server values.
	 */
	override fun onGetUserInfoSuccess(userInfoBean: UserInfoBean) {
		imagePath = userInfoBean.childAvatar
		sex = userInfoBean.childGender
		birthday = userInfoBean.childBirthday
		setPageData(userInfoBean)
	}


	@SuppressLint("SimpleDateFormat")
	private fun setPageData(userInfo: UserInfoBean) {
		et_nickname.setText(userInfo.childNickname)
		et_name.setText(userInfo.nickname)
		// Genders 0 and 1 show in dark text, and any other value shows a gray prompt.
		tv_sex.text = when (userInfo.childGender) {
			0 -> {
				tv_sex.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
				"女生"
			}
			1 -> {
				tv_sex.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
				"男生"
			}
			else -> {
				tv_sex.setTextColor(ContextCompat.getColor(this, R.color.color_cccccc))
				"请选择性别"
			}
		}
		// Only month and day are shown. A value of 0 shows a gray prompt instead.
		tv_birthday.text = if (userInfo.childBirthday == 0L) {
			tv_birthday.setTextColor(ContextCompat.getColor(this, R.color.color_cccccc))
			"有机会获得神秘礼物哦"
		} else {
			tv_birthday.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
			SimpleDateFormat("MM-dd").format(Date(userInfo.childBirthday))
		}
		GlideApp.with(this)
			.load(userInfo.childAvatar)
			.into(iv_head)
	}


	/**
	 * The picker allows 1 Jan 1990 through today and starts on the stored birthday, or on today
	 * when it is unset. A selection updates the label and birthday, falling back to the current
	 * time if the date is null.
	 */
	internal fun startDatePicker() {
		val startDate = Calendar.getInstance()
		// Calendar months start at 0, so 0 is January.
		startDate.set(1990, 0, 1)
		val c = Calendar.getInstance()
		c.timeInMillis = birthday
		val timePickerView = TimePickerBuilder(
			this,
			OnTimeSelectListener { date, _ ->
				tv_birthday.text = SimpleDateFormat("MM-dd").format(date)
				tv_birthday.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
				birthday = date?.time ?: System.currentTimeMillis()
			})
			.setCancelText("取消")
			.setSubmitText("确定")
			.setSubmitColor(ContextCompat.getColor(this, R.color.color_333333))
			.setCancelColor(ContextCompat.getColor(this, R.color.color_333333))
			.setRangDate(startDate, Calendar.getInstance())
			.setDate(if (birthday == 0L) Calendar.getInstance() else c)
			.build()
		timePickerView.show()
	}

	/**
	 * The listener captures type, which picks the action: 1 avatar, 2 gender, 3 birthday, 4
	 * account, 5 save.
	 */
	private fun setOnClickListener(view: View, type: Int) {
		view.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				when (type) {
					1 -> {
						val rxPermissions = RxPermissions(this@MyChildActivity)
						rxPermissions.request(
							Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE
						).subscribe {
							// True only when both storage permissions are granted.
							if (it) {
								startActivityForResult(
									Intent(
										Intent.ACTION_PICK,
										MediaStore.Images.Media.EXTERNAL_CONTENT_URI
									), 1
								)
							} else {
								ToastUtil.showToast("修改头像需要授权读取权限才能操作")
							}
						}
					}
					2 ->
						SexDialog(this@MyChildActivity) {
							// Every label except "男生" maps to 0.
							sex = if (it == "男生") 1 else 0
							tv_sex.text = it
							tv_sex.setTextColor(ContextCompat.getColor(this@MyChildActivity, R.color.color_333333))
						}.show()
					3 -> {
						startDatePicker()
					}
					4 -> {
						// Both branches use request code 2, whose result refetches the child
						// account.
						if (phone.isNotEmpty()) {
							startActivityForResult<ChildAccountActivity>(2, "phone" to phone)
						} else {
							startActivityForResult<SetAccountActivity>(
								2
							)
						}
					}
					5 -> {
						// Sends the current field values. The poll keeps this row unclickable
						// until all of them are filled.
						val request = ModUseInfoRequest(
							imagePath,
							birthday, sex, et_nickname.text.toString().trim(),
							et_name.text.toString().trim()
						)
						mPresenter.updateInfo(request)
					}
				}
			}
		})
	}

	/**
	 * Request codes are 1 for gallery pick, 2 for return from an account screen (refetched
	 * whatever the result) and 3 for a finished crop.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		when (requestCode) {
			1 -> {
				if (resultCode == RESULT_OK) {
					// A missing Uri returns at once, without reaching the super call.
					var uri = data?.data ?: return
					//用小米图库打开需要将往相关格式的 uri 替换
					if (uri.toString().contains("com.miui.gallery.open")) {
						val path = ImageSaveHelper.getRealFilePath(this, uri)
						// If no content Uri is found for the gallery file, the crop is abandoned.
						uri = ImageSaveHelper.getImageContentUri(this, File(path))?: return
					}
					startPhotoZoom(uri)
				}
			}
			2 -> {
				mPresenter.getChildAccount()
			}
			3 -> {
				if (resultCode == RESULT_OK) {
					try {
						// filePath is empty when startPhotoZoom could not create the output file.
						if (filePath.isEmpty()) return
						setProgressState(true)
						// The upload runs off the main thread. It reports back through
						// onPutImageSuccess or onPutImageFails, which post to handle.
						Thread(Runnable { mPresenter.asyncPutImage(filePath, ossConfigs!!) }).start()
					} catch (e: FileNotFoundException) {
						e.printStackTrace()
					}

				}
			}

		}
		super.onActivityResult(requestCode, resultCode, data)
	}

	private var filePath = ""
	/**
	 * Creates the crop destination first and records its path, so request 3 knows which file to
	 * upload. The crop asks for a 600x600 square PNG written to that file rather than returned as
	 * data.
	 */
	private fun startPhotoZoom(uri: Uri) {
		val imageFile = ImageSaveHelper.createImageFile(this)
		filePath = imageFile?.absolutePath?:""
		Log.e("filePath", filePath)
		val intent = Intent("com.android.camera.action.CROP")
		intent.setDataAndType(uri, "image/*")
		intent.putExtra("crop", "true")
		intent.putExtra("aspectX", 1)
		intent.putExtra("aspectY", 1)
		intent.putExtra("outputX", 600)
		intent.putExtra("outputY", 600)
		intent.putExtra("scale", true) //黑边
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// From Android N on, the source Uri is granted through flags and ClipData so the crop
			// app can read and write it.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			intent.clipData =
				ClipData.newRawUri("output", uri);
		}
		intent.putExtra("return-data", false)
		if (imageFile != null) intent.putExtra("output", Uri.fromFile(imageFile))
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG)
		intent.putExtra("noFaceDetection", true) // 人脸识别
		startActivityForResult(intent, 3)
	}

	@SuppressLint("SetTextI18n")
	override fun onGetChildAccountSuccess(phone: String) {
		this.phone = phone
		tv_phone.text = phone
	}

	@SuppressLint("SetTextI18n", "HandlerLeak")
	private val handle = @SuppressLint("HandlerLeak")
	/**
	 * Created on the main thread with no looper given, so messages are handled there. what == 1
	 * carries the uploaded URL in obj, and any other value is a failure.
	 */
	object : Handler() {
		override fun handleMessage(msg: Message?) {
			val obj = msg?.obj
			setProgressState(false)
			if (msg?.what == 1) {
				ToastUtil.showToast("图片上传成功")
				GlideApp.with(this@MyChildActivity)
					.load(obj)
					.into(iv_head)
			} else {
				ToastUtil.showToast("图片上传失败，请重试")
			}
		}
	}

	override fun onPutImageFails() {
		handle.sendEmptyMessage(0)
	}

	override fun onPutImageSuccess(path: String) {
		// Set before posting, so a later save sends the uploaded path.
		imagePath = path;
		Log.e("onPutImageSuccess", path)
		val message = Message()
		message.obj = path
		message.what = 1
		handle.sendMessage(message)
	}

	/**
	 * Type 0 with code 1016 clears the phone, so the account row then leads to set-up. Type 1
	 * tracks the failed save.
	 */
	override fun onNetError(type: Int, errMsg: String, errCode: Int) {
		when (type) {
			0 -> {
				if (errCode == 1016) {
					phone = ""
					tv_phone.text = phone
				}
			}
			1 -> {
				val pageInfo: MineModelInfo = MineModelInfo(false)
				StatisticsUtil.track(EventParamEnum.FAMILY_MY_CHILD_INFO_CHANGE_SVE, pageInfo)
			}
		}
	}

	/**
	 * Stops the poll and drops pending upload messages, so neither touches views after destroy.
	 */
	override fun onDestroy() {
		super.onDestroy()
		subscribe?.dispose()
		handle.removeCallbacksAndMessages(null)
	}
}

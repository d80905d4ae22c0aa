/*
 * Lets the user add and remove images for one item, shown in a grid whose last cell is always a
 * placeholder that opens a camera-or-gallery sheet. The launching Intent supplies the identifiers
 * and the existing image list. A captured or picked image is scaled and uploaded. Only after the
 * server returns a file path is a save request sent, and only when that succeeds is the image
 * appended and the grid rebuilt. Tapping any other cell sends a delete request. On finish the
 * placeholder is stripped and the list is returned to the caller.
 */
package com.melriza.lib_business;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriza.lib_base.BASEActivity;
import com.melriza.lib_base.UtilsClass.NumberUtils;
import com.melriza.lib_base.adapter.CommonAdapter;
import com.melriza.lib_base.adapter.ViewHolder;
import com.melriza.lib_base.baseview.ImageFactory;
import com.melriza.lib_base.dialog.DialogUIUtils;
import com.melriza.lib_base.dialog.alertdialog.ActionSheetDialog;
import com.melriza.lib_base.https.HttpDataRequest;
import com.melriza.lib_base.https.common.GsonUtil;
import com.melriza.lib_business.classpage.ImageMar;
import com.melriza.lib_business.classpage.Json_Re_Up;
import com.melriza.lib_business.classpage.Json_Re_delete;
import com.melriza.lib_business.classpage.Json_upDelete;
import com.melriza.lib_business.classpage.Json_upSave;
import com.melriza.lib_business.classpage.UpImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UploadeImageActivity extends BASEActivity {
CommonAdapter<UpImage> adapter;
@BindView(R.id.upimage_tip)
TextView upimageTip;
@BindView(R.id.upimage_gv)
GridView upimageGv;

/**
 * Request codes are only compared against the values echoed back to onActivityResult, so each one
 * must stay distinct from the others.
 */
private int cameraPermissionCode = 119;
private int storagePermissionCode = 120;//申请权限code
private int cameraRequestCode = 100;
private int pickImageRequestCode = 101;
String[] per_str;
ArrayList<UpImage> data_image;
/**
 * Set by takePhoto before the camera starts and read back in onActivityResult, because the camera
 * result Intent carries no path when EXTRA_OUTPUT is given.
 */
public String mImagePath;
/**
 * Compressed copy kept between onActivityResult and the SavePicture callback; it becomes the
 * displayed bytes of the new grid entry.
 */
public Bitmap image_bitmap;
String instanceid, matercode, sfbs, flowid, title;
String money;
/**
 * Projection used only to test whether the picked Uri can be queried at all.
 */
String[] proj = {MediaStore.Images.Media.DATA};
Intent it;
ImageMar imageMar;

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
BaseSetContentView(R.layout.activity_uploade_image, 1);
ButterKnife.bind(this);
// Installs a VM policy built with no detections, replacing whatever policy was active.
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
StrictMode.setVmPolicy(builder.build());
}
it = getIntent();
if (it != null) {
instanceid = it.getStringExtra("instanceid");
matercode = it.getStringExtra("matercode");
sfbs = it.getStringExtra("sfbs");
money = it.getStringExtra("money");
flowid = it.getStringExtra("flowid");
title = it.getStringExtra("TITLE");
imageMar = (ImageMar) it.getSerializableExtra("data_image");
SetTitle(title);
per_str = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
requestPermission(per_str, cameraPermissionCode, 0);
data_image = new ArrayList<>();
// Server-known images come first so the placeholder appended next is the final element.
if (imageMar.getData() != null && imageMar.getData().size() > 0) {
data_image.addAll(imageMar.getData());
}
UpImage moren = new UpImage();
moren.setImage(R.drawable.ic_moren);
data_image.add(moren);
SetAdapter(data_image);
upimageGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
@Override
public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
// SetAdapter keeps the placeholder last, so the last position always means "add an image".
if (position == data_image.size() - 1) {
DialogUIUtils.OpneCarmer(UploadeImageActivity.this, new ActionSheetDialog.OnSheetItemClickListener() {
@Override
public void onClick(int index) {
if (index == 1) {
PaiZhao();
} else if (index == 2) {
OpenPic();
}
}
});
} else {
//删除图片
DialogUIUtils.DeletePic(UploadeImageActivity.this, new ActionSheetDialog.OnSheetItemClickListener() {
@Override
public void onClick(int index) {
// Whichever sheet item is chosen, the delete request is sent for the captured position.
DeletePicture(position);
}
});
}
}
});
}
}

void PaiZhao() {
// Only the camera permission is checked here; storage permission is checked separately in OpenPic.
if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
//有权限，直接拍照
takePhoto();
} else {
//申请权限
requestPermission(per_str, cameraPermissionCode, 0);
}
}

void OpenPic() {
if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
//从相册中选取
Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
//打开相册
intent.setType("image/*");
startActivityForResult(intent, pickImageRequestCode);
} else {
requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionCode, 3);
}
}

private void takePhoto() {
if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
String picPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
// create a file to save the image

SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
// The name is the current time to the second in yyyyMMddHHmmss form plus ".jpg", so two captures
// in the same second share a file name.
String fname = "/" + sdf.format(new Date()) + ".jpg";
File file = new File(picPath, fname);
mImagePath = file.getAbsolutePath();
Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

// From Android N the camera gets a MediaStore content Uri whose DATA column points at the same
// file. Older versions get a plain file Uri.
if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
ContentValues contentValues = new ContentValues(1);
contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
} else {
cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
}

startActivityForResult(cameraIntent, cameraRequestCode);
} else {
toast.ToastShow(UploadeImageActivity.this, "内存卡不存在!");
}
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
super.onActivityResult(requestCode, resultCode, data);
Bitmap bitmap = null;
if (requestCode == pickImageRequestCode && resultCode == Activity.RESULT_OK) {
//从相册中取
if (data == null || data.getData() == null) {
showToast("没有获取到图片信息");
} else {
Uri realUri = data.getData();
Cursor cursor = getContentResolver().query(realUri, proj, null, null, null);
if (cursor == null) {
realUri = ImageFactory.getUri(this, data);
} else {
cursor.close();
}
String filePath = ImageFactory.getFilePathByFileUri(this, realUri);
bitmap = ImageFactory.ratio(filePath, 512f, 512f);
image_bitmap = ImageFactory.compressScale(bitmap);
// The scaled bitmap is uploaded, while the compressed one in image_bitmap is kept for display
// after the save succeeds.
UpPicture(bitmap);
}
} else if (resultCode == Activity.RESULT_OK && requestCode == cameraRequestCode) {
//拍照
bitmap = ImageFactory.ratio(mImagePath, 512f, 512f);
image_bitmap = ImageFactory.compressScale(bitmap);
UpPicture(bitmap);
}
}

/**
 * Moves the placeholder to the end before rebuilding the adapter. Example: after SavePicture
 * appends B to [A, P], the list is [A, P, B]; the swap of indexes 1 and 2 gives [A, B, P].
 */
void SetAdapter(List<UpImage> data_image) {
for (int i = 0; i < data_image.size(); i++) {
if (data_image.get(i).getImage() == R.drawable.ic_moren) {
if (i != data_image.size() - 1) {
Collections.swap(data_image, i, data_image.size() - 1);
}
}
}
adapter = new CommonAdapter<UpImage>(this, data_image, R.layout.image_item) {
@Override
public void convert(ViewHolder holder, UpImage item) {
bindImage(holder, item);
}

public void bindImage(ViewHolder holder, UpImage item) {
ImageView pic = holder.getView(R.id.image_iv);
// The placeholder draws from its drawable id; every other entry decodes its stored byte array.
if (item.getImage() == R.drawable.ic_moren) {
pic.setImageResource(item.getImage());
} else {
Bitmap bitmap = ImageFactory.byte2Bitmap(item.getBitmap());
pic.setImageBitmap(bitmap);
}
}
};
upimageGv.setAdapter(adapter);
}

void DeletePicture(final int position) {
Json_upDelete delete = new Json_upDelete(aes.decrypt(grzh));
delete.setFlowid(flowid);
delete.setInstanceid(instanceid);
delete.setMatercode(matercode);
delete.setFilePath(data_image.get(position).getImage_name());
// Keys and values are paired by index, eight of each, so req_no carries instanceid and logintype
// carries "10".
HttpDataRequest.RequestAll(this, "https://gateway.example/miapp/app00066300.A4004/gateway", new String[]{"buztype", "ybmapMessage", "original", "money", "transversion", "wfTrcode", "req_no", "logintype"}, new String[]{aes.encrypt("9910"), GsonUtil.gson().toJson(delete), "", aes.decrypt(money), "", "wtinterface/wtDeletePic.jsp", instanceid, "10"}, new HttpDataRequest.CallBackJson() {
@Override
public void CallBack(String json) {
Json_Re_delete jsinfo = GsonUtil.gson().fromJson(json, Json_Re_delete.class);
// A return code of "0" means success; only then is the entry removed and the grid rebuilt. Any
// server message is shown in either case.
if (jsinfo != null && "0".equals(jsinfo.getReturnCode())) {
data_image.remove(position);
SetAdapter(data_image);
}
if (jsinfo != null && jsinfo.getMessage() != null) showToast(jsinfo.getMessage());
}
});
}

void UpPicture(Bitmap bitmap) {
// The bitmap goes as the "_uploadFiles" part; a returned file path is passed to SavePicture to
// register it.
HttpDataRequest.RequestAllUPLOAD(this, "https://gateway.example/miapp/app00066300.A0312/gateway", new String[]{"buztype", "ybmapMessage", "method", "flowid", "stepid", "instanceid", "matercode", "isYbmapMessage"},
new String[]{aes.encrypt("9908"), "", "sendFileAPP", flowid, "3", instanceid, matercode, "1"},
"_uploadFiles", ImageFactory.BipOrFile(bitmap), new HttpDataRequest.CallBackJson() {
@Override
public void CallBack(String json) {
Json_Re_Up jsinfo = GsonUtil.gson().fromJson(json, Json_Re_Up.class);
if (jsinfo != null && "0".equals(jsinfo.getReturnCode())) {
SavePicture(jsinfo.getFilePath());
} else {
// Unlike delete and save, the server message is shown here only on failure.
if (jsinfo != null && jsinfo.getMessage() != null) showToast(jsinfo.getMessage());
}
}
});
}

void SavePicture(final String filename) {

String ipAddress = NumberUtils.getIPAddress(this);
// Uses the default locale, unlike the fixed locale in takePhoto.
SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
String tranDate = sdf.format(new Date());
Json_upSave save = new Json_upSave();
save.setFlowid(flowid);
save.setInstanceid(instanceid);
save.setMatercode(matercode);
save.setFilePath(filename);
save.setScanKey(aes.decrypt(grzh));
// Sixteen keys pair by index with sixteen values, so channelSeq carries instanceid and clientIp
// carries the device address.
HttpDataRequest.RequestAll(this, "https://gateway.example/miapp/app00066300.A4003/gateway", new String[]{"buztype", "ybmapMessage", "original", "money", "transversion", "wfTrcode", "logintype", "clientIp", "centerId", "channel", "channelSeq", "tellCode", "brcCode", "tranDate", "tel", "encryption"}, new String[]{aes.encrypt("9911"), GsonUtil.gson().toJson(save), "", aes.decrypt(money), "", "wtinterface/wtmaterCommit.jsp", "10", ipAddress, "00037000", "91", instanceid, "0000", "00000000", tranDate, aes.decrypt(tel), "0"}, new HttpDataRequest.CallBackJson() {
@Override
public void CallBack(String json) {
Json_Re_delete jsinfo = GsonUtil.gson().fromJson(json, Json_Re_delete.class);
if (jsinfo != null && "0".equals(jsinfo.getReturnCode())) {
UpImage image = new UpImage();
// Reads image_bitmap at callback time, so a newer capture finishing first would supply these
// bytes.
image.setBitmap(ImageFactory.Bitmap2Bytes(image_bitmap));
image.setImage_name(filename);
data_image.add(image);
SetAdapter(data_image);
}
if (jsinfo != null && jsinfo.getMessage() != null) showToast(jsinfo.getMessage());
}
});
}

@Override
public void OnFinish() {
// Relies on SetAdapter having left the placeholder last, so only real images are returned.
data_image.remove(data_image.size() - 1);
Intent data = new Intent();
ImageMar result = new ImageMar();
result.setMatercode(matercode);
result.setSfbs(sfbs);
result.setData(data_image);
Bundle bundle = new Bundle();
// Uses the same "data_image" key that onCreate reads, so the caller can pass the result straight
// back in.
bundle.putSerializable("data_image", result);
data.putExtras(bundle);
setResult(RESULT_OK, data);
finish();
}
}

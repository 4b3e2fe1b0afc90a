/*
 * Lets the user take a photo or pick one from the gallery, turns the chosen image into a local
 * file path, crops it, and returns the result to the calling activity. The static launchers build
 * the intent, with crop settings, a target path and a result type. onCreate reads these into
 * fields and shows a choice dialog. The dialog starts the camera or gallery, and onActivityResult
 * turns their answer into a path and runs ImagePickerCropTask on a new thread. The crop result
 * arrives under request code 203, and every exit goes through one of the three finish helpers,
 * which always put resultType in the reply.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.legacy.navigation.LegacyBaseActivity;
import app.account.ClickFlagListener;
import app.account.DeviceUtils;
import app.account.DismissFallbackListener;
import app.account.DebugLog;
import app.listing.ImagePickerCropTask;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.channels.FileChannel;

import jp.co.bravolix.openrecviewapp.R;

import androidx.appcompat.app.AlertDialog;

public class ImagePickerActivity extends LegacyBaseActivity {
    /**
     * Serializable so it can travel as the "extra_trim_info" intent extra; it holds the aspect
     * ratio and output size for cropping.
     */
    public static class TrimInfo implements Serializable {
        public int aspectX;
        public int aspectY;
        public int outputWidth;
        public int outputHeight;
    }

    /**
     * Built once, when the class loads, from getFilePath("temp", null); on Nougat and later,
     * camera and gallery images are written here.
     */
    public static final String CACHE_DIR =
            CoroutineUtils.getFilePath("temp",  null);
    public static final int TYPE_COVER = 1;//0: icon, 1: cover

    /**
     * Where the camera writes its photo and where gallery images are copied on Nougat and later;
     * set in onCreate before the dialog can use it.
     */
    public String filePath;
    public TrimInfo trimInfo;
    /**
     * Copied into every result intent so the caller can tell an icon request (0) from a cover
     * request (1).
     */
    public int resultType;

    /**
     * Deletes the icon, cover and temp directories; onActivityResult runs mkdirs again before
     * copying into CACHE_DIR.
     */
    public static void clearCache() {
        CoroutineUtils.deleteFile(new File(CoroutineUtils.getFilePath("user_icon", null)));
        CoroutineUtils.deleteFile(new File(CoroutineUtils.getFilePath("user_cover", null)));
        CoroutineUtils.deleteFile(new File(CACHE_DIR));
    }

    /**
     * Requests a square 480x480 crop, sends type 0, and writes to a timestamped file under
     * "user_icon"; the override makes the screen change without animation.
     */
    public static void launchIconPicker(Activity activity, int requestCode) {
        TrimInfo trimInfo = new TrimInfo();
        trimInfo.aspectX = 1;
        trimInfo.aspectY = 1;
        trimInfo.outputWidth = 480;
        trimInfo.outputHeight = 480;
        String path = CoroutineUtils.getFilePath("user_icon",
                System.currentTimeMillis() + "temp.png");
        Intent intent = new Intent();
        intent.setClass(activity, ImagePickerActivity.class);
        intent.putExtra("extra_file_path", path);
        intent.putExtra("extra_trim_info", trimInfo);
        intent.putExtra("extra_type", 0);
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Same as the icon launcher, but with a 16:9 crop at 1280x720, type TYPE_COVER, and a
     * "user_cover" target path.
     */
    public static void launchCoverPicker(Activity activity, int requestCode) {
        TrimInfo trimInfo = new TrimInfo();
        trimInfo.aspectX = 16;
        trimInfo.aspectY = 9;
        trimInfo.outputWidth = 1280;
        trimInfo.outputHeight = 720;
        String path = CoroutineUtils.getFilePath("user_cover",
                System.currentTimeMillis() + "temp.png");
        Intent intent = new Intent();
        intent.setClass(activity, ImagePickerActivity.class);
        intent.putExtra("extra_file_path", path);
        intent.putExtra("extra_trim_info", trimInfo);
        intent.putExtra("extra_type", TYPE_COVER);
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // Without mounted external storage the activity ends at once with the error result, before
        // any dialog is shown.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            finishWithError(getString(R.string.message_error_non_sd_card));
            return;
        }

        if (intent.hasExtra("extra_trim_info")) {
            trimInfo = (TrimInfo)intent.getSerializableExtra("extra_trim_info");
        }
        filePath = intent.getStringExtra("extra_file_path");

        // When DeviceUtils.isNougatOrLater is set, the image is saved into the cache directory
        if (DeviceUtils.isNougatOrLater) {
            filePath = CACHE_DIR + "/" + System.currentTimeMillis() + ".png";
        }

        // If the extra is missing, the request is treated as a cover request.
        resultType = intent.getIntExtra("extra_type", TYPE_COVER);

        // Item 0 starts the camera and item 1 the gallery. Item 2 ends at once with RESULT_OK and
        // a null path. Any other value cancels.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri fileUri;

                        if (DeviceUtils.isNougatOrLater) {
                            fileUri = FileProvider.getUriForFile(ImagePickerActivity.this,
                                    "jp.co.bravolix.openrecviewapp.fileprovider", new File(filePath));
                        } else {
                            fileUri = Uri.fromFile(new File(filePath));
                        }
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        try {
                            // Request code 0 is handled in onActivityResult as the camera case. If
                            // no app can handle the intent, the activity ends with an error
                            // result.
                            startActivityForResult(intent, 0);
                        } catch (Exception e) {
                            finishWithError(getString(R.string.message_error_not_found_camera));
                        }
                        break;
                    case 1:
                        //ギャラリーからの画像選択
                        Intent imageIntent = new Intent();
                        imageIntent.setAction(Intent.ACTION_GET_CONTENT);
                        imageIntent.setType("image/*");
                        try {
                            startActivityForResult(imageIntent, 1);
                        } catch (Exception e) {
                            finishWithError(getString(R.string.message_error_not_found_gallery));
                        }
                        break;
                    case 2:
                        finishWithFilePath(null);
                        break;
                    default:
                        finishCanceled();
                        break;
                }
            }
        };

        try {
            // Both wrappers get the same listener and the same one-element flag array, so they
            // share state through it.
            boolean[] clickFlag = {new Boolean(false)};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(R.array.photo_select_list, new ClickFlagListener(listener, clickFlag));
            builder.setOnDismissListener(new DismissFallbackListener(listener, clickFlag));
            AlertDialog dialog = builder.create();
            CoroutineUtils.showDialog(dialog, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Left empty, so Back does nothing; the activity can end only through the dialog or a returned
     * result.
     */
    @Override
    public void onBackPressed() {}

    public final void finishCanceled() {
        Intent intent = new Intent();
        intent.putExtra("result_type", resultType);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    public final void finishWithError(String errorMessage) {
        Intent intent = new Intent();
        intent.putExtra("result_type", resultType);
        intent.putExtra("result_error_message", errorMessage);
        // -2 is a custom result code, apart from RESULT_OK (-1) and RESULT_CANCELED (0), so the
        // caller can read "result_error_message".
        setResult(-2, intent);
        finish();
    }

    public final void finishWithFilePath(String filePath) {
        Intent intent = new Intent();
        intent.putExtra("result_type", resultType);
        intent.putExtra("result_file_path", filePath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays null unless a branch below finds a file for the picked image.
        String path = null;
        switch (requestCode) {
            case 1://ギャラリーから選択した場合
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        try {
                            if (DocumentsContract.isDocumentUri(AppContext.context, uri)) {
                                // A document ID such as "image:42" is split at ':', and the part
                                // after it ("42") is used as the _id in the MediaStore images
                                // query.
                                String[] docId = DocumentsContract.getDocumentId(uri).split(":");
                                if (docId != null && docId.length >= 2) {
                                    path = CoroutineUtils.queryDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{docId[1]});
                                }
                            } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
                                path = CoroutineUtils.queryDataColumn(uri, null, null);
                            } else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
                                path = uri.getPath();
                            }
                        } catch (Exception e) {
                            path = null;
                        } finally {
                            // This runs even after an exception. If no path was found, the URI's
                            // content is copied to a fixed temp/temp.png, so each pick overwrites
                            // the last one.
                            if (TextUtils.isEmpty(path)) {
                                File tempFile = new File(CoroutineUtils.getFilePath("temp", "temp.png"));
                                CoroutineUtils.copyToFile(uri, tempFile);
                                if (tempFile.exists()) {
                                    path = tempFile.getAbsolutePath();
                                }
                            }
                        }
                    }

                    // Copy the picked image to the cache file and use that one
                    if (DeviceUtils.isNougatOrLater) {
                        if (path == null) {
                            finishCanceled();
                            return;
                        }
                        File declareFile = new File(path);
                        File cacheFile = new File(filePath);
                        // clearCache() may have removed the temp folder since it was made
                        cacheFile.getParentFile().mkdirs();
                        if (declareFile.exists()) {
                            FileInputStream inputStream = null;
                            FileOutputStream outputStream = null;
                            FileChannel inputChannel = null;
                            FileChannel outputChannel = null;
                            try {
                                inputStream = new FileInputStream(declareFile);
                                outputStream = new FileOutputStream(cacheFile);
                                inputChannel = inputStream.getChannel();
                                outputChannel = outputStream.getChannel();
                                // Copies the whole source, from offset 0 through its current size,
                                // in one channel transfer.
                                inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
                            } catch (Exception e) {
                                DebugLog.error("FileUtil", "copy e:" + e);
                            } finally {
                                try {
                                    if (outputChannel != null) {
                                        outputChannel.close();
                                    }
                                    if (inputChannel != null) {
                                        inputChannel.close();
                                    }
                                    if (outputStream != null) {
                                        outputStream.close();
                                    }
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                } catch (IOException e) {}
                            }
                            cacheFile.exists();
                        }
                        // Below Nougat, path keeps the resolved source location; the code never
                        // copies it in that case.
                        path = filePath;
                    }
                } else {
                    finishCanceled();
                    return;
                }
            // The gallery case has no break and falls into this one, so both reach the crop task;
            // the requestCode check keeps the gallery path from being replaced by filePath.
            case 0://カメラから撮影した場合

                if (requestCode == 0) {
                    if (resultCode != Activity.RESULT_OK) {
                        finishCanceled();
                        return;
                    }
                    path = filePath;
                }

                // The crop runs off the main thread with this activity and the path. path may
                // still be null below Nougat if the gallery image could not be resolved.
                Thread thread = new Thread(new ImagePickerCropTask(this, path));
                thread.start();
                break;

            case 203://Cropした場合
                com.theartofdev.edmodo.cropper.CropImage.ActivityResult result = null;
                if (data != null) {
                    // The crop result is read from the "CROP_IMAGE_EXTRA_RESULT" extra; on
                    // RESULT_OK, its URI path is returned as the picked file.
                    result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                }
                if (resultCode == RESULT_OK) {
                    finishWithFilePath(result.getUri().getPath());
                } else {
                    finishCanceled();
                }
                break;
        }
    }
}

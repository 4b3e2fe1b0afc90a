/*
 * Prepares a picked image file and then hands it on. If the file is missing the picker is
 * cancelled. When the EXIF orientation says the photo is rotated, the file is decoded, scaled down
 * to fit a 1000-pixel box, rotated upright and written back to the same path as PNG. Then the path
 * either goes straight back through finishWithFilePath, when the activity has no trim info, or is
 * passed to CropImageActivity with a fixed aspect ratio and output size taken from that trim info.
 */
package app.listing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.account.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.bravolix.openrecviewapp.legacy.ui.common.ImagePickerActivity;

public class ImagePickerCropTask implements Runnable {
    public final ImagePickerActivity activity;
    public final String path;

    public ImagePickerCropTask(ImagePickerActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        File file = null;
        if (this.path != null) {
            file = new File(this.path);
        }
        int type = ImagePickerActivity.TYPE_COVER;
        // A null path and a path to a missing file both cancel the picker.
        if (file == null || !file.exists()) {
            activity.finishCanceled();
            return;
        }
        String absolutePath = this.path;
        ExifInterface exifInterface;
        try {
            // A file whose EXIF cannot be read is treated as unrotated.
            exifInterface = new ExifInterface(absolutePath);
        } catch (Exception e) {
            e.printStackTrace();
            exifInterface = null;
        }
        int i = 0;
        if (exifInterface != null) {
            // Orientation 3 maps to 180 degrees, 6 to 90 and 8 to 270. Any other value, including
            // a missing tag (-1), leaves 0, and the file is left as it is.
            int attributeInt = exifInterface.getAttributeInt("Orientation", -1);
            if (attributeInt != -1) {
                if (attributeInt == 3) {
                    i = 180;
                } else if (attributeInt == 6) {
                    i = 90;
                } else if (attributeInt == 8) {
                    i = 270;
                }
            }
        }
        if (i != 0) {
            // Bounds-only decode: it fills outWidth and outHeight without allocating pixels. A
            // failed read leaves them non-positive and skips decoding.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            ImageUtil.decodeFile(absolutePath, options);
            Point point = new Point(options.outWidth, options.outHeight);
            Bitmap decodeFile = null;
            if (point.x > 0 && point.y > 0) {
                float f = (float) point.x;
                float f2 = (float) point.y;
                // The target box is 1000 by 1000, so f4 is 1 and f5 is width over height. A
                // taller-than-wide image scales by 1000/height, otherwise by 1000/width, and the
                // factor is capped at 1 so small images are never enlarged. Example: 4000x3000
                // gives 0.25 and a target of 1000x750.
                float f3 = (float) 1000;
                float f4 = f3 / f3;
                float f5 = f / f2;
                float f6 = f3 / f2;
                float f7 = f3 / f;
                if (f4 > f5) {
                    f7 = f6;
                }
                if (f7 > 1.0f) {
                    f7 = 1.0f;
                }
                int i2 = (int) (f * f7);
                int i3 = (int) (f2 * f7);
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inJustDecodeBounds = true;
                ImageUtil.decodeFile(absolutePath, options2);
                Point point2 = new Point(options2.outWidth, options2.outHeight);
                if (point2.x > 0 && point2.y > 0 && i2 > 0 && i3 > 0) {
                    // If the file already has the target size, it is decoded in full without
                    // sampling or scaling.
                    if (point2.x == i2 && point2.y == i3) {
                        decodeFile = ImageUtil.decodeFile(absolutePath, null);
                    } else {
                        // The sample size is the smaller whole ratio of source to target, at least
                        // 1. Example: 4000x3000 to 1000x750 gives min(4, 4) = 4, so about 1000x750
                        // pixels are decoded and then scaled to exactly that size.
                        int i5 = Math.min(point2.x / i2, point2.y / i3);
                        if (i5 <= 0) {
                            i5 = 1;
                        }
                        BitmapFactory.Options options3 = new BitmapFactory.Options();
                        options3.inSampleSize = i5;
                        options3.inJustDecodeBounds = false;
                        Bitmap sampled = ImageUtil.decodeFile(absolutePath, options3);
                        if (sampled != null) {
                            try {
                                // A scaling failure leaves decodeFile null, so nothing is rotated
                                // and the file is not rewritten.
                                decodeFile = Bitmap.createScaledBitmap(sampled, i2, i3, true);
                            } catch (Exception unused) {
                            }
                            // The sampled bitmap is recycled unless the scaled one has the same
                            // hash code, so a bitmap handed back as-is is not freed while still in
                            // use.
                            if (decodeFile == null || sampled.hashCode() != decodeFile.hashCode()) {
                                ImageUtil.recycleBitmap(sampled);
                            }
                        }
                    }
                }
            }
            if (decodeFile != null) {
                Bitmap rotated = null;
                try {
                    Matrix matrix = new Matrix();
                    // The rotation uses the EXIF degrees; createBitmap with filtering produces the
                    // upright image, with width and height swapped for 90 and 270.
                    matrix.postRotate((float) i);
                    rotated = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
                } catch (Exception unused4) {
                } catch (Throwable th) {
                    throw th;
                }
                // The same hash-code check as above keeps the bitmap alive when createBitmap
                // returned its input.
                if (rotated == null || decodeFile.hashCode() != rotated.hashCode()) {
                    ImageUtil.recycleBitmap(decodeFile);
                }
                if (rotated != null) {
                    FileOutputStream outputStream = null;
                    try {
                        // The upright image replaces the picked file at the same path, so later
                        // steps read the corrected file. PNG is lossless, so the quality of 100
                        // has no effect.
                        File file2 = new File(absolutePath);
                        if (file2.exists()) {
                            file2.delete();
                        }
                        outputStream = new FileOutputStream(file2);
                        rotated.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        try {
                            outputStream.close();
                        } catch (IOException unused5) {
                        }
                    } catch (Exception unused6) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException unused8) {
                            }
                        }
                    } catch (Throwable th2) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException unused7) {
                            }
                        }
                        throw th2;
                    }
                    // The rotated bitmap is recycled once the write has been attempted.
                    ImageUtil.recycleBitmap(rotated);
                }
            }
        }
        // With no trim info, the path goes back directly with no crop step.
        if (this.activity.trimInfo == null) {
            this.activity.finishWithFilePath(absolutePath);
            return;
        }
        Uri fromFile = Uri.fromFile(new File(absolutePath));
        CropImageOptions fVar = new CropImageOptions();
        ImagePickerActivity.TrimInfo trimInfo = this.activity.trimInfo;
        // RESIZE_INSIDE keeps the crop output within outputWidth by outputHeight, and
        // fixAspectRatio locks the crop box to aspectX:aspectY.
        CropImageView.RequestSizeOptions hVar = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
        fVar.outputRequestWidth = trimInfo.outputWidth;
        fVar.outputRequestHeight = trimInfo.outputHeight;
        fVar.outputRequestSizeOptions = hVar;
        fVar.aspectRatioX = trimInfo.aspectX;
        fVar.aspectRatioY = trimInfo.aspectY;
        fVar.fixAspectRatio = true;
        fVar.validate();
        fVar.validate();
        Intent intent = new Intent();
        intent.setClass(this.activity, CropImageActivity.class);
        Bundle bundle = new Bundle();
        // The source URI and options travel inside a nested Bundle stored under the "bundle"
        // extra.
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", fromFile);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", fVar);
        intent.putExtra("bundle", bundle);
        // Request code 203 marks this crop when its result comes back to the activity.
        this.activity.startActivityForResult(intent, 203);
    }
}

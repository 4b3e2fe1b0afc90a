/*
 * Drives the icon picker end to end under Robolectric: a host activity asks for the picker, the
 * captured launch intent is replayed into a real ImagePickerActivity, and the test plays the user
 * and the other screens. The gallery choice goes out as ACTION_GET_CONTENT and comes back with a
 * real PNG file. The picker then starts the cropper asynchronously, so the test polls for that
 * request. It feeds the cropper's result back and checks that the picker finishes with the cropped
 * path and type.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import stubs.start.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    /** N2: the icon picker (its temp folder cleared) takes a gallery image, hands it to the cropper (480x480, 1:1) and returns the cropped file's path. */
    @Test
    public void aGalleryImageGoesThroughTheCropperBackToTheCaller() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ImagePickerActivity.clearCache(); // as the profile and sign-up screens do when they open
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePickerActivity.launchIconPicker(host, 7);
        // Robolectric records started activities instead of running them, so the launch intent is
        // read off the host and handed to a picker built by hand.
        Intent launch = shadowOf(host).getNextStartedActivityForResult().intent;
        ActivityController<ImagePickerActivity> c = Robolectric.buildActivity(ImagePickerActivity.class, launch).setup();
        ImagePickerActivity picker = c.get();
        Screen.settle();

        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Row 1 of the chooser dialog is the gallery entry; performItemClick needs the row's view,
        // position and id together.
        choices.performItemClick(choices.getChildAt(1), 1, choices.getItemIdAtPosition(1)); // gallery
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());

        // A real 64x40 PNG is written so the file URI returned as the gallery result points at
        // content that can be decoded.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = null;
        // The cropper request is started asynchronously, so this waits up to 100 rounds of 50 ms
        // (about 5 s) with settling in between; if it never comes, crop stays null and the next
        // line fails with a NullPointerException.
        for (int i = 0; i < 100 && crop == null; i++) {
            Thread.sleep(50);
            Screen.settle(50, 200);
            crop = shadowOf(picker).getNextStartedActivityForResult();
        }
        assertEquals(203, crop.requestCode);
        // The cropper receives its source URI inside a nested "bundle" extra, not as a top-level
        // extra.
        Uri source = crop.intent.getBundleExtra("bundle").getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        assertTrue(new File(source.getPath()).exists());

        // The cropper stand-in hands the source back as the cropped image.
        Activity cropper = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop.intent).setup().get();
        // The cropper's result code and intent are passed back to the picker by hand, as
        // Robolectric would not route them itself.
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Screen.settle();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(source.getPath(), shadowOf(picker).getResultIntent().getStringExtra("result_file_path"));
        // Type 0 is the value the picker reports for this gallery-and-crop path.
        assertEquals(0, shadowOf(picker).getResultIntent().getIntExtra("result_type", -1));
    }
}

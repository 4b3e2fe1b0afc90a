/*
 * Walks the detail screen as the new-upload form opens it and checks what the form receives. Each
 * started intent is taken from the shadow and opened with Screen.open, and results are handed back
 * with receiveResult: first from the category list to the detail screen, then from the detail
 * screen to the form. The publish time comes from a date dialog and then a time dialog, each
 * confirmed with its positive button.
 */
package jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.detail;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import bill.Fixture;
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.UploadNewActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadDetailActivityTest {

    /** K3: from the new-upload form, the detail screen picks a category from the served list and a publish date and time; the form gets both. */
    @Test
    public void choosesCategoryAndPublishTime() throws Exception {
        // The tag list is answered before anything opens, so the category screen has its served
        // list when it starts.
        StartApp.api.answer("GET", "/external/api/v5/tags", Fixture.json("studio/tags.json"));
        UploadNewActivity upload = (UploadNewActivity) Fixture.open(UploadNewActivity.class, new Intent());
        // A click on firstPanel is what starts the detail screen; the intent is kept so its result
        // can be returned under the same request.
        upload.getBinding().firstPanel.getRoot().performClick();
        Intent toDetail = shadowOf(upload).getNextStartedActivity();
        UploadDetailActivity detail = (UploadDetailActivity) Screen.open(RuntimeEnvironment.getApplication(), toDetail);

        // A click on dateTimeLayout opens the category list, not the date picker.
        detail.getBinding().dateTimeLayout.getRoot().performClick();
        Intent toCategory = shadowOf(detail).getNextStartedActivity();
        Activity categories = Screen.open(RuntimeEnvironment.getApplication(), toCategory);
        String shown = Fixture.shown(categories);
        assertTrue(shown, shown.contains("Unset") && shown.contains("RPG") && shown.contains("FPS"));
        // The chosen category's row shows its check mark at its end, clear of its name.
        android.view.View unset = Fixture.view(categories, "Unset");
        // The ImageView in the "Unset" row must have a drawable and a width, and its left edge
        // must be at or past the name's right edge.
        android.widget.ImageView check = home.Home.find(home.Home.row(unset), android.widget.ImageView.class);
        assertTrue(check + "", check != null && check.getDrawable() != null && check.getWidth() > 0 && check.getLeft() >= unset.getRight());
        Fixture.tap(categories, "RPG");
        assertTrue(categories.isFinishing());
        // The category screen's result intent is returned to the detail screen as if it had
        // finished.
        shadowOf(detail).receiveResult(toCategory, Activity.RESULT_OK, shadowOf(categories).getResultIntent());

        // menuLayout opens the date dialog; the time dialog appears only after the date is
        // confirmed.
        detail.getBinding().menuLayout.getRoot().performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, so JANUARY is 0.
        date.updateDate(2027, Calendar.JANUARY, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(20, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();

        shadowOf(upload).receiveResult(toDetail, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertEquals("RPG", upload.getViewModel().uploadDetail.getValue());
        Calendar chosen = Calendar.getInstance();
        chosen.setTime(upload.getViewModel().uploadDetailOption.getValue());
        // The expected string has 0 for January because Calendar.MONTH is zero-based, and the hour
        // is on the 24-hour clock.
        assertEquals("2027-0-15 20:30", chosen.get(Calendar.YEAR) + "-" + chosen.get(Calendar.MONTH) + "-" + chosen.get(Calendar.DAY_OF_MONTH)
                + " " + chosen.get(Calendar.HOUR_OF_DAY) + ":" + chosen.get(Calendar.MINUTE));
    }
}

/*
 * Routes clicks on UploadDetailActivity to one action chosen by caseId. The actions are: go back,
 * pick a publish date in a DatePickerDialog, or open the category screen seeded with the current
 * category. The date picker's result goes to a DateSetListener built around the same activity.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import upload.detail.DateSetListener;
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.category.UploadCategoryActivity;
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.detail.UploadDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UploadClickHandler implements View.OnClickListener {
    // Selects which button action this listener performs
    public final int caseId;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        switch (this.caseId) {
            case 0:
                UploadDetailActivity uploadDetailActivity = (UploadDetailActivity) this.target;
                uploadDetailActivity.onBackPressed();
                break;
            case 1:
                final UploadDetailActivity uploadDetailActivity2 = (UploadDetailActivity) this.target;
                int i2 = UploadDetailActivity.DEFAULT_VALUE;
                Objects.requireNonNull(uploadDetailActivity2);
                // Calendar.getInstance uses the default time zone and locale, which decide the day
                // the picker shows.
                Calendar calendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(calendar, "it");
                Date date = uploadDetailActivity2.getDetailViewModel().getPublishDate().getValue();
                // With no publish date yet, the picker opens on the current date; otherwise it
                // opens on the stored one.
                if (date == null) {
                    date = new Date();
                }
                calendar.setTime(date);
                // The three Calendar fields fill the dialog's year, month and day arguments in
                // that order. Both Calendar and DatePickerDialog use zero-based months, so no
                // adjustment is needed and March passes through as 2.
                new DatePickerDialog(uploadDetailActivity2, new DateSetListener(uploadDetailActivity2), calendar.get(1), calendar.get(2), calendar.get(5)).show();
                break;
            case 2:
                UploadDetailActivity uploadDetailActivity3 = (UploadDetailActivity) this.target;
                int i3 = UploadDetailActivity.DEFAULT_VALUE;
                // The category is read at click time and may be null.
                String category = uploadDetailActivity3.getDetailViewModel().getCategory().getValue();
                Intrinsics.checkNotNullParameter(uploadDetailActivity3, "activity");
                Intent intent = new Intent(uploadDetailActivity3, (Class<?>) UploadCategoryActivity.class);
                intent.putExtra("extra_selected_category", category);
                // Request code 0 is the value onActivityResult receives when the category screen
                // returns.
                uploadDetailActivity3.startActivityForResult(intent, 0);
                break;
            default:
                // Any caseId outside 0 to 2 throws a NullPointerException.
                throw null;
        }
    }

    public UploadClickHandler(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }
}

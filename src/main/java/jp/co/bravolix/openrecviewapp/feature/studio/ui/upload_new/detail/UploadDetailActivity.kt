/*
 * Shows the upload detail settings screen, whose category and publish date are held in
 * UploadDetailViewModel and bound to the layout. launch starts it for a result, passing the
 * current category and publish time as extras. bindContent seeds the view model from those extras
 * and wires three click targets to UploadClickHandler with different indices. When a result with
 * request code 0 comes back OK, the category it carries replaces the current one, and the category
 * observer is notified of the change.
 */
package jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.base.BaseDataBindingActivity
import app.base.toCalendar
import app.ui.binding2.SettingsBaseBinding
import upload.detail.DetailCategoryObserver
import upload.detail.PublishDateObserver
import upload.detail.UploadDetailViewModel
import jp.co.bravolix.openrecviewapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.UploadClickHandler
import java.util.Calendar
import java.util.Date

class UploadDetailActivity : BaseDataBindingActivity<SettingsBaseBinding>() {
    val detailViewModel by viewModel<UploadDetailViewModel>()
    override val layoutResId: Int = R.layout.activity_upload_detail
    override fun getScreenName(): String = "upload_detail_activity"

    override fun bindContent(binding: SettingsBaseBinding, savedInstanceState: Bundle?) {
        binding.apply {
            setViewModel(detailViewModel)
            toolbar.setNavigationOnClickListener(UploadClickHandler(0, this@UploadDetailActivity))
            menuLayout.setClickListener(UploadClickHandler(1, this@UploadDetailActivity))
            dateTimeLayout.setClickListener(UploadClickHandler(2, this@UploadDetailActivity))
        }
        detailViewModel.category.value = intent.getStringExtra("extra_selected_category")
        // If launch was given a null publishAt, the extra holds null and the current time is used
        // instead.
        detailViewModel.calendar.value = Date(intent.getLongExtra("extra_publish_at", Calendar.getInstance().timeInMillis)).toCalendar()
        detailViewModel.category.observe(this, DetailCategoryObserver(activity = this@UploadDetailActivity))
        detailViewModel.publishDate.observe(this, PublishDateObserver(activity = this@UploadDetailActivity))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 is handled here; a cancelled result or null data leaves the category
        // unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            detailViewModel.category.value = data.getStringExtra("extra_selected_category")
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun launch(activity: Activity, requestCode: Int, selectedCategory: String?, publishAt: Date?) {
            val intent = Intent(activity, UploadDetailActivity::class.java)
            intent.putExtra("extra_selected_category", selectedCategory)
            intent.putExtra("extra_publish_at", publishAt?.time)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}

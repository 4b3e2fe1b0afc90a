/*
 * Turns a list of MenuItem2 entries into Epoxy models for the settings menu, with one builder per
 * entry kind, and reports taps as a MenuType to the OnMenuClickListener. Calling setData on this
 * TypedEpoxyController runs buildModels, which walks the list in order, so rows appear in list
 * order. For example, [Profile, Navigation with bottomLine, News] builds five models: profile,
 * navigation, its divider, news, and the news divider.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.menu

import android.content.res.Resources
import app.epoxy.models.MenuCastModel as CastItemModel
import app.epoxy.models.SettingCommonLineModel as DividerModel
import app.epoxy.models.SettingCommonItemModel as NavigationItemModel
import app.epoxy.models.SettingCommonBadgeItemBindingModel as NewsItemModel
import app.epoxy.models.MenuProfileBindingModel as ProfileItemModel
import app.setting.menu.MenuItem2
import app.setting.menu.MenuType
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R

class MenuController(
    private val resources: Resources,
    private val listener: OnMenuClickListener
) : TypedEpoxyController<List<MenuItem2>?>() {

    interface OnMenuClickListener {
        fun onMenuTypeSelected(menuType: MenuType)
    }

    override fun buildModels(data: List<MenuItem2>?) {
        // A null list builds no models; map only visits each entry, and its result is dropped.
        data?.map {
            when (it) {
                is MenuItem2.Navigation -> buildNavigation(it)
                is MenuItem2.Profile -> buildProfile(it)
                is MenuItem2.LoginItem -> buildLogin(it)
                is MenuItem2.CastItem -> buildCast(it)
                is MenuItem2.News -> buildNews(it)
            }
        }
    }

    private fun buildNews(data: MenuItem2.News) {
        val title = resources.getString(R.string.news)
        NewsItemModel().apply {
            // The news title string is the model id, and its divider appends "_line", so the two
            // ids never clash.
            id(title)
            title(title)
            showChevron(true)
            isNew(data.isNew)
            menuItem(data)
            setOnClickListener { _, _, _, _ ->
                listener.onMenuTypeSelected(data.menuType)
            }
            add(this)
        }

        DividerModel().apply {
            id(title + "_line")
            height(16)
            add(this)
        }
    }

    private fun buildCast(data: MenuItem2.CastItem) {
        CastItemModel().apply {
            id(CAST_ID)
            menuType(data.menuType)
            // The tapped model's own menuType is forwarded; here it is the one set from data just
            // above.
            setOnClickListener { model, _, _, _ ->
                listener.onMenuTypeSelected(model.menuType())
            }
            add(this)
        }
    }

    private fun buildLogin(data: MenuItem2.LoginItem) {
        ProfileItemModel().apply {
            // Login and Profile rows share PROFILE_ID, so a list should hold at most one of them.
            // The login row is the profile model with no info and not premium.
            id(PROFILE_ID)
            myInfo(null)
            isPremium(false)
            menuType(data.menuType)
            setOnClickListener { model, _, _, _ ->
                listener.onMenuTypeSelected(model.menuType())
            }
            add(this)
        }
    }

    private fun buildProfile(data: MenuItem2.Profile) {
        ProfileItemModel().apply {
            id(PROFILE_ID)
            myInfo(data.myInfo)
            isPremium(data.isPremium)
            menuType(data.menuType)
            setOnClickListener { model, _, _, _ ->
                listener.onMenuTypeSelected(model.menuType())
            }
            add(this)
        }
    }

    private fun buildNavigation(data: MenuItem2.Navigation) {
        // The resolved label is both id and title, so two Navigation entries with the same label
        // would give duplicate ids.
        val label = data.title.resolve(resources)
        NavigationItemModel().apply {
            id(label)
            title(label)
            showChevron(true)
            menuItem(data)
            setOnClickListener { model, _, _, _ ->
                (model.menuItem() as? MenuItem2.Navigation)?.let {
                    listener.onMenuTypeSelected(it.menuType)
                }
            }
            add(this)
        }

        if (data.bottomLine) {
            DividerModel().apply {
                id(label, "line")
                height(16)
                add(this)
            }
        }
    }

    companion object {
        const val PROFILE_ID = "profile"
        const val CAST_ID = "cast"
    }
}

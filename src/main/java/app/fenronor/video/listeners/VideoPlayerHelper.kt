/*
 * Turns a movie's play permission into text for the user and chooses between resuming playback and
 * opening login. The message builders branch on whether the permission is the Ppv or the Subs
 * subtype and read their strings from the given context. They return an empty string when the
 * context or the input is null. The chat input hint checks the device limit first, and for that it
 * fetches VideoPlayerViewModel from a FragmentActivity through Koin.
 */
package app.fenronor.video.listeners

import android.app.Activity
import android.content.Context
import app.base.orFalse
import app.nav.LifecycleRouter
import app.endpoints.VideoPrefs
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Builds the messages shown for a movie's play permission and opens the player or the login
 * screen.
 */
object VideoPlayerHelper: KoinComponent {

    /**
     * Koin resolves this lazily on first use, so the router is looked up only when
     * startPlayerOrLogin takes the auto play branch.
     */
    private val mediaService by inject<LifecycleRouter>()

    /**
     * RequiredApi flags external and detail requests separately, both false by default, and
     * carries an optional cache key that defaults to null.
     */
    sealed class ApiRequirement {
        object ApiRequirementNone : ApiRequirement()
        object ApiRequirementAll : ApiRequirement()
        data class RequiredApi(
            val isRequestExternal: Boolean = false,
            val isRequestDetail: Boolean = false,
            val cacheKey: String? = null
        ) : ApiRequirement()
    }

    fun getOpenInBrowserMessage(context: Context?, moviePlayPage: MoviePlayPage?): String {
        if (context == null || moviePlayPage == null) return ""

        // A Ppv permission pairs the pay-per-view browser text with webUrl. Every other permission
        // falls through to the subscription text and the subscription channel URL, with the URL on
        // a second line.
        return when (val permission = moviePlayPage.permission) {
            is MoviePlayPagePermission.Ppv -> "${context.getString(
                R.string.ppv_link_open_via_browser
            )}\n${permission.webUrl}"
            else -> "${context.getString(
                R.string.subs_link_open_via_browser
            )}\n${permission.subsChannel?.url}"
        }
    }

    fun getChatPermissionMessage(context: Context?, moviePlayPage: MoviePlayPage?): String {
        if (context == null || moviePlayPage == null) return ""

        return when (val permission = moviePlayPage.permission) {
            is MoviePlayPagePermission.Ppv -> context.getString(R.string.system_message_chat_ppv_only)
            is MoviePlayPagePermission.Subs -> if (permission.isRequiredHigherPlan) {
                context.getString(R.string.system_message_chat_higher_plan_only)
            } else {
                context.getString(R.string.system_message_chat_member_only)
            }
            else -> ""
        }
    }

    @JvmStatic
    fun getEditTextPermissionHint(context: Context?, permission: MoviePlayPagePermission?): String {
        if (context == null || permission == null) return ""

        return when {
            // The device limit is tested before the subtype checks, so a Ppv or Subs permission
            // that hits the limit gets a device limit hint instead.
            permission.isDeviceLimit -> {
                // Only a context of type androidx.fragment.app.FragmentActivity can supply the view model; any other context
                // gives an empty hint.
                val videoPlayerFragment = context as? androidx.fragment.app.FragmentActivity ?: return ""
                val viewModel = videoPlayerFragment.getViewModel<VideoPlayerViewModel>()
                if (viewModel.pendingPlayback.orFalse) {
                    context.getString(R.string.exceed_device_limit_stopped_this_device)
                } else {
                    context.getString(R.string.exceed_device_limit_close_other_device)
                }
            }
            permission is MoviePlayPagePermission.Ppv ->
                context.getString(R.string.edit_text_chat_ppv_only_hint)
            permission is MoviePlayPagePermission.Subs -> {
                // Here isRequiredHigherPlan is read through the nested subs object, unlike
                // getChatPermissionMessage, which reads it on the permission itself.
                if (permission.subs?.isRequiredHigherPlan.orFalse) {
                    context.getString(R.string.higher_plan_only)
                } else {
                    context.getString(R.string.edit_text_chat_member_only_hint)
                }
            }
            else -> ""
        }
    }

    /**
     * Reads the auto play preference on every call. When it is enabled, the router's onResume
     * runs; otherwise login opens through startForResult.
     */
    fun startPlayerOrLogin(self: VideoPlayerHelper, activity: Activity) {
        when {
            VideoPrefs.isAutoPlayEnabled() -> {
                mediaService.onResume(activity)
            }
            else -> {
                LoginActivity.startForResult(activity)
            }
        }
    }

}

/*
 * Turns a Resource holding a MelvaRoSetting into Epoxy rows for the chat-rule settings screen.
 * buildModels picks one of four results: no rows, a full-screen loader, an error row with retry,
 * or the form. The form is a rule text field followed by restriction sections. Each section has a
 * switch, and some also have a radio group. Every edit goes to the Listener as a new value and is
 * not applied here, so switches and radios show only what the next Resource passed in holds.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.chat_rule

import android.content.res.Resources
import android.widget.CompoundButton
import app.base.addLoadingFull
import app.base.dpToPx
import app.base.errorWithRetry
import e.a.a.a.b.a.binding.Startable
import app.chat.model.MelvaRoSetting
import app.chat.model.MelvaRoSetting.LimitedContinuousChat
import app.chat.model.MelvaRoSetting.LimitedFreshUserChat
import app.chat.model.MelvaRoSetting.LimitedUnfollowerChat
import app.chat.model.MelvaRoSetting.LimitedWarnedUserChat
import app.domain.resource.Resource
import settings.view.SettingCommonSwitchViewData
import settings.view.settingCommonSwitch
import app.epoxy.models.settingHeader
import app.epoxy.models.settingRadio
import app.epoxy.models.settingTextField
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R

/**
 * Keeps no copy of the setting. Each row's callback builds its outgoing value from the
 * MelvaRoSetting captured when that row was last built.
 */
class MelvaRoSettingController(
  private val resources: Resources,
  private val listener: Listener
) : TypedEpoxyController<Resource<MelvaRoSetting>>() {

  /**
   * Fixed Epoxy model ids, so each section row keeps the same identity across rebuilds and Epoxy's
   * diffing can match it.
   */
  companion object {
    private const val HEADER_RULE = "header_rule"
    private const val CHAT_RULE = "chat_rule"
    private const val HEADER_DETAIL = "header_detail"
    private const val CONTINUOUS = "continuous"
    private const val UNFOLLOWER = "unfollower"
    private const val FRESH_USER = "fresh_user"
    private const val WARNED_USER = "warned_user"
    private const val CHAT_TERMS = "chat_terms"
  }

  /**
   * Pairs a candidate setting value with its label. It is stored as the radio model's data so the
   * click handler can read the exact value back.
   */
  data class ContinuousChatViewData(
    val value: MelvaRoSetting.LimitedContinuousChat,
    val text: String
  )

  data class UnfollowerChatViewData(
    val value: MelvaRoSetting.LimitedUnfollowerChat,
    val text: String
  )

  data class FreshUserChatViewData(
    val value: MelvaRoSetting.LimitedFreshUserChat,
    val text: String
  )

  /**
   * Extends Startable because the error row's retry calls start() on this listener.
   */
  interface Listener : Startable {
    fun onMelvaRoChanged(value: String)
    fun onContinuousChatChanged(value: MelvaRoSetting.LimitedContinuousChat)
    fun onUnfollowerChatChanged(value: MelvaRoSetting.LimitedUnfollowerChat)
    fun onFreshUserChatChanged(value: MelvaRoSetting.LimitedFreshUserChat)
    fun onWarnedUserChatChanged(value: MelvaRoSetting.LimitedWarnedUserChat)
    fun onRequiredChatTermsChanged(checked: Boolean)
  }

  /**
   * Runs inside with(listener), so the bare start() and onMelvaRoChanged calls below go to the
   * listener.
   */
  override fun buildModels(data: Resource<MelvaRoSetting>?) {
    with(listener) {
      when {
        // With no data set, the list is left empty.
        data == null -> Unit
        // Only the case named loading-without-value shows the full loader. The other non-failed
        // states fall to the else branch and draw the form when a value is present.
        data.isLoadingWithoutValue() -> addLoadingFull()
        data.isFailed() -> errorWithRetry {
          id("error")
          onClickRetry { start() }
          // The error view always takes the whole row
          spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        }
        else -> {
          // A Resource that is neither loading-without-value nor failed but has a null value draws
          // no rows.
          data.value?.let {
            settingHeader {
              id(HEADER_RULE)
              title(resources.getString(R.string.chat_rule_overview))
            }
            settingTextField {
              id(CHAT_RULE)
              // A null rule text is shown as an empty field.
              text(it.melvaRo.orEmpty())
              hint(resources.getString(R.string.chat_rule_hint))
              maxLength(250)
              minHeight(dpToPx(176))
              // Each keystroke sends the whole current text, not a diff.
              onTextChanged { text, _, _, _ ->
                onMelvaRoChanged(text.toString())
              }
            }
            settingHeader {
              id(HEADER_DETAIL)
              title(resources.getString(R.string.chat_rule_detail))
            }
            // These calls run in order, and that order is the order of the sections on screen.
            buildContinuousChat(it)
            buildUnfollowerChat(it)
            buildFreshUserChat(it)
            buildWarnedUserChat(it)
            buildRequiredChatTerms(it)
          }
        }
      }
    }
  }

  private fun buildContinuousChat(data: MelvaRoSetting) {
    val value = data.limitedContinuousChat

    settingCommonSwitch {
      id(CONTINUOUS)
      data(SettingCommonSwitchViewData(resources.getString(R.string.chat_rule_detail_continuous), value.isEnable))
      // copy keeps the current threshold, so turning the switch back on restores the previous
      // choice.
      onCheckedChange { _: CompoundButton, isChecked: Boolean ->
        listener.onContinuousChatChanged(value.copy(isEnable = isChecked))
      }
    }
    buildContinuousChatSelect(value)
  }

  private fun buildContinuousChatSelect(selected: LimitedContinuousChat) {
    // Radios appear only while the restriction is enabled. After a disable is reported, the next
    // build drops them.
    if (!selected.isEnable) return
    // Each option is the current setting with only its threshold replaced, so a radio click
    // changes nothing else.
    listOf(
      ContinuousChatViewData(selected.copy(threshold = LimitedContinuousChat.ContinuousChatThreshold.MIN_1), resources.getString(R.string.min_1_1)),
      ContinuousChatViewData(selected.copy(threshold = LimitedContinuousChat.ContinuousChatThreshold.MIN_5), resources.getString(R.string.min_5_1)),
      ContinuousChatViewData(selected.copy(threshold = LimitedContinuousChat.ContinuousChatThreshold.MIN_10), resources.getString(R.string.min_10_1))
    )
      .filterNotNull()
      .forEach {
        settingRadio {
          // The id embeds the threshold's value, so every option gets its own id as long as the
          // threshold values differ.
          id("continuous_${it.value.threshold.value}")
          title(it.text)
          // At most one radio is checked: the one whose threshold equals the current one. If the
          // current threshold is none of these three, no radio is checked.
          checked(selected.threshold == it.value.threshold)
          data(it)
          // Reads the value back from the model's data. Data of any other type makes the click do
          // nothing.
          onClick { model, _, _, _ ->
            (model.data() as? ContinuousChatViewData)?.let { v ->
              listener.onContinuousChatChanged(v.value)
            }
          }
        }
      }
  }


  private fun buildUnfollowerChat(data: MelvaRoSetting) {
    val value = data.limitedUnfollowerChat

    // Same pattern as the continuous section. The switch reports a copy of the setting with
    // isEnable changed and the threshold kept.
    settingCommonSwitch {
      id(UNFOLLOWER)
      data(SettingCommonSwitchViewData(resources.getString(R.string.chat_rule_detail_follower), value.isEnable))
      onCheckedChange { _: CompoundButton, isChecked: Boolean ->
        listener.onUnfollowerChatChanged(value.copy(isEnable = isChecked))
      }
    }
    buildUnfollowerChatSelect(value)
  }

  private fun buildUnfollowerChatSelect(selected: LimitedUnfollowerChat) {
    // No radios are built unless the unfollower restriction is on.
    if (!selected.isEnable) return
    // Seven options, running from ALL through MONTH_1. Each is a copy of the current value with
    // only the threshold swapped.
    listOf(
      UnfollowerChatViewData(selected.copy(threshold = LimitedUnfollowerChat.UnfollowerChatThreshold.ALL), resources.getString(R.string.all_follower)),
      UnfollowerChatViewData(selected.copy(threshold = LimitedUnfollowerChat.UnfollowerChatThreshold.MIN_10), resources.getString(R.string.min_10)),
      UnfollowerChatViewData(selected.copy(threshold = LimitedUnfollowerChat.UnfollowerChatThreshold.MIN_30), resources.getString(R.string.min_30)),
      UnfollowerChatViewData(selected.copy(threshold = LimitedUnfollowerChat.UnfollowerChatThreshold.HOUR_1), resources.getString(R.string.hour_1)),
      UnfollowerChatViewData(selected.copy(threshold = LimitedUnfollowerChat.UnfollowerChatThreshold.DAY_1), resources.getString(R.string.day_1)),
      UnfollowerChatViewData(selected.copy(threshold = LimitedUnfollowerChat.UnfollowerChatThreshold.WEEK_1), resources.getString(R.string.weak_1)),
      UnfollowerChatViewData(selected.copy(threshold = LimitedUnfollowerChat.UnfollowerChatThreshold.MONTH_1), resources.getString(R.string.month_1))
    )
      .filterNotNull()
      .forEach {
        settingRadio {
          // The "unfollower_" prefix keeps these ids apart from the fresh-user radios, whose
          // MIN_10 through MONTH_1 options have the same names.
          id("unfollower_${it.value.threshold.value}")
          title(it.text)
          checked(selected.threshold == it.value.threshold)
          data(it)
          // A click reports the stored candidate value. Nothing is changed here until new data
          // comes back.
          onClick { model, _, _, _ ->
            (model.data() as? UnfollowerChatViewData)?.let { v ->
              listener.onUnfollowerChatChanged(v.value)
            }
          }
        }
      }
  }
  private fun buildFreshUserChat(data: MelvaRoSetting) {
    val value = data.limitedFreshUserChat

    // Toggling keeps the current fresh-user threshold through copy.
    settingCommonSwitch {
      id(FRESH_USER)
      data(SettingCommonSwitchViewData(resources.getString(R.string.chat_rule_detail_new_user), value.isEnable))
      onCheckedChange { _: CompoundButton, isChecked: Boolean ->
        listener.onFreshUserChatChanged(value.copy(isEnable = isChecked))
      }
    }
    buildFreshUserChatSelect(value)
  }

  private fun buildFreshUserChatSelect(selected: LimitedFreshUserChat) {
    // Radios are shown only while the fresh-user restriction is enabled.
    if (!selected.isEnable) return
    // Six options. Unlike the unfollower group, there is no ALL choice, so the list starts at
    // MIN_10.
    listOf(
      FreshUserChatViewData(selected.copy(threshold = LimitedFreshUserChat.FreshUserChatThreshold.MIN_10), resources.getString(R.string.min_10)),
      FreshUserChatViewData(selected.copy(threshold = LimitedFreshUserChat.FreshUserChatThreshold.MIN_30), resources.getString(R.string.min_30)),
      FreshUserChatViewData(selected.copy(threshold = LimitedFreshUserChat.FreshUserChatThreshold.HOUR_1), resources.getString(R.string.hour_1)),
      FreshUserChatViewData(selected.copy(threshold = LimitedFreshUserChat.FreshUserChatThreshold.DAY_1), resources.getString(R.string.day_1)),
      FreshUserChatViewData(selected.copy(threshold = LimitedFreshUserChat.FreshUserChatThreshold.WEEK_1), resources.getString(R.string.weak_1)),
      FreshUserChatViewData(selected.copy(threshold = LimitedFreshUserChat.FreshUserChatThreshold.MONTH_1), resources.getString(R.string.month_1))
    )
      .filterNotNull()
      .forEach {
        settingRadio {
          // The "fresh_user_" prefix keeps these ids apart from the unfollower radios with the
          // same threshold names.
          id("fresh_user_${it.value.threshold.value}")
          title(it.text)
          checked(selected.threshold == it.value.threshold)
          data(it)
          onClick { model, _, _, _ ->
            (model.data() as? FreshUserChatViewData)?.let { v ->
              listener.onFreshUserChatChanged(v.value)
            }
          }
        }
      }
  }

  private fun buildWarnedUserChat(data: MelvaRoSetting) {
    val value = data.limitedWarnedUserChat

    // The warned-user section has a switch only, with no radio group.
    settingCommonSwitch {
      id(WARNED_USER)
      data(SettingCommonSwitchViewData(resources.getString(R.string.chat_rule_detail_warning_user), value.isEnable))
      // Builds a fresh LimitedWarnedUserChat from the checked state alone, instead of copying the
      // current value.
      onCheckedChange { _: CompoundButton, isChecked: Boolean ->
        listener.onWarnedUserChatChanged(LimitedWarnedUserChat(isChecked))
      }
    }
  }

  /**
   * The terms requirement is a plain boolean on the setting, so the switch reports isChecked
   * directly.
   */
  private fun buildRequiredChatTerms(data: MelvaRoSetting) {
    settingCommonSwitch {
      id(CHAT_TERMS)
      data(SettingCommonSwitchViewData(resources.getString(R.string.require_to_agree_to_terms), data.isRequiredChatTerms))
      onCheckedChange { _: CompoundButton, isChecked: Boolean ->
        listener.onRequiredChatTermsChanged(isChecked)
      }
    }
  }
}

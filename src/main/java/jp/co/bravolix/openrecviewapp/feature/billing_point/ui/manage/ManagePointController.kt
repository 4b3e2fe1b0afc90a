/*
 * Turns ManagePointViewData into an ordered Epoxy list for the point screen. The list starts with
 * a balance card and a notice block, then fixed spacing and a divider, then a history section.
 * What the history section shows depends on the paging state: a full loader, an error row with
 * retry, an empty message, or one row per entry followed by an optional loading-more row. Clicks
 * and row binds are only forwarded to Listener, which the activity implements. Duplicate filtering
 * is on, so model ids decide what appears.
 */
package jp.co.bravolix.openrecviewapp.feature.billing_point.ui.manage

import android.content.res.Resources
import app.points.ledger.PointBalance
import app.points.ledger.PointHistory
import app.domain.resource.PagingResource
import app.calvodex.navigation.CalvoDexBalanceModel as BalanceModel
import app.calvodex.navigation.CalvoDexNoticeModel as NoticeModel
import app.calvodex.navigation.PointLogModel as PointHistoryModel
import app.help.navigation.HelpNavigator
import app.calvodex.viewmodel.ManagePointViewData
import app.base.DividerModel
import app.base.EmptyStateModel
import app.base.ErrorStateModel
import app.base.LoadingMoreModel
import app.base.addLoadingFull
import app.base.dpToPx
import app.base.formatNumber
import app.base.SocketBridge
import app.base.SpacingModel
import e.a.a.a.b.a.binding.Lifecycle
import com.airbnb.epoxy.TypedEpoxyController
import jp.co.bravolix.openrecviewapp.R
import com.airbnb.epoxy.OnModelBoundListener

class ManagePointController(
  private val resources: Resources,
  private val listener: Listener
) : TypedEpoxyController<ManagePointViewData>() {

  init {
    // Models that share an id are dropped, keeping the first. An entry repeated across pages with
    // the same id therefore shows once.
    setFilterDuplicates(true)
  }

  /**
   * When data is null, no models are built and the list becomes empty.
   */
  override fun buildModels(data: ManagePointViewData?) {
    data?.also {
      buildBalanceModels(it.pointBalance)

      SpacingModel().apply {
        id("spacing1")
        height(24.dpToPx().toFloat())
      }.addTo(this)

      DividerModel().apply {
        id("divider")
      }.addTo(this)

      SpacingModel().apply {
        id("spacing2")
        height(16.dpToPx().toFloat())
      }.addTo(this)

      buildHistoryModels(it.pointLogs)
    }
  }

  private fun buildBalanceModels(balance: PointBalance) {
    BalanceModel().apply {
      id("balance")
      pointBalance(balance)
      chargeClickListener { _, _, _, _ ->
        listener.onChargeClick()
      }
    }.addTo(this)

    NoticeModel().apply {
      id("notice")
      lawInfoClickListener { _, _, _, _ -> listener.openLawInfo() }
      licenseClickListener { _, _, _, _ -> listener.openLicenseScreen() }
      currencyInfoClickListener { _, _, _, _ -> listener.openCurrencyInfo() }
      supportRequestClickListener { _, _, _, _ -> listener.openSupportRequest() }
      lawInfoSecondaryClickListener { _, _, _, _ -> listener.openLawInfoSecondary() }
    }.addTo(this)
  }

  /**
   * The title row is always added. A null pointLogs shows only the title.
   */
  private fun buildHistoryModels(pointLogs: PagingResource<List<PointHistory>>?) {
    SocketBridge().apply {
      id("history", "title")
      title(resources.getString(R.string.point_history))
    }.addTo(this)

    pointLogs?.also {
      // Checks run in priority order: loading with no value, then failure, then value. A load that
      // already has a value skips this branch.
      if (it.isLoadingWithoutValue) {
        addLoadingFull(this)
      } else if (it.isFailed) {
        ErrorStateModel().apply {
          id("error")
          retryClickListener { listener.start() }
          spanSizeOverride(SpanSize.DefaultSpan)
        }.addTo(this)
      } else {
        val value: List<PointHistory>? = it.value

        if (value != null) {
          // An empty list shows the message. The map below then adds nothing, but hasMore can
          // still add a loading-more row.
          if (value.isEmpty()) {
            EmptyStateModel().apply {
              id("history", "empty")
              textId(resources.getString(R.string.message_empty_point_history))
            }.addTo(this)
          }

          // Each entry becomes one row with the id ("history", entry id).
          value.map { logs ->
            PointHistoryModel().apply {
              id("history", logs.id)
              pointText(
                  sequence {
                    if (logs.chargePoints > 0)
                      yield("${logs.chargePoints.formatNumber()}(${resources.getString(R.string.paying_points)})")

                    if (logs.chargePoints > 0 && logs.freePoints > 0)
                      yield(" + ")

                    if (logs.freePoints > 0)
                      yield("${logs.freePoints.formatNumber()}(${resources.getString(R.string.free_points)})")

                    yield(" ")

                    when (logs) {
                      is PointHistory.Earning.Charge -> {
                        resources.getString(R.string.point_charge)
                      }

                      is PointHistory.Earning.OperationGrant -> {
                        resources.getString(R.string.operation_grant)
                      }

                      is PointHistory.Earning.Bonus,
                      is PointHistory.Earning.OtherEarning -> null

                      is PointHistory.Earning.CreatorsProgramEarning -> {
                        resources.getString(R.string.point_earned_creators_program)
                      }

                      is PointHistory.Spending.SendYell,
                      is PointHistory.Spending.PpvTicket,
                      is PointHistory.Spending.OtherSpending -> {
                        resources.getString(R.string.consume_point)
                      }

                      is PointHistory.Spending.ExpirationDate -> {
                        resources.getString(R.string.point_expiration_date)
                      }

                      is PointHistory.Spending.CreatorsProgramSpending -> {
                        resources.getString(R.string.point_used_creators_program)
                      }
                    }?.also {
                      yield(StringBuilder().append(' ').append(it).toString())
                    }
                  }.joinToString(separator = "")
              )
              // Every Earning subtype is marked as earning; every other entry is not.
              isEarning(logs is PointHistory.Earning)
              date(logs.createdAt)
              // Only SendYell and PpvTicket have detail text; all other types pass null. For
              // SendYell it is the yell count, the yell word and the channel nickname in
              // parentheses, or the retired-user text when toChannel is null.
              detail(
                  when (logs) {
                    is PointHistory.Spending.SendYell -> {
                      StringBuilder().apply {
                        append(logs.yellProduct.yells)
                        append(resources.getString(R.string.yell))
                        append(" (")
                        logs.toChannel?.also { append(it.nickname) } ?: append(resources.getString(R.string.retired_user))
                        append(")")
                      }.toString()
                    }

                    is PointHistory.Spending.PpvTicket -> {
                      resources.getString(R.string.ticket_purchase)
                    }

                    else -> null
                  }
              )
            }.addTo(this)
          }

          // The id includes the list's hash, so a new page of data gives the row a new id. It is
          // then bound again and calls listener.stop() once per new list, while an unchanged list
          // keeps the same row.
          if (it.hasMore)
            LoadingMoreModel().apply {
              id(
                  "loadingMore",
                  value.hashCode().toString()
              )
              spanSizeOverride(SpanSize.FullSpan)
              onBindListener(
                  OnModelBoundListener { _, _, _ ->
                    listener.stop()
                  }
              )
            }.addTo(this)
        }
      }
    }
  }

  /**
   * Listener adds the charge click to the help-link callbacks and to Lifecycle's start/stop. Here
   * start means retry and stop means load more.
   */
  interface Listener : HelpNavigator, Lifecycle {
    fun onChargeClick()
  }

  companion object {
    private const val BALANCE_ID: String = "balance"

    private const val NOTICE_ID: String = "notice"

    private const val SPACING1_ID: String = "spacing1"

    private const val DIVIDER_ID: String = "divider"

    private const val HISTORY_ID: String = "history"

    private const val TITLE_ID: String = "title"

    private const val EMPTY_ID: String = "empty"

    private const val SPACING2_ID: String = "spacing2"
  }
}

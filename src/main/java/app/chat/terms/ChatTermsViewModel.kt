/*
 * Holds the state of the chat terms dialog, filled in by ChatTermsDialogFragment before it
 * observes the events. The agree extension records the event with chatTermsAgreeUseCase and sends
 * the terms request. A success clears dismissEvent to close the dialog, and a failure puts the
 * exception in errorEvent.
 */
package app.chat.terms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.support.util.LiveEvent
import app.chat.model.MovieDetail
import app.chat.terms2.ChatTermsRepository
import app.data.player.EventListener
import messaging.content.MessageContent

/**
 * 同意文言ダイアログを制御する[ViewModel]。
 *
 * @property chatTermsAgreeUseCase 利用規約への同意を処理する。
 * @property movieMessageSendUseCase チャットへ情報を送信する機能を提供する
 */
internal class ChatTermsViewModel(
    val chatTermsAgreeUseCase: EventListener,
    val movieMessageSendUseCase: ChatTermsRepository
) : ViewModel() {

    /** 現在のユーザ情報 */
    var currentUser: MovieDetail? = null

    /** チャット送信に必要なパラメータ */
    val agreementParams = MutableLiveData<MessageContent>()

    /** 画面閉じるイベント */
    val dismissEvent = LiveEvent<Unit>()

    /** エラーイベント */
    val errorEvent = LiveEvent<Throwable>()

    /** 同意済み判定 */
    val agreeStatus = MutableLiveData(false)

    val loading = MutableLiveData<Boolean>()
}

/*
 * Sends a user's message about a movie, either directly or only after checking whether the chat
 * terms must first be agreed to. Both public methods hand off to sendMessage, which routes each
 * MessageContent variant to the chat session source, the comment updater, or one of three stamp
 * helpers that also update the clip repository depending on the outcome. checkChatTerms chooses
 * one of three results: Accepted after a send, RequireChatTermsError without sending, or
 * OtherError wrapping a send failure. requestChatTerms skips the check and converts any failure
 * with toResult2. Comment-side sends need the movie to be VideoItem.Uploaded.
 */
package app.usecase.movie_message

import app.chat.model.MovieDetail
import app.chat.model.VideoItem
import app.chat.terms2.ChatTermsRepository
import app.data.repository.ClipRepository
import app.data.repository.EntryUpdater
import app.data.repository.SessionDataSource
import app.domain.resource.Result2
import app.domain.resource.toResult2
import app.support.util.Logger2
import app.usecase.impl.watch.TermsAgreementChecker
import jp.co.bravolix.openrecviewapp.data.repository.error.DeletedStampException
import messaging.content.MessageContent

/**
 * 動画メッセージ送信ユースケース実装
 *
 * このクラスは動画コンテキストでのメッセージ送信を担当します。
 *
 * @property chatRepository チャットリポジトリ
 * @property commentRepository コメントリポジトリ
 * @property stampHistoryRepository スタンプ履歴リポジトリ
 * @property chatTermsCheckUtil チャット利用規約チェックユーティリティ
 */
class MovieMessageSendUseCaseImpl(
    private val chatRepository: SessionDataSource,
    private val commentRepository: EntryUpdater,
    private val stampHistoryRepository: ClipRepository,
    private val chatTermsCheckUtil: TermsAgreementChecker
) : ChatTermsRepository {

    /**
     * チャット利用規約のチェックを行わずにメッセージを送信します（動画用）
     *
     * @param context 動画詳細情報
     * @param content 送信するメッセージコンテンツ
     * @return 実行結果
     */
    override suspend fun requestChatTerms(
        context: MovieDetail,
        content: MessageContent
    ): Result2<Unit> {
        // Any exception from routing or from a repository becomes the failure side of the Result2,
        // including the IllegalArgumentException for a non-Uploaded comment target and a
        // DeletedStampException rethrown by a stamp helper.
        return runCatching {
            sendMessage(content, context)
        }.toResult2()
    }

    /**
     * チャット利用規約のチェックを行い、同意が不要な場合はメッセージを送信します（動画用）
     *
     * @param context 動画詳細情報
     * @param content 送信するメッセージコンテンツ
     * @return チャット利用規約チェック結果
     */
    override suspend fun checkChatTerms(
        context: MovieDetail,
        content: MessageContent
    ): ChatTermsRepository.ChatTermsResult {
        // スタンプ、およびメッセージが空のYELL/コメントYELLはチェック不要
        val shouldSkipCheck = when (content) {
            is MessageContent.ChatYell -> content.message.isNullOrEmpty()
            is MessageContent.CommentYell -> content.message.isNullOrEmpty()
            is MessageContent.ChatStamp,
            is MessageContent.CommentStamp,
            is MessageContent.CommentReplyStamp -> true
            else -> false
        }

        // Stamps and empty-message yells are sent straight away, even when melvaRoSetting is
        // enabled. A send failure is reported as OtherError, not thrown.
        if (shouldSkipCheck) {
            // チェック不要な場合はそのまま送信する
            return runCatching {
                // Exceptions rethrown by the stamp helpers end up here, so a deleted stamp gives
                // OtherError carrying the DeletedStampException rather than a crash.
                sendMessage(content, context)
            }.fold(
                onSuccess = { ChatTermsRepository.ChatTermsResult.Accepted },
                onFailure = { ChatTermsRepository.ChatTermsResult.OtherError(it) }
            )
        }

        // チャット利用規約のチェックを行う
        val chatTermsStatus = if (context.melvaRoSetting.isRequiredChatTerms.not()) {
            // 利用規約無効状態の場合
            TermsAgreementChecker.ChatTermsStatus.NOT_NEEDED
        } else {
            // The check is bypassed only when the channel id equals the value from
            // meRepository.getToken(), whatever the setting says.
            val isMyMovie = context.movie.channel.id == chatTermsCheckUtil.meRepository.getToken()
            if (isMyMovie) {
                // ターゲットユーザーと自分が一致する場合はどんな設定でも不要
                TermsAgreementChecker.ChatTermsStatus.NOT_NEEDED
            } else {
                // 同意済みか否かをチェックする（同意から24時間を超えているか）
                val agreedAt = chatTermsCheckUtil.chatTermsRepository.readLong(context.movie.channel.id)
                // 86400000 ms is 24 hours. An agreement older than that counts as REQUIRED. A
                // newer one becomes REQUIRED_AND_AGREED, which still returns
                // RequireChatTermsError, but with isAgreed = true.
                if (System.currentTimeMillis() - agreedAt > 86400000L) {
                    // Example: an agreement stored 25 hours ago gives a gap of 90,000,000 ms,
                    // which exceeds 86,400,000, so the result is REQUIRED.
                    TermsAgreementChecker.ChatTermsStatus.REQUIRED
                } else {
                    // The comparison is strict, so an agreement exactly 86,400,000 ms old still
                    // lands here rather than in REQUIRED.
                    TermsAgreementChecker.ChatTermsStatus.REQUIRED_AND_AGREED
                }
            }
        }

        // Only NOT_NEEDED falls through to the elvis branch that sends. Both REQUIRED cases return
        // an error object and send nothing.
        return when (chatTermsStatus) {
            TermsAgreementChecker.ChatTermsStatus.NOT_NEEDED -> {
                null // チェック結果を返さないようにNULLを返す
            }
            TermsAgreementChecker.ChatTermsStatus.REQUIRED -> {
                ChatTermsRepository.ChatTermsResult.RequireChatTermsError(isAgreed = false)
            }
            TermsAgreementChecker.ChatTermsStatus.REQUIRED_AND_AGREED -> {
                ChatTermsRepository.ChatTermsResult.RequireChatTermsError(isAgreed = true)
            }
        } ?: run {
            // 同意する必要なし
            runCatching {
                // Uses the same success and failure mapping as the skip-check path, so a send
                // error here also comes back as OtherError and is not thrown.
                sendMessage(content, context)
            }.fold(
                onSuccess = { ChatTermsRepository.ChatTermsResult.Accepted },
                onFailure = { ChatTermsRepository.ChatTermsResult.OtherError(it) }
            )
        }
    }

    /**
     * チャット機能制限フラグを取得します
     * melvaRoSetting.isRequiredChatTerms が true の場合のみ true を返し、それ以外は null を返す
     */
    private fun MovieDetail.getNoChatRestrictionsFlag(): Boolean? {
        // The result is passed as noChatRestrictions on text, yell and reply-text sends. The stamp
        // sends do not carry it.
        return if (melvaRoSetting.isRequiredChatTerms) true else null
    }

    /**
     * メッセージ種別に応じて適切な送信メソッドにルーティングします
     */
    private suspend fun sendMessage(
        content: MessageContent,
        context: MovieDetail
    ) {
        // Chat variants go to chatRepository and comment variants go to commentRepository. Only
        // the stamp variants pass through helpers that also call stampHistoryRepository.
        when (content) {
            is MessageContent.ChatText -> {
                // The isLightWeight flag on the chat calls is taken from the content's
                // isLowLatency.
                chatRepository.loadDetails(
                    target = context.movie,
                    isLightWeight = content.isLowLatency,
                    message = content.message,
                    noChatRestrictions = context.getNoChatRestrictionsFlag()
                )
            }
            is MessageContent.ChatStamp -> {
                sendChatStampMessage(content, context)
            }
            is MessageContent.ChatYell -> {
                chatRepository.updateSession(
                    target = context.movie,
                    isLightWeight = content.isLowLatency,
                    withdraw = content.yellDetail,
                    message = content.message,
                    noChatRestrictions = context.getNoChatRestrictionsFlag()
                )
            }
            is MessageContent.CommentText -> {
                // requireMovieTypeDetail throws before the repository call if the movie is not
                // Uploaded, and that exception reaches the caller's runCatching.
                commentRepository.applyNote(
                    target = requireMovieTypeDetail(context.movie),
                    message = content.message,
                    noChatRestrictions = context.getNoChatRestrictionsFlag()
                )
            }
            is MessageContent.CommentStamp -> {
                sendCommentStampMessage(content, context)
            }
            is MessageContent.CommentYell -> {
                commentRepository.applyChange(
                    target = requireMovieTypeDetail(context.movie),
                    desireName = content.yellDetail,
                    message = content.message,
                    noChatRestrictions = context.getNoChatRestrictionsFlag()
                )
            }
            is MessageContent.CommentReplyText -> {
                // A reply names its parent through content.commentId.
                commentRepository.applyLimit(
                    target = requireMovieTypeDetail(context.movie),
                    id = content.commentId,
                    message = content.message,
                    noChatRestrictions = context.getNoChatRestrictionsFlag()
                )
            }
            is MessageContent.CommentReplyStamp -> {
                sendCommentReplyStampMessage(content, context)
            }
        }
    }

    /**
     * チャットスタンプを送信します
     */
    private suspend fun sendChatStampMessage(
        content: MessageContent.ChatStamp,
        context: MovieDetail
    ) {
        // Read once, so the send and either follow-up clip call all use the same stamp value.
        val stamp = content.stamp
        runCatching {
            // Chat stamps target the movie as it is, with no Uploaded check, unlike the comment
            // stamp helpers.
            chatRepository.syncSession(
                target = context.movie,
                isLightWeight = content.isLowLatency,
                stamp = stamp
            )
        }.onFailure {
            // スタンプが削除済みの場合はスタンプ履歴リポジトリに反映する
            if (it is DeletedStampException) {
                // The save is wrapped so that its own failure is only logged and cannot replace
                // the original send exception.
                runCatching {
                    stampHistoryRepository.save(stamp)
                }.onFailure { saveException ->
                    Logger2.d(message = saveException.toString())
                }
            }
            // Rethrown for every failure, not only DeletedStampException, so the caller always
            // sees the send failure.
            throw it
        }.onSuccess {
            // Runs only after a successful send, because the failure branch above always throws
            // first.
            stampHistoryRepository.deleteClip(stamp)
        }
    }

    /**
     * コメントスタンプを送信します
     */
    private suspend fun sendCommentStampMessage(
        content: MessageContent.CommentStamp,
        context: MovieDetail
    ) {
        val stamp = content.stamp
        runCatching {
            // The type check sits inside runCatching here. A wrong movie type raises
            // IllegalArgumentException, which skips the save because it is not a
            // DeletedStampException, and is then rethrown below.
            val target = requireMovieTypeDetail(context.movie)
            commentRepository.applyTag(target = target, stamp = stamp)
        }.onFailure {
            // スタンプが削除済みの場合はスタンプ履歴リポジトリに反映する
            if (it is DeletedStampException) {
                runCatching {
                    stampHistoryRepository.save(stamp)
                }.onFailure { saveException ->
                    Logger2.d(message = saveException.toString())
                }
            }
            // Propagates the failure so the caller turns it into OtherError or a failed Result2.
            throw it
        }.onSuccess {
            // Reached only when applyTag returned normally.
            stampHistoryRepository.deleteClip(stamp)
        }
    }

    /**
     * コメント返信スタンプを送信します
     */
    private suspend fun sendCommentReplyStampMessage(
        content: MessageContent.CommentReplyStamp,
        context: MovieDetail
    ) {
        val stamp = content.stamp
        runCatching {
            // Unlike the plain comment stamp, the reply stamp also passes commentId to identify
            // the comment being replied to.
            commentRepository.applyAmount(
                target = requireMovieTypeDetail(context.movie),
                id = content.commentId,
                stamp = stamp
            )
        }.onFailure {
            // スタンプが削除済みの場合はスタンプ履歴リポジトリに反映する
            if (it is DeletedStampException) {
                runCatching {
                    stampHistoryRepository.save(stamp)
                }.onFailure { saveException ->
                    Logger2.d(message = saveException.toString())
                }
            }
            // Same rethrow rule as the other stamp helpers, so failure handling is identical
            // across all three.
            throw it
        }.onSuccess {
            // Reached only after applyAmount returned normally.
            stampHistoryRepository.deleteClip(stamp)
        }
    }

    /**
     * VideoItemがUploaded型であることを確認します
     */
    private fun requireMovieTypeDetail(movie: VideoItem): VideoItem.Uploaded {
        // Any other VideoItem subtype raises IllegalArgumentException, which the public methods
        // turn into a failure result.
        return movie as? VideoItem.Uploaded
            ?: throw IllegalArgumentException("Invalid movie type")
    }
}

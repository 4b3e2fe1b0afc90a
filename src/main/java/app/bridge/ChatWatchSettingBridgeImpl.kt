/*
 * Adapts a suspending account repository to a callback interface for chat settings. Each method
 * starts a coroutine in GlobalScope, so it returns at once and the work is tied to no caller's
 * lifecycle. Results arrive later on a Default-dispatcher thread, not the caller's. Every setter
 * follows one path: it calls the matching repository method with the flag and converts the
 * returned setting with CoroutineUtils.toChatSettingItem for onSuccess, or maps any Exception
 * through CoroutineUtils.toFenronorError to onError. The class keeps no state between calls, so
 * two calls launched close together may finish in either order.
 */
package app.bridge

import app.data.repository.AccountSource
import app.legacy.observer.CoroutineUtils
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatSettingItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChatWatchSettingBridgeImpl(val repository: AccountSource) : ChatSettingsBridge {

    /**
     * Both the conversion and listener.onSuccess sit inside the try. An exception thrown by either
     * of them is also delivered to onError, so one call can reach both callbacks.
     */
    override fun fetchChatSetting(listener: ResultListener<ChatSettingItem>) {
        GlobalScope.launch {
            try {
                val returnedSetting = repository.getChatSetting()
                val result = CoroutineUtils.toChatSettingItem(returnedSetting)
                listener.onSuccess(result)
            } catch (ex: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(ex))
            }
        }
    }

    /**
     * Unlike the other methods, this one takes no listener, so the caller learns neither success
     * nor failure. A null item launches a coroutine that does nothing. A non-null item is
     * converted as a whole with toChatWatchSetting and written, rather than a single flag being
     * sent.
     */
    override fun saveChatSetting(chatSettingItem: ChatSettingItem?) {
        GlobalScope.launch {
            chatSettingItem?.let {
                val chatSetting = CoroutineUtils.toChatWatchSetting(it)
                repository.setChatWatchSetting(chatSetting)
            }
        }
    }

    /**
     * Each setter sends one flag and then reports the setting object the repository returns,
     * converted to ChatSettingItem. It does not echo the flag back, so the listener sees what the
     * repository produced.
     */
    override fun setFixedPhraseHidden(on: Boolean, listener: ResultListener<ChatSettingItem>) {
        GlobalScope.launch {
            try {
                val returnedSetting = repository.setFixedPhraseHidden(on)
                listener.onSuccess(CoroutineUtils.toChatSettingItem(returnedSetting))
            } catch (ex: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(ex))
            }
        }
    }

    override fun setMutedUnauthenticatedUser(on: Boolean, listener: ResultListener<ChatSettingItem>) {
        GlobalScope.launch {
            try {
                val returnedSetting = repository.setMuteUnauthenticatedUser(on)
                listener.onSuccess(CoroutineUtils.toChatSettingItem(returnedSetting))
            } catch (ex: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(ex))
            }
        }
    }

    /**
     * The type is nullable and passed on unchanged, so the meaning of a null type is decided only
     * by repository.setPremiumSetting.
     */
    override fun setPremiumSetting(type: String?, on: Boolean, listener: ResultListener<ChatSettingItem>) {
        GlobalScope.launch {
            try {
                val returnedSetting = repository.setPremiumSetting(type, on)
                listener.onSuccess(CoroutineUtils.toChatSettingItem(returnedSetting))
            } catch (ex: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(ex))
            }
        }
    }

    override fun setAdjustChatDelay(on: Boolean, listener: ResultListener<ChatSettingItem>) {
        GlobalScope.launch {
            try {
                val returnedSetting = repository.setAdjustChatDelay(on)
                listener.onSuccess(CoroutineUtils.toChatSettingItem(returnedSetting))
            } catch (ex: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(ex))
            }
        }
    }

    override fun setSubsDurationHidden(on: Boolean, listener: ResultListener<ChatSettingItem>) {
        GlobalScope.launch {
            try {
                val returnedSetting = repository.setSubsDurationHidden(on)
                listener.onSuccess(CoroutineUtils.toChatSettingItem(returnedSetting))
            } catch (ex: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(ex))
            }
        }
    }

    override fun setSmallSizeStamp(on: Boolean, listener: ResultListener<ChatSettingItem>) {
        GlobalScope.launch {
            try {
                val returnedSetting = repository.setSmallSizeStamp(on)
                listener.onSuccess(CoroutineUtils.toChatSettingItem(returnedSetting))
            } catch (ex: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(ex))
            }
        }
    }

    override fun setMutedFreshUser(on: Boolean, listener: ResultListener<ChatSettingItem>) {
        GlobalScope.launch {
            try {
                val returnedSetting = repository.setMutedFreshUser(on)
                listener.onSuccess(CoroutineUtils.toChatSettingItem(returnedSetting))
            } catch (ex: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(ex))
            }
        }
    }

    override fun setMutedWarnedUser(on: Boolean, listener: ResultListener<ChatSettingItem>) {
        GlobalScope.launch {
            try {
                val returnedSetting = repository.setMutedWarnedUser(on)
                listener.onSuccess(CoroutineUtils.toChatSettingItem(returnedSetting))
            } catch (ex: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(ex))
            }
        }
    }

    override fun setMutedBannedWord(on: Boolean, listener: ResultListener<ChatSettingItem>) {
        GlobalScope.launch {
            try {
                val returnedSetting = repository.setMutedBannedWord(on)
                listener.onSuccess(CoroutineUtils.toChatSettingItem(returnedSetting))
            } catch (ex: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(ex))
            }
        }
    }

    /**
     * This follows the same launch, convert and report pattern as the other setters. A new toggle
     * added alongside needs its own repository method and the same try/catch so that failures
     * reach onError instead of escaping the coroutine.
     */
    override fun setSubsBadgeHidden(on: Boolean, listener: ResultListener<ChatSettingItem>) {
        GlobalScope.launch {
            try {
                val returnedSetting = repository.setSubsBadgeHidden(on)
                listener.onSuccess(CoroutineUtils.toChatSettingItem(returnedSetting))
            } catch (ex: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(ex))
            }
        }
    }

}

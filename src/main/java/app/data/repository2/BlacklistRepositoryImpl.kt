/*
 * Maps the generic FileOperations calls onto the blacklist endpoints of the authorized user API.
 * The two-argument methods act on a given user ID, and the one-argument methods use the "my
 * blacklist" endpoints.
 */
package app.data.repository2

import app.base.unwrapBody
import app.data.repository.FileOperations
import app.data.api2.UserApiService

/**
 * 黑名单的增删。
 *
 * - [rename]、[delete]：加入黑名单，并检查响应状态
 * - [download]、[copy]：移出黑名单
 */
class BlacklistRepositoryImpl internal constructor(
    private val authorized: UserApiService
): FileOperations {

    override suspend fun rename(userId: String, blacklistUserId: String) {
        authorized.addBlacklistUser(userId, blacklistUserId).unwrapBody().checkStatus()
    }

    override suspend fun delete(blacklistUserId: String) {
        authorized.addMyBlacklist(blacklistUserId).unwrapBody().checkStatus()
    }

    override suspend fun download(blacklistUserId: String) {
        // Unlike the add paths, this response is not unwrapped or status-checked here.
        authorized.deleteMyBlacklist(blacklistUserId)
    }

    override suspend fun copy(userId: String, blacklistUserId: String) {
        authorized.deleteBlacklistUser(userId, blacklistUserId)
    }
}

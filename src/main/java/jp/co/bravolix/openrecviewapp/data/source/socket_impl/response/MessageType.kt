/*
 * Integer codes for the type field of socket messages; the values are sparse and not in
 * declaration order, for example UPDATE_MOVIE 10 follows SYSTEM 11.
 */
package jp.co.bravolix.openrecviewapp.data.source.socket_impl.response

object MessageType {
    const val CHATS = 0
    const val VIEWS = 1

    const val SYSTEM = 11

    const val UPDATE_MOVIE = 10

    const val ROOM_NOTIFICATION = 21

    const val CONTINUE_TICKET = 24
    const val SUBS_NOTICE = 27
    const val POLL_START = 29
    const val POLL_FINISH = 31
    const val EXCEEDS_DEVICE_LIMIT = 32
    const val PPV_NOTICE = 33
}

/*
 * Error type that carries only a message string, passed unchanged to MessageException; its
 * companion object is empty.
 */
package jp.co.bravolix.openrecviewapp.data.repository.error

import app.error2.MessageException2 as MessageException

class DeletedStampException(msg: String) : MessageException(msg) {
    companion object
}

/*
 * Holds an error code and its text; omitting either argument gives -1 or the text of the
 * unknown-error string resource.
 */
package app.error.messages

import app.base.getStringRes
import jp.co.bravolix.openrecviewapp.R

class ErrorMessage(val errorCode: Int = -1, val message: String = getStringRes(UNKNOWN_MESSAGE_RES)) {

  companion object {
    private val UNKNOWN_MESSAGE_RES = R.string.message_error_unknown
  }
}

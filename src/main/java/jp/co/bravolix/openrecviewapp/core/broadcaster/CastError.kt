/*
 * An IOException subtype that carries no message or cause.
 */
package jp.co.bravolix.openrecviewapp.core.broadcaster

import java.io.IOException

class CastError(

) : IOException() {

}

/*
 * Models an outcome as either a held value (Success) or a thrown exception (Failure), each with
 * equality based on its content.
 */
package app.domain.resource

import app.strings.StringHelper

sealed class Result2<out A> {
    class Success<out A>(val value: A) : Result2<A>() {
        override fun equals(o: Any?): Boolean {
            if (o === this) return true
            if (o !is Success<*>) return false
            // Only the content is compared, and type arguments are erased at runtime, so a
            // Success<Int>(1) equals a Success<Any>(1).
            return o.value == value
        }
        
        override fun hashCode(): Int {
            // A null value hashes to 0, which stays consistent with equals treating two null
            // values as equal.
            return value?.hashCode() ?: 0
        }
        
        override fun toString(): String {
            val sb: StringBuilder = StringHelper.newBuilderFrom("Success(value=")
            sb.append(value)
            sb.append(')')
            return sb.toString()
        }
    }
    
    class Failure(val exception: Throwable) : Result2<Nothing>() {
        override fun equals(o: Any?): Boolean {
            if (o === this) return true
            if (o !is Failure) return false
            // Throwable does not override equals, so unless a subclass does, only the same
            // exception instance matches.
            return o.exception == exception
        }
        
        override fun hashCode(): Int {
            return exception.hashCode()
        }
        
        override fun toString(): String {
            val sb: StringBuilder = StringHelper.newBuilderFrom("Failure(exception=")
            sb.append(exception)
            sb.append(')')
            return sb.toString()
        }
    }
}

/*
 * Adapters from the standard kotlin.Result to Result2.
 */
package app.domain.resource

/**
 * Carries a kotlin.Result over into Result2: a success keeps its value, a failure its exception.
 */
fun <T> Result<T>.toResult2(): Result2<T> = fold({ Result2.Success(it) }, { Result2.Failure(it) })

/**
 * The same conversion under another name; it only delegates.
 */
fun <T> Result<T>.wrapResult2(): Result2<T> = toResult2()

/*
 * Marker interface with no methods, passed to CoroutineUtils sign-in handlers.
 */
package app.account;

public interface SignInCallback {}

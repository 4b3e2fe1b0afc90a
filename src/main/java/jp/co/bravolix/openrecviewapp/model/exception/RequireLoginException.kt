package jp.co.bravolix.openrecviewapp.model.exception

/**
 * Thrown by an action that only a signed-in user may take while nobody is signed in; screens
 * answer it by asking the user to log in.
 */
class RequireLoginException : Exception()

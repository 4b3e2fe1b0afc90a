package app.user

/**
 * どの認証プロバイダで認証しているかどうかを保持する
 */
data class SignedInWith(
    val facebook: Boolean,
    val twitter: Boolean,
    val google: Boolean,
    val yahoo: Boolean,
    val apple: Boolean,
)

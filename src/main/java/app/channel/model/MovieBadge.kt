/*
 * Badge kinds for a movie: UNKNOWN plus four kinds labelled in Japanese.
 */
package app.channel.model

enum class MovieBadge {
    UNKNOWN,

    /** 開放 */
    PUBLISH,

    /** ▶！ */
    BANG,

    /** 限定配信 */
    LIMITED,

    /** スペシャル */
    SPECIAL,
}

/*
 * Lists the kinds of chat channel; isCas is true for every type except Normal.
 */
package app.chat.model

enum class ChannelType {
    Normal,
    Talk,
    Radio,
    Game;

    val isCas
        get() = this != Normal
}

/*
 * Enum of monetize-edit states. isChangeable splits them into three usable and three refused
 * states with an exhaustive when, so a new constant must be put into one of its branches.
 */
package app.movie.upload

/**
 * Whether the monetize settings of a movie may be changed, and why not. The declaration order is
 * read by ordinal in the creator-program binding to pick the hint shown below the switches.
 */
enum class EditPermission {
    Changeable,
    ChangeableWithMessage,
    Banned,
    ForbiddenGame,
    Enabled,
    NotInCreatorsProgram,
    ;

    /**
     * The switches stay usable while the movie or its game has not been refused and the user is in
     * the creator program.
     */
    fun isChangeable(): Boolean = when (this) {
        Changeable, ChangeableWithMessage, Enabled -> true
        Banned, ForbiddenGame, NotInCreatorsProgram -> false
    }
}

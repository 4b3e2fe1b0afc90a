package app.text

/** This string resource as a [UiText]. */
fun Int.asUiText(): UiText = ResStringResource(this)

/** This string resource, without format arguments. */
fun Int.toResStringResource(): ResStringResource = ResStringResource(this)

/** This string resource formatted with [argument], e.g. "Add to %s" with "capture". */
infix fun Int.appendSentTo(argument: UiText): ResStringResource = ResStringResource(this, listOf(argument))

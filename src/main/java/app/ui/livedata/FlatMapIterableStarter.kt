package app.ui.livedata

// each list is its own iterable
suspend fun <T> flatMapIterable(list: MutableList<T>): MutableList<T> = list

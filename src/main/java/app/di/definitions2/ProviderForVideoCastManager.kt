package app.di.definitions2

import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager

/**
 * Returns the library's getInstance() result instead of constructing a VideoCastManager.
 */
object ProviderForVideoCastManager : Function2<e1.a.c.m.a, e1.a.c.j.a, Any> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a): Any {
        return VideoCastManager.getInstance()
    }
}

package app.di.definitions2

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Hands the Context entry to FirebaseAnalytics.getInstance, which returns the SDK's own shared
 * instance.
 */
object ProviderForFirebaseAnalytics : Function2<e1.a.c.m.a, e1.a.c.j.a, Any> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a): Any {
        return FirebaseAnalytics.getInstance(
            scope.c(
                Context::class,
                null,
                null
            )
        )
    }
}

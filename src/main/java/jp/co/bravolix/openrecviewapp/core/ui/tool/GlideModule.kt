package jp.co.bravolix.openrecviewapp.core.ui.tool

import android.content.Context
import c1.e0
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import f0.a.a.a.y0.m.o1.c
import java.io.InputStream
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import x0.c.a.p.a

/**
 * Glide uses this module to swap in its own network loader, built from the injected instance.
 */
@jp.co.bravolix.openrecviewapp.core.ui.tool.GlideModule
class GlideModule : a(), KoinComponent {

    override fun getKoin(): Koin {
        return c.v0()
    }

    private val encoderLazy : e0 by lazy { getKoin().get<e0>() }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        // Loads InputStream data for this model type through the encoder fetched lazily from Koin
        // at registration time.
        registry.i(x0.c.a.n.v.g::class.java, InputStream::class.java,
            x0.c.a.m.a.c.a(encoderLazy))
    }
}

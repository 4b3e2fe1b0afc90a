/*
 * Glide app module, picked up through the annotation, that swaps Glide's GlideUrl-to-InputStream
 * loader for one built on the OkHttpClient from Koin. Image requests then share that client's
 * settings.
 */
package jp.co.bravolix.openrecviewapp.core.ui.tool

import android.content.Context
import okhttp3.OkHttpClient
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import java.io.InputStream
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import com.bumptech.glide.module.AppGlideModule
import org.koin.core.context.GlobalContext

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule(), KoinComponent {

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    /**
     * Read only inside registerComponents, so the client is fetched from Koin when Glide
     * initialises, and Koin must already be started by then.
     */
    private val encoderLazy : OkHttpClient by lazy { getKoin().get<OkHttpClient>() }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        registry.replace(com.bumptech.glide.load.model.GlideUrl::class.java, InputStream::class.java,
            com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(encoderLazy))
    }
}

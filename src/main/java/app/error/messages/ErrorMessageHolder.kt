/*
 * Exposes a Moshi JSON adapter for ErrorMessage, built from the Moshi instance that is registered
 * in the global Koin context.
 */
package app.error.messages

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier
import com.squareup.moshi.Moshi
import org.koin.core.context.GlobalContext

object ErrorMessageHolder : KoinComponent {
  /**
   * Resolution goes through the global Koin context, so Koin must be started before this object is
   * first touched.
   */
  override fun getKoin() = GlobalContext.get()

  private val koinLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinInstanceInitializer(this, null, null))

  /**
   * Initialised together with the object, so the first access to the holder forces the lazy Moshi
   * lookup at once.
   */
  val errorMessageProvider = koinLazy.value.adapter(app.error.messages.ErrorMessage::class.java)

  // Resolves the instance from the root scope of the component's Koin on first access
  class KoinInstanceInitializer(private val scope: KoinComponent, qualifier: Qualifier? = null, parameters: (() -> Any?)? = null) : () -> Moshi {
    override operator fun invoke(): Moshi {
      return scope.getKoin().get()
    }
  }
}

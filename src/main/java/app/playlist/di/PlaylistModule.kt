/*
 * Registers two play-screen view models as single instances of the enclosing Koin scope. Each is
 * built by a factory object and paired with a close callback that is handed the instance. Both
 * blocks follow the same steps: wrap the factory in a BeanDefinition keyed by the scope's
 * qualifier and the class, add it to the scope's definitions, then attach the close hook.
 */
package app.playlist.di
import org.koin.core.module.addDefinition
import org.koin.dsl.onClose

val PlaylistModule: (org.koin.dsl.ScopeDSL) -> kotlin.Unit = {
            // MoviePlaylistPlayViewModel
            run {
                val definition = PlaylistStoreFactory
                val options = org.koin.core.definition.Options(
                    false,
                    false,
                )
                // Kind.Single under the scope qualifier gives one instance per open scope. There
                // is no extra qualifier and the secondary-type list is empty, so the bean is found
                // only by its own class.
                val beanDefinition = org.koin.core.definition.BeanDefinition<app.playlist.play.MoviePlaylistPlayViewModel>(
                    it.scopeQualifier,
                    app.playlist.play.MoviePlaylistPlayViewModel::class,
                    null,
                    definition,
                    org.koin.core.definition.Kind.Single,
                    emptyList(),
                    options,
                )
                it.definitions.addDefinition(beanDefinition)

                // The hook is attached after addDefinition, but onClose changes the same
                // beanDefinition object that was added. The registered entry therefore still gets
                // the callback when its instance is closed.
                beanDefinition.onClose(DisposeFirstAction)
            }

            // CapturePlaylistPlayViewModel
            run {
                val definition = SetupActionFactory
                val options = org.koin.core.definition.Options(
                    false,
                    false,
                )
                val beanDefinition = org.koin.core.definition.BeanDefinition<app.playlist.play.CapturePlaylistPlayViewModel>(
                    it.scopeQualifier,
                    app.playlist.play.CapturePlaylistPlayViewModel::class,
                    null,
                    definition,
                    org.koin.core.definition.Kind.Single,
                    emptyList(),
                    options,
                )

                it.definitions.addDefinition(beanDefinition)

                // The same pattern applies here: DisposeSecondAction is attached to the already
                // added CapturePlaylistPlayViewModel definition.
                beanDefinition.onClose(DisposeSecondAction)
            }
        }

/*
 * Builds the Koin module that registers eighteen app-wide definitions by constructing each
 * BeanDefinition by hand and adding it to the module's internal definition set. Each block pairs a
 * provider object with a key class, a kind, the root scope qualifier and options, then inserts the
 * result. Twelve entries are singles and six are factories, and four of the factories are also
 * flagged as view models. Providers look up their own dependencies from the scope only when Koin
 * invokes them, so the order of blocks here does not limit which entry may depend on which.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Module.rootScope and Module.definitions are Koin-internal

package app.di.definitions2

import app.analytics.AnalyticsTracker
import app.analytics.ScreenInfoBuilder
import app.base.AnalyticsLifecycleCallbacks
import app.base.ForceLogoutObserver
import app.base.KeyboardHeightViewModel
import app.base.LifecycleListener
import app.base.MessageViewModel
import app.chromecast.ChromeCastConfig
import app.share.kit.Downloader
import app.nav.AdPermissionHandler
import app.nav.ShareRouter
import app.belritra.OneTimeTokenViewModel
import app.ui.theme.ThemeController
import com.adjust.sdk.AdjustConfig
import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.bravolix.openrecviewapp.core.ui.AppViewModel
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.module.addDefinition
import org.koin.dsl.module

object AppModule {
    // Built once; registers the app-wide factory, single and view-model definitions.
    val module: org.koin.core.module.Module = module {
        // Alias for the Module receiver of the module { } block; rootScope, definitions and
        // makeOptions below are all read from it.
        val module = this
        // Providers are stateless objects typed as (Scope, DefinitionParameters) -> Any; none of
        // the providers registered here reads the parameters, so values passed at an injection
        // site have no effect on what is built.
        val definition = ProviderForVideoCastManager

        // makeOptions(false, false) requests neither override nor eager creation for this entry;
        // all eighteen entries pass the same pair.
        val options = module.makeOptions(
            false,
            false
        )
        // rootScope is the qualifier of Koin's root scope, so the definition is visible to lookups
        // from the root rather than tied to a named scope.
        val qualifierInstance = module.rootScope
        // The primary type is the lookup key: a request for VideoCastManager finds this entry.
        val runtimeClassOfR = VideoCastManager::class
        val definitionInstance = definition
        // Factory: Koin calls the provider on every request instead of caching the first result.
        val classTypeInstance = org.koin.core.definition.Kind.Factory
        // No secondary types, so the entry answers only to its primary class, not to interfaces or
        // supertypes of the object it builds.
        val objectTypeClasses = emptyList<KClass<*>>()
        // Argument order is scope qualifier, primary type, named qualifier (null, so lookups need
        // no name), provider, kind, secondary types, options; every later block repeats this shape
        // with a different type, provider and kind.
        val beanDefinition = org.koin.core.definition.BeanDefinition(
            qualifierInstance,
            runtimeClassOfR,
            null,
            definitionInstance,
            classTypeInstance,
            objectTypeClasses,
            options
        )
        // definitions is the module's internal set of BeanDefinitions; each block reads it again,
        // but it is the same set.
        val module0 = module.definitions
        // addDefinition inserts into the set; a second definition with the same primary type,
        // qualifier and scope raises an override error unless override is on, and the eighteen
        // primary types in this block are distinct.
        module0.addDefinition(beanDefinition)
        // ForceLogoutObserver is a factory, so the LifecycleListener single further down receives
        // its own freshly built observer and other injection points get separate ones.
        val definition1 = ProviderForForceLogoutObserver

        val options1 = module.makeOptions(
            false,
            false
        )
        val qualifierInstance1 = module.rootScope
        val runtimeClassOfR1 = ForceLogoutObserver::class
        val definitionInstance1 = definition1
        val classTypeInstance1 = org.koin.core.definition.Kind.Factory
        val objectTypeClasses1 = emptyList<KClass<*>>()
        val beanDefinition1 = org.koin.core.definition.BeanDefinition(
            qualifierInstance1,
            runtimeClassOfR1,
            null,
            definitionInstance1,
            classTypeInstance1,
            objectTypeClasses1,
            options1
        )
        val module1 = module.definitions
        module1.addDefinition(beanDefinition1)
        // ChromeCastConfig is a single: its provider runs on the first request and the result is
        // cached for the container's lifetime.
        val definition2 = ProviderForChromeCastConfig

        val options2 = module.makeOptions(
            false,
            false
        )
        val qualifierInstance2 = module.rootScope
        val runtimeClassOfR2 = ChromeCastConfig::class
        val definitionInstance2 = definition2
        val classTypeInstance2 = org.koin.core.definition.Kind.Single
        val objectTypeClasses2 = emptyList<KClass<*>>()
        val beanDefinition2 = org.koin.core.definition.BeanDefinition(
            qualifierInstance2,
            runtimeClassOfR2,
            null,
            definitionInstance2,
            classTypeInstance2,
            objectTypeClasses2,
            options2
        )
        val module2 = module.definitions
        module2.addDefinition(beanDefinition2)
        // ProviderForThemeManager builds a ThemeManager, while the entry is keyed by Downloader
        // below, so requests for Downloader receive that ThemeManager.
        val definition3 = ProviderForThemeManager

        val options3 = module.makeOptions(
            false,
            false
        )
        val qualifierInstance3 = module.rootScope
        val runtimeClassOfR3 = Downloader::class
        val definitionInstance3 = definition3
        val classTypeInstance3 = org.koin.core.definition.Kind.Single
        val objectTypeClasses3 = emptyList<KClass<*>>()
        val beanDefinition3 = org.koin.core.definition.BeanDefinition(
            qualifierInstance3,
            runtimeClassOfR3,
            null,
            definitionInstance3,
            classTypeInstance3,
            objectTypeClasses3,
            options3
        )
        val module3 = module.definitions
        module3.addDefinition(beanDefinition3)
        // FirebaseAnalytics single; AnalyticsImpl, registered further down, receives this cached
        // instance.
        val definition4 = ProviderForFirebaseAnalytics

        val options4 = module.makeOptions(
            false,
            false
        )
        val qualifierInstance4 = module.rootScope
        val runtimeClassOfR4 = FirebaseAnalytics::class
        val definitionInstance4 = definition4
        val classTypeInstance4 = org.koin.core.definition.Kind.Single
        val objectTypeClasses4 = emptyList<KClass<*>>()
        val beanDefinition4 = org.koin.core.definition.BeanDefinition(
            qualifierInstance4,
            runtimeClassOfR4,
            null,
            definitionInstance4,
            classTypeInstance4,
            objectTypeClasses4,
            options4
        )
        val module4 = module.definitions
        module4.addDefinition(beanDefinition4)
        // AdjustConfig single: the configured object built once by ProviderForAdjustConfig is the
        // one handed to AnalyticsImpl.
        val definition5 = ProviderForAdjustConfig

        val options5 = module.makeOptions(
            false,
            false
        )
        val qualifierInstance5 = module.rootScope
        val runtimeClassOfR5 = AdjustConfig::class
        val definitionInstance5 = definition5
        val classTypeInstance5 = org.koin.core.definition.Kind.Single
        val objectTypeClasses5 = emptyList<KClass<*>>()
        val beanDefinition5 = org.koin.core.definition.BeanDefinition(
            qualifierInstance5,
            runtimeClassOfR5,
            null,
            definitionInstance5,
            classTypeInstance5,
            objectTypeClasses5,
            options5
        )
        val module5 = module.definitions
        module5.addDefinition(beanDefinition5)
        // Keyed by AnalyticsTracker but built as AnalyticsImpl; AnalyticsLifecycleCallbacks and
        // the LifecycleListener entry both ask for AnalyticsTracker, so as a single they share one
        // AnalyticsImpl.
        val definition6 = ProviderForAnalyticsImpl

        val options6 = module.makeOptions(
            false,
            false
        )
        val qualifierInstance6 = module.rootScope
        val runtimeClassOfR6 = AnalyticsTracker::class
        val definitionInstance6 = definition6
        val classTypeInstance6 = org.koin.core.definition.Kind.Single
        val objectTypeClasses6 = emptyList<KClass<*>>()
        val beanDefinition6 = org.koin.core.definition.BeanDefinition(
            qualifierInstance6,
            runtimeClassOfR6,
            null,
            definitionInstance6,
            classTypeInstance6,
            objectTypeClasses6,
            options6
        )
        val module6 = module.definitions
        module6.addDefinition(beanDefinition6)
        // ScreenInfoBuilder single; the same instance reaches AnalyticsImpl through its
        // screenCache argument.
        val definition7 = ProviderForScreenInfoBuilder

        val options7 = module.makeOptions(
            false,
            false
        )
        val qualifierInstance7 = module.rootScope
        val runtimeClassOfR7 = ScreenInfoBuilder::class
        val definitionInstance7 = definition7
        val classTypeInstance7 = org.koin.core.definition.Kind.Single
        val objectTypeClasses7 = emptyList<KClass<*>>()
        val beanDefinition7 = org.koin.core.definition.BeanDefinition(
            qualifierInstance7,
            runtimeClassOfR7,
            null,
            definitionInstance7,
            classTypeInstance7,
            objectTypeClasses7,
            options7
        )
        val module7 = module.definitions
        module7.addDefinition(beanDefinition7)
        // Keyed by LifecycleListener; the provider returns an AppLifecycleObserverImpl built from
        // CacheResetter, AnalyticsTracker and a ForceLogoutObserver.
        val definition8 = ProviderForAppLifecycleObserver

        val options8 = module.makeOptions(
            false,
            false
        )
        val qualifierInstance8 = module.rootScope
        val runtimeClassOfR8 = LifecycleListener::class
        val definitionInstance8 = definition8
        val classTypeInstance8 = org.koin.core.definition.Kind.Single
        val objectTypeClasses8 = emptyList<KClass<*>>()
        val beanDefinition8 = org.koin.core.definition.BeanDefinition(
            qualifierInstance8,
            runtimeClassOfR8,
            null,
            definitionInstance8,
            classTypeInstance8,
            objectTypeClasses8,
            options8
        )
        val module8 = module.definitions
        module8.addDefinition(beanDefinition8)
        // AnalyticsLifecycleCallbacks single wrapping the shared AnalyticsTracker.
        val definition9 = ProviderForAnalyticsLifecycleCallbacks

        val options9 = module.makeOptions(
            false,
            false
        )
        val qualifierInstance9 = module.rootScope
        val runtimeClassOfR9 = AnalyticsLifecycleCallbacks::class
        val definitionInstance9 = definition9
        val classTypeInstance9 = org.koin.core.definition.Kind.Single
        val objectTypeClasses9 = emptyList<KClass<*>>()
        val beanDefinition9 = org.koin.core.definition.BeanDefinition(
            qualifierInstance9,
            runtimeClassOfR9,
            null,
            definitionInstance9,
            classTypeInstance9,
            objectTypeClasses9,
            options9
        )
        val module9 = module.definitions
        module9.addDefinition(beanDefinition9)
        // Keyed by ShareRouter, while ProviderForUrlOpener returns a UrlOpener; lookups for
        // ShareRouter get that object.
        val definition10 = ProviderForUrlOpener

        val options10 = module.makeOptions(
            false,
            false
        )
        val qualifierInstance10 = module.rootScope
        val runtimeClassOfR10 = ShareRouter::class
        val definitionInstance10 = definition10
        val classTypeInstance10 = org.koin.core.definition.Kind.Single
        val objectTypeClasses10 = emptyList<KClass<*>>()
        val beanDefinition10 = org.koin.core.definition.BeanDefinition(
            qualifierInstance10,
            runtimeClassOfR10,
            null,
            definitionInstance10,
            classTypeInstance10,
            objectTypeClasses10,
            options10
        )
        val module10 = module.definitions
        module10.addDefinition(beanDefinition10)
        val definition11 = ProviderForFenroNorUrlRouter

        val options11 = module.makeOptions(
            false,
            false
        )
        val qualifierInstance11 = module.rootScope
        // AdPermissionHandler is the key for the provider that builds FenroNorUrlRouter.
        val runtimeClassOfR11 = AdPermissionHandler::class
        val definitionInstance11 = definition11
        // Single, so the four router dependencies the provider resolves are captured once, at the
        // first lookup.
        val classTypeInstance11 = org.koin.core.definition.Kind.Single
        val objectTypeClasses11 = emptyList<KClass<*>>()
        val beanDefinition11 = org.koin.core.definition.BeanDefinition(
            qualifierInstance11,
            runtimeClassOfR11,
            null,
            definitionInstance11,
            classTypeInstance11,
            objectTypeClasses11,
            options11
        )
        val module11 = module.definitions
        module11.addDefinition(beanDefinition11)
        // ThemeController entry, built by its provider as a ThemeControllerImpl over the Context.
        val definition12 = ProviderForThemeController

        val options12 = module.makeOptions(
            false,
            false
        )
        val qualifierInstance12 = module.rootScope
        val runtimeClassOfR12 = ThemeController::class
        val definitionInstance12 = definition12
        val classTypeInstance12 = org.koin.core.definition.Kind.Single
        val objectTypeClasses12 = emptyList<KClass<*>>()
        val beanDefinition12 = org.koin.core.definition.BeanDefinition(
            qualifierInstance12,
            runtimeClassOfR12,
            null,
            definitionInstance12,
            classTypeInstance12,
            objectTypeClasses12,
            options12
        )
        val module12 = module.definitions
        module12.addDefinition(beanDefinition12)
        // AppViewModel is a factory and, after insertion, is flagged as a view model so Koin's
        // Android view-model lookup can serve it.
        val definition13 = ProviderForAppViewModel

        val options13 = module.makeOptions(
            false,
            false
        )
        val qualifierInstance13 = module.rootScope
        val runtimeClassOfR13 = AppViewModel::class
        val definitionInstance13 = definition13
        val classTypeInstance13 = org.koin.core.definition.Kind.Factory
        val objectTypeClasses13 = emptyList<KClass<*>>()
        val beanDefinition13 = org.koin.core.definition.BeanDefinition(
            qualifierInstance13,
            runtimeClassOfR13,
            null,
            definitionInstance13,
            classTypeInstance13,
            objectTypeClasses13,
            options13
        )
        val module13 = module.definitions
        module13.addDefinition(beanDefinition13)
        // Runs after addDefinition and marks the definition object the set already holds.
        beanDefinition13.setIsViewModel()
        // MessageViewModel: factory plus view-model flag, with a provider that resolves nothing.
        val definition14 = ProviderForMessageViewModel

        val options14 = module.makeOptions(
            false,
            false
        )
        val qualifierInstance14 = module.rootScope
        val runtimeClassOfR14 = MessageViewModel::class
        val definitionInstance14 = definition14
        val classTypeInstance14 = org.koin.core.definition.Kind.Factory
        val objectTypeClasses14 = emptyList<KClass<*>>()
        val beanDefinition14 = org.koin.core.definition.BeanDefinition(
            qualifierInstance14,
            runtimeClassOfR14,
            null,
            definitionInstance14,
            classTypeInstance14,
            objectTypeClasses14,
            options14
        )
        val module14 = module.definitions
        module14.addDefinition(beanDefinition14)
        beanDefinition14.setIsViewModel()
        // KeyboardHeightViewModel: factory plus view-model flag; each new instance resolves a
        // CountHolder.
        val definition15 = ProviderForKeyboardHeightViewModel

        val options15 = module.makeOptions(
            false,
            false
        )
        val qualifierInstance15 = module.rootScope
        val runtimeClassOfR15 = KeyboardHeightViewModel::class
        val definitionInstance15 = definition15
        val classTypeInstance15 = org.koin.core.definition.Kind.Factory
        val objectTypeClasses15 = emptyList<KClass<*>>()
        val beanDefinition15 = org.koin.core.definition.BeanDefinition(
            qualifierInstance15,
            runtimeClassOfR15,
            null,
            definitionInstance15,
            classTypeInstance15,
            objectTypeClasses15,
            options15
        )
        val module15 = module.definitions
        module15.addDefinition(beanDefinition15)
        beanDefinition15.setIsViewModel()
        // OneTimeTokenViewModel: factory plus view-model flag, built over a TokenRequester.
        val definition16 = ProviderForOneTimeTokenViewModel

        val options16 = module.makeOptions(
            false,
            false
        )
        val qualifierInstance16 = module.rootScope
        val runtimeClassOfR16 = OneTimeTokenViewModel::class
        val definitionInstance16 = definition16
        val classTypeInstance16 = org.koin.core.definition.Kind.Factory
        val objectTypeClasses16 = emptyList<KClass<*>>()
        val beanDefinition16 = org.koin.core.definition.BeanDefinition(
            qualifierInstance16,
            runtimeClassOfR16,
            null,
            definitionInstance16,
            classTypeInstance16,
            objectTypeClasses16,
            options16
        )
        val module16 = module.definitions
        module16.addDefinition(beanDefinition16)
        beanDefinition16.setIsViewModel()
        // ScopeRegistry and ProviderForScopeRegistry carry no import, so both resolve from this
        // same package; as a single, one registry is shared.
        val definition17 = ProviderForScopeRegistry

        val options17 = module.makeOptions(
            false,
            false
        )
        val qualifierInstance17 = module.rootScope
        val runtimeClassOfR17 = ScopeRegistry::class
        val definitionInstance17 = definition17
        val classTypeInstance17 = org.koin.core.definition.Kind.Single
        val objectTypeClasses17 = emptyList<KClass<*>>()
        val beanDefinition17 = org.koin.core.definition.BeanDefinition(
            qualifierInstance17,
            runtimeClassOfR17,
            null,
            definitionInstance17,
            classTypeInstance17,
            objectTypeClasses17,
            options17
        )
        val module17 = module.definitions
        module17.addDefinition(beanDefinition17)
    }
}

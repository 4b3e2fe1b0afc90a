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

/**
 * Holds every app-wide provider registration. The key each provider is stored under is the runtime
 * class given here, not the type the provider builds.
 */
object AppModule {
    // Built once; registers the app-wide factory, single and view-model definitions.
    val module: e1.a.c.i.a = f0.a.a.a.y0.m.o1.c.Z0 { module ->
        val definition = ProviderForVideoCastManager

        // Every entry passes false, false here.
        val options = module.c(
            false,
            false
        )
        val qualifierInstance = module.a
        // VideoCastManager is registered as Factory, but its provider returns the library's
        // getInstance() result.
        val runtimeClassOfR = VideoCastManager::class
        val definitionInstance = definition
        val classTypeInstance = e1.a.c.f.c.Factory
        val objectTypeClasses = emptyList<KClass<*>>()
        val beanDefinition = e1.a.c.f.a(
            qualifierInstance,
            runtimeClassOfR,
            null,
            definitionInstance,
            classTypeInstance,
            objectTypeClasses,
            options
        )
        val module0 = module.d
        f0.a.a.a.y0.m.o1.c.g(module0, beanDefinition)
        val definition1 = ProviderForForceLogoutObserver

        val options1 = module.c(
            false,
            false
        )
        val qualifierInstance1 = module.a
        // ForceLogoutObserver is registered as Factory; AppLifecycleObserverImpl keeps the
        // instance it receives.
        val runtimeClassOfR1 = ForceLogoutObserver::class
        val definitionInstance1 = definition1
        val classTypeInstance1 = e1.a.c.f.c.Factory
        val objectTypeClasses1 = emptyList<KClass<*>>()
        val beanDefinition1 = e1.a.c.f.a(
            qualifierInstance1,
            runtimeClassOfR1,
            null,
            definitionInstance1,
            classTypeInstance1,
            objectTypeClasses1,
            options1
        )
        val module1 = module.d
        f0.a.a.a.y0.m.o1.c.g(module1, beanDefinition1)
        val definition2 = ProviderForChromeCastConfig

        val options2 = module.c(
            false,
            false
        )
        val qualifierInstance2 = module.a
        val runtimeClassOfR2 = ChromeCastConfig::class
        val definitionInstance2 = definition2
        // ChromeCastConfig is registered as Single, so its Context and target are read only on
        // first use.
        val classTypeInstance2 = e1.a.c.f.c.Single
        val objectTypeClasses2 = emptyList<KClass<*>>()
        val beanDefinition2 = e1.a.c.f.a(
            qualifierInstance2,
            runtimeClassOfR2,
            null,
            definitionInstance2,
            classTypeInstance2,
            objectTypeClasses2,
            options2
        )
        val module2 = module.d
        f0.a.a.a.y0.m.o1.c.g(module2, beanDefinition2)
        val definition3 = ProviderForThemeManager

        val options3 = module.c(
            false,
            false
        )
        val qualifierInstance3 = module.a
        // Downloader is the key here, while the provider builds a ThemeManager. Code that asks for
        // Downloader gets this instance.
        val runtimeClassOfR3 = Downloader::class
        val definitionInstance3 = definition3
        val classTypeInstance3 = e1.a.c.f.c.Single
        val objectTypeClasses3 = emptyList<KClass<*>>()
        val beanDefinition3 = e1.a.c.f.a(
            qualifierInstance3,
            runtimeClassOfR3,
            null,
            definitionInstance3,
            classTypeInstance3,
            objectTypeClasses3,
            options3
        )
        val module3 = module.d
        f0.a.a.a.y0.m.o1.c.g(module3, beanDefinition3)
        val definition4 = ProviderForFirebaseAnalytics

        val options4 = module.c(
            false,
            false
        )
        val qualifierInstance4 = module.a
        // FirebaseAnalytics must stay registered, because AnalyticsImpl asks for it when it is
        // built.
        val runtimeClassOfR4 = FirebaseAnalytics::class
        val definitionInstance4 = definition4
        val classTypeInstance4 = e1.a.c.f.c.Single
        val objectTypeClasses4 = emptyList<KClass<*>>()
        val beanDefinition4 = e1.a.c.f.a(
            qualifierInstance4,
            runtimeClassOfR4,
            null,
            definitionInstance4,
            classTypeInstance4,
            objectTypeClasses4,
            options4
        )
        val module4 = module.d
        f0.a.a.a.y0.m.o1.c.g(module4, beanDefinition4)
        val definition5 = ProviderForAdjustConfig

        val options5 = module.c(
            false,
            false
        )
        val qualifierInstance5 = module.a
        // AdjustConfig must stay registered, because AnalyticsImpl needs it.
        val runtimeClassOfR5 = AdjustConfig::class
        val definitionInstance5 = definition5
        val classTypeInstance5 = e1.a.c.f.c.Single
        val objectTypeClasses5 = emptyList<KClass<*>>()
        val beanDefinition5 = e1.a.c.f.a(
            qualifierInstance5,
            runtimeClassOfR5,
            null,
            definitionInstance5,
            classTypeInstance5,
            objectTypeClasses5,
            options5
        )
        val module5 = module.d
        f0.a.a.a.y0.m.o1.c.g(module5, beanDefinition5)
        val definition6 = ProviderForAnalyticsImpl

        val options6 = module.c(
            false,
            false
        )
        val qualifierInstance6 = module.a
        // AnalyticsTracker is the key for the AnalyticsImpl provider. AppLifecycleObserverImpl and
        // AnalyticsLifecycleCallbacks both resolve this type.
        val runtimeClassOfR6 = AnalyticsTracker::class
        val definitionInstance6 = definition6
        val classTypeInstance6 = e1.a.c.f.c.Single
        val objectTypeClasses6 = emptyList<KClass<*>>()
        val beanDefinition6 = e1.a.c.f.a(
            qualifierInstance6,
            runtimeClassOfR6,
            null,
            definitionInstance6,
            classTypeInstance6,
            objectTypeClasses6,
            options6
        )
        val module6 = module.d
        f0.a.a.a.y0.m.o1.c.g(module6, beanDefinition6)
        val definition7 = ProviderForScreenInfoBuilder

        val options7 = module.c(
            false,
            false
        )
        val qualifierInstance7 = module.a
        // ScreenInfoBuilder must stay registered, because AnalyticsImpl needs it.
        val runtimeClassOfR7 = ScreenInfoBuilder::class
        val definitionInstance7 = definition7
        val classTypeInstance7 = e1.a.c.f.c.Single
        val objectTypeClasses7 = emptyList<KClass<*>>()
        val beanDefinition7 = e1.a.c.f.a(
            qualifierInstance7,
            runtimeClassOfR7,
            null,
            definitionInstance7,
            classTypeInstance7,
            objectTypeClasses7,
            options7
        )
        val module7 = module.d
        f0.a.a.a.y0.m.o1.c.g(module7, beanDefinition7)
        val definition8 = ProviderForAppLifecycleObserver

        val options8 = module.c(
            false,
            false
        )
        val qualifierInstance8 = module.a
        // LifecycleListener is the key here, while the provider builds AppLifecycleObserverImpl.
        val runtimeClassOfR8 = LifecycleListener::class
        val definitionInstance8 = definition8
        val classTypeInstance8 = e1.a.c.f.c.Single
        val objectTypeClasses8 = emptyList<KClass<*>>()
        val beanDefinition8 = e1.a.c.f.a(
            qualifierInstance8,
            runtimeClassOfR8,
            null,
            definitionInstance8,
            classTypeInstance8,
            objectTypeClasses8,
            options8
        )
        val module8 = module.d
        f0.a.a.a.y0.m.o1.c.g(module8, beanDefinition8)
        val definition9 = ProviderForAnalyticsLifecycleCallbacks

        val options9 = module.c(
            false,
            false
        )
        val qualifierInstance9 = module.a
        val runtimeClassOfR9 = AnalyticsLifecycleCallbacks::class
        val definitionInstance9 = definition9
        val classTypeInstance9 = e1.a.c.f.c.Single
        val objectTypeClasses9 = emptyList<KClass<*>>()
        val beanDefinition9 = e1.a.c.f.a(
            qualifierInstance9,
            runtimeClassOfR9,
            null,
            definitionInstance9,
            classTypeInstance9,
            objectTypeClasses9,
            options9
        )
        val module9 = module.d
        f0.a.a.a.y0.m.o1.c.g(module9, beanDefinition9)
        val definition10 = ProviderForUrlOpener

        val options10 = module.c(
            false,
            false
        )
        val qualifierInstance10 = module.a
        // ShareRouter is the key for the provider that builds UrlOpener.
        val runtimeClassOfR10 = ShareRouter::class
        val definitionInstance10 = definition10
        val classTypeInstance10 = e1.a.c.f.c.Single
        val objectTypeClasses10 = emptyList<KClass<*>>()
        val beanDefinition10 = e1.a.c.f.a(
            qualifierInstance10,
            runtimeClassOfR10,
            null,
            definitionInstance10,
            classTypeInstance10,
            objectTypeClasses10,
            options10
        )
        val module10 = module.d
        f0.a.a.a.y0.m.o1.c.g(module10, beanDefinition10)
        val definition11 = ProviderForFenroNorUrlRouter

        val options11 = module.c(
            false,
            false
        )
        val qualifierInstance11 = module.a
        // AdPermissionHandler is the key for the provider that builds FenroNorUrlRouter.
        val runtimeClassOfR11 = AdPermissionHandler::class
        val definitionInstance11 = definition11
        val classTypeInstance11 = e1.a.c.f.c.Single
        val objectTypeClasses11 = emptyList<KClass<*>>()
        val beanDefinition11 = e1.a.c.f.a(
            qualifierInstance11,
            runtimeClassOfR11,
            null,
            definitionInstance11,
            classTypeInstance11,
            objectTypeClasses11,
            options11
        )
        val module11 = module.d
        f0.a.a.a.y0.m.o1.c.g(module11, beanDefinition11)
        val definition12 = ProviderForThemeController

        val options12 = module.c(
            false,
            false
        )
        val qualifierInstance12 = module.a
        // ThemeController is the key for the provider that builds ThemeControllerImpl.
        val runtimeClassOfR12 = ThemeController::class
        val definitionInstance12 = definition12
        val classTypeInstance12 = e1.a.c.f.c.Single
        val objectTypeClasses12 = emptyList<KClass<*>>()
        val beanDefinition12 = e1.a.c.f.a(
            qualifierInstance12,
            runtimeClassOfR12,
            null,
            definitionInstance12,
            classTypeInstance12,
            objectTypeClasses12,
            options12
        )
        val module12 = module.d
        f0.a.a.a.y0.m.o1.c.g(module12, beanDefinition12)
        val definition13 = ProviderForAppViewModel

        val options13 = module.c(
            false,
            false
        )
        val qualifierInstance13 = module.a
        val runtimeClassOfR13 = AppViewModel::class
        val definitionInstance13 = definition13
        // The four view-model entries from here on are Factory entries.
        val classTypeInstance13 = e1.a.c.f.c.Factory
        val objectTypeClasses13 = emptyList<KClass<*>>()
        val beanDefinition13 = e1.a.c.f.a(
            qualifierInstance13,
            runtimeClassOfR13,
            null,
            definitionInstance13,
            classTypeInstance13,
            objectTypeClasses13,
            options13
        )
        val module13 = module.d
        f0.a.a.a.y0.m.o1.c.g(module13, beanDefinition13)
        // Only the four view-model entries get this extra call after registration; keep it with
        // any new view-model entry.
        f0.a.a.a.y0.m.o1.c.w1(beanDefinition13)
        val definition14 = ProviderForMessageViewModel

        val options14 = module.c(
            false,
            false
        )
        val qualifierInstance14 = module.a
        val runtimeClassOfR14 = MessageViewModel::class
        val definitionInstance14 = definition14
        val classTypeInstance14 = e1.a.c.f.c.Factory
        val objectTypeClasses14 = emptyList<KClass<*>>()
        val beanDefinition14 = e1.a.c.f.a(
            qualifierInstance14,
            runtimeClassOfR14,
            null,
            definitionInstance14,
            classTypeInstance14,
            objectTypeClasses14,
            options14
        )
        val module14 = module.d
        f0.a.a.a.y0.m.o1.c.g(module14, beanDefinition14)
        f0.a.a.a.y0.m.o1.c.w1(beanDefinition14)
        val definition15 = ProviderForKeyboardHeightViewModel

        val options15 = module.c(
            false,
            false
        )
        val qualifierInstance15 = module.a
        val runtimeClassOfR15 = KeyboardHeightViewModel::class
        val definitionInstance15 = definition15
        val classTypeInstance15 = e1.a.c.f.c.Factory
        val objectTypeClasses15 = emptyList<KClass<*>>()
        val beanDefinition15 = e1.a.c.f.a(
            qualifierInstance15,
            runtimeClassOfR15,
            null,
            definitionInstance15,
            classTypeInstance15,
            objectTypeClasses15,
            options15
        )
        val module15 = module.d
        f0.a.a.a.y0.m.o1.c.g(module15, beanDefinition15)
        f0.a.a.a.y0.m.o1.c.w1(beanDefinition15)
        val definition16 = ProviderForOneTimeTokenViewModel

        val options16 = module.c(
            false,
            false
        )
        val qualifierInstance16 = module.a
        val runtimeClassOfR16 = OneTimeTokenViewModel::class
        val definitionInstance16 = definition16
        val classTypeInstance16 = e1.a.c.f.c.Factory
        val objectTypeClasses16 = emptyList<KClass<*>>()
        val beanDefinition16 = e1.a.c.f.a(
            qualifierInstance16,
            runtimeClassOfR16,
            null,
            definitionInstance16,
            classTypeInstance16,
            objectTypeClasses16,
            options16
        )
        val module16 = module.d
        f0.a.a.a.y0.m.o1.c.g(module16, beanDefinition16)
        f0.a.a.a.y0.m.o1.c.w1(beanDefinition16)
        val definition17 = ProviderForScopeRegistry

        val options17 = module.c(
            false,
            false
        )
        val qualifierInstance17 = module.a
        val runtimeClassOfR17 = ScopeRegistry::class
        val definitionInstance17 = definition17
        // ScopeRegistry is a Single built from scope.i_2 rather than from another registered
        // entry.
        val classTypeInstance17 = e1.a.c.f.c.Single
        val objectTypeClasses17 = emptyList<KClass<*>>()
        val beanDefinition17 = e1.a.c.f.a(
            qualifierInstance17,
            runtimeClassOfR17,
            null,
            definitionInstance17,
            classTypeInstance17,
            objectTypeClasses17,
            options17
        )
        val module17 = module.d
        f0.a.a.a.y0.m.o1.c.g(module17, beanDefinition17)
    }
}

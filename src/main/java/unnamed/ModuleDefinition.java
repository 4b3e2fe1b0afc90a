/*
 * Fills a Koin scope DSL with single definitions and returns Unit. MAIN_MODULE registers three
 * definitions, for SharedViewModel, ChannelViewModel and SharedStateHolder, each with its own
 * definition function and close action. HISTORY_MODULE registers one definition, for
 * PlayerHistoryViewModel. Every definition is bound to the receiver's scope qualifier, so its
 * instance lives and closes with that scope.
 */
package unnamed;

import app.di.module.CloseMovieAction;
import app.di.module.ClosePlayerAction;
import app.di.module.CloseSubsAction;
import app.di.module.CloseTicketAction;
import app.di.module.PurchaseDefinition;
import app.di.module.SubscriptionDefinition;
import app.di.module.SubscriptionStateDefinition;
import app.di.module.TicketRepositoryDefinition;
import movie.watch.history.viewmodel.PlayerHistoryViewModel;
import movie.watch.shared.viewmodel.ChannelViewModel;
import movie.watch.shared.viewmodel.SharedStateHolder;
import movie.watch.shared.viewmodel.SharedViewModel;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition MAIN_MODULE = new ModuleDefinition(0);
    public static final ModuleDefinition HISTORY_MODULE = new ModuleDefinition(1);
    // Selects which set of single definitions this module registers
    public final int caseId;

    /**
     * Arity 1 matches the single ScopeDSL receiver that invoke receives.
     */
    public ModuleDefinition(int i) {
        super(1);
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // One empty list serves as the secondary types of every definition, so each one is found
        // only by its primary class.
        EmptyList emptyList = EmptyList.INSTANCE;
        int i = this.caseId;
        if (i == 0) {
            org.koin.dsl.ScopeDSL receiver = (org.koin.dsl.ScopeDSL) obj;
            // The receiver must be non-null, because it supplies both the scope qualifier and the
            // set that definitions are added to.
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            TicketRepositoryDefinition definition = TicketRepositoryDefinition.INSTANCE;
            // Every definition gets its own options object, all built with the same three false
            // flags.
            org.koin.core.definition.Options options = new org.koin.core.definition.Options(false, false, false);
            // The qualifier is read again for each definition, but all three come from the same
            // receiver and so share one scope.
            org.koin.core.qualifier.Qualifier scopeQualifier = receiver.getScopeQualifier();
            // Single kind gives one instance per scope rather than a new one per lookup. This kind
            // value is reused for all three definitions in this branch.
            org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Single;
            // The null qualifier argument means callers resolve this definition by class alone.
            // SharedViewModel is the class they ask for, and TicketRepositoryDefinition is the
            // function that builds it.
            org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(SharedViewModel.class), null, definition, kind, emptyList, options, new org.koin.core.definition.Properties());
            org.koin.core.module.ModuleKt.addDefinition(receiver.getDefinitions(), beanDefinition);
            // onClose is set on the object already placed in the set, so the registered definition
            // carries ClosePlayerAction for when its scoped instance is released.
            org.koin.dsl.DefinitionBindingKt.onClose(beanDefinition, ClosePlayerAction.INSTANCE);
            SubscriptionDefinition definition2 = SubscriptionDefinition.INSTANCE;
            org.koin.core.definition.Options options2 = new org.koin.core.definition.Options(false, false, false);
            org.koin.core.qualifier.Qualifier scopeQualifier2 = receiver.getScopeQualifier();
            // Same pattern as above: ChannelViewModel is built by SubscriptionDefinition, with its
            // own fresh Options and Properties.
            org.koin.core.definition.BeanDefinition beanDefinition2 = new org.koin.core.definition.BeanDefinition(scopeQualifier2, Reflection.getOrCreateKotlinClass(ChannelViewModel.class), null, definition2, kind, emptyList, options2, new org.koin.core.definition.Properties());
            org.koin.core.module.ModuleKt.addDefinition(receiver.getDefinitions(), beanDefinition2);
            org.koin.dsl.DefinitionBindingKt.onClose(beanDefinition2, CloseMovieAction.INSTANCE);
            SubscriptionStateDefinition definition3 = SubscriptionStateDefinition.INSTANCE;
            org.koin.core.definition.Options options3 = new org.koin.core.definition.Options(false, false, false);
            org.koin.core.qualifier.Qualifier scopeQualifier3 = receiver.getScopeQualifier();
            // SharedStateHolder is built by SubscriptionStateDefinition and gets CloseTicketAction
            // as its close callback below.
            org.koin.core.definition.BeanDefinition beanDefinition3 = new org.koin.core.definition.BeanDefinition(scopeQualifier3, Reflection.getOrCreateKotlinClass(SharedStateHolder.class), null, definition3, kind, emptyList, options3, new org.koin.core.definition.Properties());
            org.koin.core.module.ModuleKt.addDefinition(receiver.getDefinitions(), beanDefinition3);
            org.koin.dsl.DefinitionBindingKt.onClose(beanDefinition3, CloseTicketAction.INSTANCE);
        } else if (i == 1) {
            org.koin.dsl.ScopeDSL receiver2 = (org.koin.dsl.ScopeDSL) obj;
            Intrinsics.checkNotNullParameter(receiver2, "$receiver");
            PurchaseDefinition definition4 = PurchaseDefinition.INSTANCE;
            org.koin.core.definition.Options options4 = new org.koin.core.definition.Options(false, false, false);
            org.koin.core.qualifier.Qualifier scopeQualifier4 = receiver2.getScopeQualifier();
            // Uses the same Single kind, empty secondary types and fresh Properties as the main
            // module, scoped to this receiver's qualifier.
            org.koin.core.definition.BeanDefinition beanDefinition4 = new org.koin.core.definition.BeanDefinition(scopeQualifier4, Reflection.getOrCreateKotlinClass(PlayerHistoryViewModel.class), null, definition4, org.koin.core.definition.Kind.Single, emptyList, options4, new org.koin.core.definition.Properties());
            org.koin.core.module.ModuleKt.addDefinition(receiver2.getDefinitions(), beanDefinition4);
            // The close callback is attached after registration, on the same definition object.
            org.koin.dsl.DefinitionBindingKt.onClose(beanDefinition4, CloseSubsAction.INSTANCE);
        } else {
            throw null;
        }
        // Both branches return Unit. Any other caseId throws a NullPointerException before
        // reaching this line.
        return unit;
    }
}

/*
 * Koin definition functions for OkHttp interceptors. Dependencies are resolved from the receiver
 * scope, and the parameters argument is ignored.
 */
package unnamed;

import android.content.Context;

/**
 * Variant 0 supplies a logging interceptor. Variant 1 supplies a new com.readystatesoftware.chuck.ChuckInterceptor instance.
 */
public final class NetworkModuleFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public static final NetworkModuleFactory MAIN = new NetworkModuleFactory(0);
    public static final NetworkModuleFactory ALT = new NetworkModuleFactory(1);
    public final int variant;

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        int i = this.variant;
        if (i == 0) {
            org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
            // The logger comes from the scope, so the destination of the log lines is set by that
            // Koin definition.
            okhttp3.logging.HttpLoggingInterceptor.Logger logger = (okhttp3.logging.HttpLoggingInterceptor.Logger) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(okhttp3.logging.HttpLoggingInterceptor.Logger.class), null, null);
            okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(logger);
            // BODY level logs request and response lines, headers and bodies, and reads bodies
            // into memory to do so.
            loggingInterceptor.level(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
            return loggingInterceptor;
        } else if (i == 1) {
            org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
            // The Chuck interceptor needs an Android Context, taken from the scope's default
            // Context definition.
            Context context = (Context) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Context.class), null, null);
            return new com.readystatesoftware.chuck.ChuckInterceptor(context);
        } else {
            // Any variant other than 0 or 1 throws.
            throw null;
        }
    }

    public NetworkModuleFactory(int variant) {
        super(2);
        this.variant = variant;
    }
}

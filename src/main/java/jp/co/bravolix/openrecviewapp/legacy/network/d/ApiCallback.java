/*
 * Adds nothing of its own: it passes the type tokens straight to the common ApiCallback. An
 * anonymous subclass of this type is resolved the same way, because the superclass walk finds its
 * own parameterized supertype first.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.d;

/**
 * Callback of the point, league and billing APIs; the same contract as the common ApiCallback, so
 * those APIs can run it through the shared ApiClient.
 */
public abstract class ApiCallback<T> extends jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback<T> {
    @SafeVarargs
    public ApiCallback(T... typeTokens) {
        super(typeTokens);
    }
}

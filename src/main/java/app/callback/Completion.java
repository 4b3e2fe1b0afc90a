/*
 * Single-method callback signalling that an operation has finished.
 */
package app.callback;

public interface Completion {
    void complete();
}

/*
 * Return type of ToastBindingModel's builder setters. It declares no methods.
 */
package app.ui.binding;

public interface ToastBuilder {}

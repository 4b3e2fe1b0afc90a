/*
 * Chainable setters for TimeHeaderBindingModel: text and id.
 */
package app.ui.binding;

public interface TimeHeaderBuilder {
    TimeHeaderBuilder setTextWithSpans(CharSequence format, CharSequence... objs);
    TimeHeaderBuilder setText(String text);
}

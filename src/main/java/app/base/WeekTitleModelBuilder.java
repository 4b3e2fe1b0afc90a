/*
 * Builder methods of WeekTitleBindingModel: set the ids and the text.
 */
package app.base;

public interface WeekTitleModelBuilder {
    WeekTitleModelBuilder setIdArray(CharSequence id, CharSequence... otherIds);

    WeekTitleModelBuilder setText(String text);
}

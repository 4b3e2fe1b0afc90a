/*
 * Fluent builder interface for the header model: every method returns the builder, so calls can be
 * chained inside an Epoxy builder block.
 */
package app.playlist.ui;

import android.view.View;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface which allows chaining calls to methods (like setters for properties) when
 * instantiating a PlaylistHeaderBindingModel. title sets the text; clickListener and listener set
 * onOpen.
 */
public interface PlaylistHeaderBindingModelBuilder {
    PlaylistHeaderBindingModelBuilder id(CharSequence key);

    /**
     * Several keys are combined into one model id, so the same keys always give the same id.
     */
    PlaylistHeaderBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

    PlaylistHeaderBindingModelBuilder title(String text);

    /**
     * The model-aware overload also receives the model, the parent view, the clicked view and the
     * position, while the other overload takes a plain View listener.
     */
    PlaylistHeaderBindingModelBuilder clickListener(OnModelClickListener<PlaylistHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);

    PlaylistHeaderBindingModelBuilder clickListener(View.OnClickListener listener);
}

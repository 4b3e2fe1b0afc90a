/*
 * Epoxy data-binding model for the movie playlist play header, with a single bound value, a
 * PlaylistSummary. summary stores it after onMutation, text only sets the model id, and the bind
 * methods write the summary under variable 22. addTo records the model's state, and handlePreBind
 * and handlePostBind check it has not changed. Apart from the base model state, equals and
 * hashCode look only at the summary.
 */
package app.playlist.ui;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.playlist2.PlaylistSummary;
import app.strings.StringHelper;
import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;

public class MoviePlaylistPlayHeaderModel extends DataBindingEpoxyModel implements GeneratedModel, app.playlist.ui.MoviePlaylistPlayHeaderModelBuilder {

    public MoviePlaylistPlayHeaderModel() {
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBinding) {
        super.unbind(dataBinding);
    }

    @Override
    public MoviePlaylistPlayHeaderModel summary(PlaylistSummary summary) {
        onMutation();
        this.summary = summary;
        return this;
    }

    public PlaylistSummary summary;

    // Sets the binding variable, failing if the layout does not declare it.
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // A null summary is still written; the bind throws only when the layout has no variable
        // 22.
        if (!binding.setVariable(22, summary)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A null or different-type previous model gets the full bind, including its layout check.
        if (!(previousModel instanceof MoviePlaylistPlayHeaderModel)) {
            setDataBindingVariables(binding);
            return;
        }
        MoviePlaylistPlayHeaderModel that = (MoviePlaylistPlayHeaderModel)previousModel;
        // Variable 22 is rewritten only when the summary changed by equals; the result of
        // setVariable is not checked here.
        if (summary != null ? !summary.equals(that.summary) : that.summary != null) {
            binding.setVariable(22, summary);
        }
    }

    @Override
    public MoviePlaylistPlayHeaderModelBuilder text(CharSequence text) {
        // text goes to id(CharSequence) and is not held in any field of this class.
        id(text);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MoviePlaylistPlayHeaderModel)) return false;
        // super.equals compares the base model's state, such as its id, before the summary.
        if (!super.equals(o)) return false;
        MoviePlaylistPlayHeaderModel that = (MoviePlaylistPlayHeaderModel) o;
        Objects.requireNonNull(that);
        if (summary != null ? !summary.equals(that.summary) : that.summary != null) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder originalModel, Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)(DataBindingEpoxyModel.DataBindingHolder)object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController p) {
        super.addTo(p);
        addWithDebugValidation(p);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The four zero terms scale the base hash by 31^4 = 923521, with int wrap-around, before
        // the summary term.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Uses summary.hashCode, so models that are equal by summary also hash alike.
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        return result;
    }


    @Override
    public MoviePlaylistPlayHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // Prints the summary under the label data, then the base model's toString.
        return StringHelper.newBuilderFromString("MoviePlaylistPlayHeaderBindingModel_{data=")
                .append(summary)
                .append("}")
                .append(super.toString())
                .toString();
    }

    @Override
    public void handlePostBind(Object object, int position) {
        DataBindingEpoxyModel.DataBindingHolder binding = (DataBindingEpoxyModel.DataBindingHolder)(DataBindingEpoxyModel.DataBindingHolder)object;
        // Runs after the bind; a change made during binding is reported here with the position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int getDefaultLayout() {
        // This layout must declare variable 22, or the full bind throws IllegalStateException.
        return R.layout.model_movie_playlist_play_header;
    }

    @Override
    public MoviePlaylistPlayHeaderModel id(CharSequence key) {
        super.id(key);
        return this;
    }
}

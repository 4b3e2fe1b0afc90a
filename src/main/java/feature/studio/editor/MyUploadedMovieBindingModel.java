/*
 * Describes one Epoxy list row for the model_my_uploaded_movie layout, holding a MyUploadedMovie
 * and a click listener. It binds data before the listener, as variables 22 and 86, and equals and
 * the diff bind also check data first. Its onClick setter wraps an Epoxy model click listener, or
 * stores null. equals and hashCode use the movie's own equality and only the listener's presence,
 * and the debug checks around binding compare that hash.
 */
package feature.studio.editor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.movie.upload.MyUploadedMovie;

import jp.co.bravolix.openrecviewapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class MyUploadedMovieBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
    public MyUploadedMovie data;
    public View.OnClickListener listener;

    public MyUploadedMovieBindingModel() {
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder obj) {
        super.unbind(obj);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // Data is set before the listener, so a layout missing the data variable fails before the
        // listener is tried.
        if (!dataBinding.setVariable(22, this.data)) {
            throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dataBinding.setVariable(86, this.listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof MyUploadedMovieBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        MyUploadedMovieBindingModel that = (MyUploadedMovieBindingModel) previousModel;
        // On a rebind, only a changed movie, or a listener that appeared or vanished, is pushed.
        if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
            dataBinding.setVariable(22, this.data);
        }
        if ((this.listener == null) != (that.listener == null)) {
            dataBinding.setVariable(86, this.listener);
        }
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.model_my_uploaded_movie;
    }

    @Override
    public boolean equals(Object o) {
        boolean z;
        boolean z2;
        boolean z3 = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof MyUploadedMovieBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MyUploadedMovieBindingModel that = (MyUploadedMovieBindingModel) o;
        Objects.requireNonNull(that);
        // A null movie matches only another null movie.
        if (this.data != null) {
            z = this.data.equals(that.data);
        } else {
            z = that.data == null;
        }
        if (!z) {
            return false;
        }
        // z2 records whether this listener is null, and z3 stays true, making equals false, only
        // when the two null states differ. For example, if this has a listener and that has none,
        // z2 is false and that-null is true, so z3 stays true and equals returns false.
        if (this.listener == null) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z2 == (that.listener == null)) {
            z3 = false;
        }
        if (z3) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the hash that the pre-bind and post-bind checks compare
        // against.
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        int result;
        // The data term comes before the listener here, giving 31^6·h + 31·D + L. With h 0, an
        // item hash of 5 and a listener set, that is 156, where the category row gives 36.
        int result2 = super.hashCode() * 31;
        if (this.data != null) {
            result = this.data.hashCode();
        } else {
            result = 0;
        }
        return (((((((((result2 + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + result) * 31 + (this.listener != null ? 1 : 0);
    }

    @Override
    public MyUploadedMovieBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MyUploadedMovieBindingModel_{data=").append(this.data).append(", listener=").append(this.listener).append("}").append(super.toString());
        return sb.toString();
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (DataBindingEpoxyModel.DataBindingHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public MyUploadedMovieBindingModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MyUploadedMovieBindingModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public MyUploadedMovieBindingModel data(MyUploadedMovie data) {
        // onMutation precedes the write; the movie is stored as given.
        onMutation();
        this.data = data;
        return this;
    }

    public MyUploadedMovie data() {
        return data;
    }

    public MyUploadedMovieBindingModel onClick(OnModelClickListener<MyUploadedMovieBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        // A null listener is stored as null; any other is wrapped so the callback receives the
        // model along with the clicked view.
        this.listener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }
}

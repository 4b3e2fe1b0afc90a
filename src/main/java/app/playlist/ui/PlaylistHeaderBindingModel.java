package app.playlist.ui;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.j;
import x0.a.a.p;
import x0.a.a.u;

/**
 * Binds text and onOpen into R.layout.model_playlist_header. H0, I0, equals and hashCode must
 * cover the same two fields.
 */
public class PlaylistHeaderBindingModel extends j implements e0<x0.a.a.j.a> {
  public String text;

  public android.view.View.OnClickListener onOpen;

  @Override
  public void A0(j.a dataBinding) {
    super.J0(dataBinding);
  }

  @Override
  public void H0(ViewDataBinding binding) {
    // A false return means the layout has no variable for that id, and the bind aborts with
    // IllegalStateException.
    if (!binding.setVariable(144, this.text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(120, this.onOpen)) {
      throw new IllegalStateException("The attribute onOpen was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void I0(final ViewDataBinding binding, u previouslyBoundModel) {
    // A previous model of any other class, or none, forces a full bind.
    if (!(previouslyBoundModel instanceof PlaylistHeaderBindingModel)) {
      H0(binding);
      return;
    }
    PlaylistHeaderBindingModel that = (PlaylistHeaderBindingModel) previouslyBoundModel;
    if ((this.text != null ? !this.text.equals(that.text) : that.text != null)) {
      binding.setVariable(144, this.text);
    }
    // Only a switch between null and non-null rebinds onOpen. A different non-null listener leaves
    // the one already bound.
    if ((this.onOpen == null) != (that.onOpen == null)) {
      binding.setVariable(120, this.onOpen);
    }
  }

  @Override
  public void f0(d0 holder, j.a object, int position) {
    B0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void u(j.a object, int position) {
    B0("The model was changed during the bind call.", position);
  }

  @Override
  public void h0(p controller) {
    controller.addInternal(this);
    i0(controller);
  }

  @Override
  public u q0(long id) {
    super.q0(id);
    return this;
  }

  @Override
  public int n0() {
    return R.layout.model_playlist_header;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlaylistHeaderBindingModel)) return false;
    if (!super.equals(o)) return false;
    PlaylistHeaderBindingModel that = (PlaylistHeaderBindingModel) o;
    if ((this.text != null ? !this.text.equals(that.text) : that.text != null)) {
      return false;
    }
    if ((this.onOpen == null) != (that.onOpen == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // the four leading slots are always zero
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (text != null ?  text.hashCode() : 0);
    // Example: with text null, result is h * 31^6 with int wraparound, plus 1 when onOpen is set.
    result = 31 * result + (onOpen != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlaylistHeaderBindingModel_{" +
        "text=" + text +
        ", onOpen=" + onOpen +
        "}" +
        super.toString();
  }
}

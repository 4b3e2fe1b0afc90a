package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.model.VideoItem;
import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.a1_2;
import x0.a.a.s0;

/**
 * Row model bound to R.layout.model_movie_cell. Data is compared by equals and the listener only
 * by whether it is set.
 */
public class ChannelItemCell
    extends x0.a.a.j
    implements x0.a.a.e0, MovieCellModelBuilder {

  public VideoItem data;

  public View.OnClickListener listener;

  @Override
  public void A0(Object holder) {
    super.J0((x0.a.a.j.a) holder);
  }

  @Override
  public void A0(x0.a.a.s holder) {
    super.J0((x0.a.a.j.a) holder);
  }

  // 22 and 86 are the layout's data and listener variable ids
  @Override
  public void H0(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with that id. The throw makes a
    // mismatched layout fail at bind time rather than render without data.
    if (!binding.setVariable(22, this.data)) {
      throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(86, this.listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void I0(ViewDataBinding binding, x0.a.a.u previousModel) {
    // A previous model of another type cannot be diffed, so everything is bound.
    if (!(previousModel instanceof ChannelItemCell)) {
      H0(binding);
      return;
    }
    ChannelItemCell that = (ChannelItemCell) previousModel;
    // Null-safe comparison, so going from a value to null also rebinds.
    if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
      binding.setVariable(22, this.data);
    }
    // listeners are only compared by whether they are set
    if ((this.listener == null) != (that.listener == null)) {
      binding.setVariable(86, this.listener);
    }
  }

  public MovieCellModelBuilder id(CharSequence key, CharSequence[] otherKeys) {
    s0(key, otherKeys);
    return this;
  }

  /**
   * Shares the listener field with setOnClickListener, so whichever is called last wins.
   */
  public MovieCellModelBuilder setOnModelClickListener(s0 listener) {
    w0();
    this.listener = new a1_2<>(listener);
    return this;
  }

  public MovieCellModelBuilder setSpanSizeOverride(x0.a.a.u.b spanSizeOverride) {
    this.h = spanSizeOverride;
    return this;
  }

  @Override
  public MovieCellModelBuilder setTitle(CharSequence title) {
    r0(title);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChannelItemCell)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChannelItemCell that = (ChannelItemCell) o;
    if (this.data != null ? !this.data.equals(that.data) : that.data != null) {
      return false;
    }
    // Must stay consistent with hashCode, which only adds 1 or 0 for the listener.
    return (this.listener == null) == (that.listener == null);
  }

  @Override
  public void f0(x0.a.a.d0 viewHolder, Object o, int position) {
    x0.a.a.j.a holder = (x0.a.a.j.a) o;
    B0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MovieCellModelBuilder setOnClickListener(View.OnClickListener listener) {
    w0();
    // Stored as given, unlike setOnModelClickListener, which wraps its argument.
    this.listener = listener;
    return this;
  }

  @Override
  public void h0(x0.a.a.p controller) {
    controller.addInternal(this);
    i0(controller);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 31;
    // Works out to result·31^5 + dataHash·31 + listenerBit. With super.hashCode() 0 and data null,
    // a set listener gives 1.
    return (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.data != null ? this.data.hashCode() : 0)) * 31
        + (this.listener != null ? 1 : 0);
  }

  @Override
  public MovieCellModelBuilder setData(VideoItem data) {
    w0();
    this.data = data;
    return this;
  }

  @Override
  public x0.a.a.u q0(long id) {
    super.q0(id);
    return this;
  }

  @Override
  public String toString() {
    return new StringBuilder("MovieCellBindingModel_{data=").append(this.data).append(", listener=").append(this.listener)
        .append("}").append(super.toString()).toString();
  }

  @Override
  public void u(Object o, int position) {
    x0.a.a.j.a holder = (x0.a.a.j.a) o;
    B0("The model was changed during the bind call.", position);
  }

  @Override
  public int n0() {
    return R.layout.model_movie_cell;
  }
}

package app.ui.discover;

import android.view.View;
import android.view.ViewGroup;

import java.util.BitSet;
import java.util.List;

import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.p;
import x0.a.a.u;

/**
 * The view is built in code, so n0 throws and m0 creates the view. setModels must be called before
 * the model is added to a controller.
 */
public class CarouselRecyclerViewModel
    extends u
    implements e0, CarouselMarker {

  public List<? extends u<?>> models;

  public CarouselRecyclerViewModel() {
    super();
  }

  @Override
  public u<MarginFrameLayout> q0(long j) {
    super.q0(j);
    return this;
  }

  @Override
  public View m0(ViewGroup parent) {
    MarginFrameLayout view = new MarginFrameLayout(parent.getContext());
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height taken from the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return view;
  }

  @Override
  public void j0(Object view) {
    applyViewState((MarginFrameLayout) view);
  }

  @Override
  public void k0(Object view, u previousModel) {
    MarginFrameLayout target = (MarginFrameLayout) view;
    if (!(previousModel instanceof CarouselRecyclerViewModel)) {
      applyViewState(target);
    } else {
      CarouselRecyclerViewModel prev = (CarouselRecyclerViewModel) previousModel;
      // Padding sources are checked in the order 4, 5, 6, the same order applyViewState uses, so
      // the diff picks the source a full bind would.
      if(this.setFlags.get(4)) {
        // the padding resource is always 0, so there is nothing to update
      } else if(this.setFlags.get(5)) {
        if(this.paddingDp != prev.paddingDp) {
          target.setPaddingDp(this.paddingDp);
        }
      } else if(this.setFlags.get(6)) {
        // If the previous model took its padding from another source, the values are not
        // comparable, so the padding is always set.
        if(prev.setFlags.get(6)) {
          if(this.padding != null ? !this.padding.equals(prev.padding) : prev.padding != null) {
            target.setPadding(this.padding);
          }
        } else {
          target.setPadding(this.padding);
        }
      } else if(prev.setFlags.get(4) || prev.setFlags.get(5) || prev.setFlags.get(6)) {
        target.setPaddingDp(this.paddingDp);
      }

      if(this.setFlags.get(2)) {
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==.
        if(Float.compare(prev.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
          target.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }
      } else if(!this.setFlags.get(3) && (prev.setFlags.get(2) || prev.setFlags.get(3))) {
        target.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
      }

      if(this.margin != null ? !this.margin.equals(prev.margin) : prev.margin != null) {
        target.setMargin(this.margin);
      }

      if(this.models != null ? !this.models.equals(prev.models) : prev.models != null) {
        target.setModels(this.models);
      }
    }
  }

  @Override
  public void A0(Object view) {
    MarginFrameLayout target = (MarginFrameLayout) view;
    // Any pending model build is cancelled and the adapter removed, so the recycled view keeps
    // nothing from this model.
    if (target.b_4 != null) {
      target.b_4.cancelPendingModelBuild();
    }
    target.b_4 = null;
    target.swapAdapter(null, true);
  }

  public void applyViewState(MarginFrameLayout view) {
    if(this.setFlags.get(4)) {
      view.setPaddingRes(0);
    } else if(this.setFlags.get(5)) {
      view.setPaddingDp(this.paddingDp);
    } else if(this.setFlags.get(6)) {
      view.setPadding(this.padding);
    } else {
      view.setPaddingDp(this.paddingDp);
    }

    view.setHasFixedSize(false);
    if(this.setFlags.get(2)) {
      view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
    } else if(this.setFlags.get(3)) {
      view.setInitialPrefetchItemCount(0);
    } else {
      view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
    }

    view.setMargin(this.margin);
    view.setModels(this.models);
  }

  @Override
  public int p0() {
    return 0;
  }

  @Override
  public int o0(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so the carousel fills a whole grid row.
    return totalSpanCount;
  }

  @Override
  public boolean z0() {
    return true;
  }

  public CarouselMarker setModels(List models) {
    // Bit 7 is what h0 checks. setModels(null) also satisfies it.
    this.setFlags.set(7);
    this.w0();
    this.models = models;
    return this;
  }

  public CarouselMarker setNumViewsToShowOnScreen(float numViewsToShowOnScreen) {
    this.setFlags.set(2);
    // The count and the prefetch count are exclusive, so the later setter wins.
    this.setFlags.clear(3);
    this.w0();

    this.numViewsToShowOnScreen = numViewsToShowOnScreen;
    return this;
  }

  public CarouselMarker setPadding(x0.a.a.f.b padding) {
    this.setFlags.set(6);
    this.setFlags.clear(4);
    this.setFlags.clear(5);
    // Resets paddingDp so equals and hashCode stop comparing a dp value that no longer applies.
    this.paddingDp = -1;
    this.w0();
    this.padding = (x0.a.a.f.b)padding;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) {
      return true;
    } else if(!(o instanceof CarouselRecyclerViewModel)) {
      return false;
    } else if(!super.equals(o)) {
      return false;
    } else {
      CarouselRecyclerViewModel that = (CarouselRecyclerViewModel)o;
      if(this.margin != null) {
        if(!this.margin.equals(that.margin)) {
          return false;
        }
      } else if(that.margin != null) {
        return false;
      }

      if(Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
        return false;
      } else if(this.paddingDp != that.paddingDp) {
        return false;
      } else {
        if(this.padding != null) {
          if(!this.padding.equals(that.padding)) {
            return false;
          }
        } else if(that.padding != null) {
          return false;
        }

        if(this.models != null) {
          if(!this.models.equals(that.models)) {
            return false;
          }
        } else if(that.models != null) {
          return false;
        }

        return true;
      }
    }
  }

  @Override
  public void f0(d0 holder, Object view, int position) {
    MarginFrameLayout target = (MarginFrameLayout) view;
    B0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void h0(p controller) {
    controller.addInternal(this);
    i0(controller);
    // This check runs only after the model has already been added to the controller.
    if (!this.setFlags.get(7)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 31;
    result = ((((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
        + (this.margin != null ? this.margin.hashCode() : 0)) * 31 + 0) * 31;
    // -0.0F compares equal to 0.0F, so both hash to 0. equals tells them apart through
    // Float.compare, which still keeps the hash contract.
    result = ((((result + (this.numViewsToShowOnScreen != 0.0F ? Float.floatToIntBits(this.numViewsToShowOnScreen) : 0))
        * 31 + 0) * 31 + 0) * 31 + this.paddingDp) * 31;
    result = (result + (this.padding != null ? this.padding.hashCode() : 0)) * 31;
    return result + (this.models != null ? this.models.hashCode() : 0);
  }

  @Override
  public int n0() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public String toString() {
    return new StringBuilder("CarouselRecyclerViewModel_{margin_Margin=").append(this.margin)
        .append(", hasFixedSize_Boolean=").append(false).append(", numViewsToShowOnScreen_Float=")
        .append(this.numViewsToShowOnScreen).append(", initialPrefetchItemCount_Int=").append(0)
        .append(", paddingRes_Int=").append(0).append(", paddingDp_Int=").append(this.paddingDp)
        .append(", padding_Padding=").append(this.padding).append(", models_List=").append(this.models)
        .append("}").append(super.toString()).toString();
  }

  @Override
  public void u(Object view, int position) {
    MarginFrameLayout target = (MarginFrameLayout) view;
    B0("The model was changed during the bind call.", position);
  }

  // bits: 2 numViewsToShowOnScreen, 3 initialPrefetchItemCount, 4 paddingRes, 5 paddingDp, 6 padding, 7 models
  public final BitSet setFlags = new BitSet(8);
  public MarginFrameLayout.Margin margin = null;
  public float numViewsToShowOnScreen = 0.0F;
  /**
   * -1 means no dp padding. It is also the value k0 resets to when padding is unset.
   */
  public int paddingDp = -1;
  public x0.a.a.f.b padding = null;
}

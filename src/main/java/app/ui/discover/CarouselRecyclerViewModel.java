/*
 * Describes a list of nested Epoxy models shown inside a MarginFrameLayout, along with its margin,
 * padding and how many items fit on screen. Each setter records in setFlags which option was
 * chosen; padding can come in three exclusive forms and the item count in two. applyViewState uses
 * these flags for a full bind, while bind(view, previousModel) compares with the previous model
 * and calls only the view setters whose values differ, falling back to defaults when an option the
 * previous model set is no longer set here. unbind calls clear on the view.
 */
package app.ui.discover;

import android.view.View;
import android.view.ViewGroup;

import java.util.BitSet;
import java.util.List;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

/**
 * The view is built in code, so getDefaultLayout throws and buildView creates the view. setModels
 * must be called before the model is added to a controller.
 */
public class CarouselRecyclerViewModel
    extends EpoxyModel
    implements GeneratedModel, CarouselMarker {

  /**
   * Compared with List.equals, so the view only gets a new list when the elements differ.
   */
  public List<? extends EpoxyModel<?>> models;

  public CarouselRecyclerViewModel() {
    super();
  }

  @Override
  public EpoxyModel<MarginFrameLayout> id(long j) {
    super.id(j);
    return this;
  }

  @Override
  public View buildView(ViewGroup parent) {
    MarginFrameLayout view = new MarginFrameLayout(parent.getContext());
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width, height from content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return view;
  }

  @Override
  public void bind(Object view) {
    applyViewState((MarginFrameLayout) view);
  }

  @Override
  public void bind(Object view, EpoxyModel previousModel) {
    MarginFrameLayout target = (MarginFrameLayout) view;
    // A null or differently typed previous model gives nothing to diff, so all state is applied.
    if (!(previousModel instanceof CarouselRecyclerViewModel)) {
      applyViewState(target);
    } else {
      CarouselRecyclerViewModel prev = (CarouselRecyclerViewModel) previousModel;
      // The padding branches follow the same priority as applyViewState: resource, then dp, then
      // Padding object.
      if(this.setFlags.get(4)) {
        // the padding resource is always 0, so there is nothing to update
      } else if(this.setFlags.get(5)) {
        // Example: 8 before and 8 now skips the call; 8 before and 16 now sets 16.
        if(this.paddingDp != prev.paddingDp) {
          target.setPaddingDp(this.paddingDp);
        }
      } else if(this.setFlags.get(6)) {
        if(prev.setFlags.get(6)) {
          if(this.padding != null ? !this.padding.equals(prev.padding) : prev.padding != null) {
            target.setPadding(this.padding);
          }
        } else {
          // The previous model used another padding form, so the view is overwritten without
          // comparing.
          target.setPadding(this.padding);
        }
      } else if(prev.setFlags.get(4) || prev.setFlags.get(5) || prev.setFlags.get(6)) {
        // Neither padding option is set here but one was before, so the earlier padding is
        // replaced by this model's paddingDp.
        target.setPaddingDp(this.paddingDp);
      }

      if(this.setFlags.get(2)) {
        // Example: 1.5 before and 1.5 now skips the call; 1.5 before and 2.0 now sets 2.0.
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
  public void unbind(Object view) {
    MarginFrameLayout target = (MarginFrameLayout) view;
    target.clear();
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
    // Bit 2 wins over bit 3; when neither is set the default count of 0 is still applied.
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
  public int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spanning all columns makes the carousel fill a whole row in a grid layout.
    return totalSpanCount;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save and restore the view's state when it is recycled and rebound.
    return true;
  }

  public CarouselMarker setModels(List models) {
    // Bit 7 is what addTo checks. setModels(null) also satisfies it.
    this.setFlags.set(7);
    this.onMutation();
    this.models = models;
    return this;
  }

  public CarouselMarker setNumViewsToShowOnScreen(float numViewsToShowOnScreen) {
    this.setFlags.set(2);
    // The count and the prefetch option are alternatives, so setting one clears the other's bit.
    this.setFlags.clear(3);
    this.onMutation();

    this.numViewsToShowOnScreen = numViewsToShowOnScreen;
    return this;
  }

  public CarouselMarker setPadding(Carousel.Padding padding) {
    this.setFlags.set(6);
    this.setFlags.clear(4);
    this.setFlags.clear(5);
    // Switching to a Padding object clears the resource and dp bits and resets paddingDp, so only
    // this form is active and equals sees a fixed dp.
    this.paddingDp = -1;
    this.onMutation();
    this.padding = (Carousel.Padding)padding;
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
  public void handlePreBind(EpoxyViewHolder holder, Object view, int position) {
    MarginFrameLayout target = (MarginFrameLayout) view;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!this.setFlags.get(7)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 31;
    result = ((((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
        + (this.margin != null ? this.margin.hashCode() : 0)) * 31 + 0) * 31;
    // A count of 0.0F hashes to 0; any other value uses its raw bits, e.g. 1.5F gives 1069547520.
    result = ((((result + (this.numViewsToShowOnScreen != 0.0F ? Float.floatToIntBits(this.numViewsToShowOnScreen) : 0))
        * 31 + 0) * 31 + 0) * 31 + this.paddingDp) * 31;
    result = (result + (this.padding != null ? this.padding.hashCode() : 0)) * 31;
    return result + (this.models != null ? this.models.hashCode() : 0);
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public String toString() {
    // Fixed values are printed for hasFixedSize, initialPrefetchItemCount and paddingRes, which
    // have no fields.
    return new StringBuilder("CarouselRecyclerViewModel_{margin_Margin=").append(this.margin)
        .append(", hasFixedSize_Boolean=").append(false).append(", numViewsToShowOnScreen_Float=")
        .append(this.numViewsToShowOnScreen).append(", initialPrefetchItemCount_Int=").append(0)
        .append(", paddingRes_Int=").append(0).append(", paddingDp_Int=").append(this.paddingDp)
        .append(", padding_Padding=").append(this.padding).append(", models_List=").append(this.models)
        .append("}").append(super.toString()).toString();
  }

  @Override
  public void handlePostBind(Object view, int position) {
    MarginFrameLayout target = (MarginFrameLayout) view;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  // bits: 2 numViewsToShowOnScreen, 3 initialPrefetchItemCount, 4 paddingRes, 5 paddingDp, 6 padding, 7 models
  public final BitSet setFlags = new BitSet(8);
  /**
   * Passed to the view on every full bind even when null.
   */
  public MarginFrameLayout.Margin margin = null;
  /**
   * Used as the on-screen count when bit 2 is set, and as the default when neither bit 2 nor bit 3
   * is.
   */
  public float numViewsToShowOnScreen = 0.0F;
  /**
   * -1 means no dp padding. It is also the value bind(view, previousModel) resets to when padding
   * is unset.
   */
  public int paddingDp = -1;
  /**
   * Only applied by the binds when bit 6 is set; setPadding is the sole setter that sets it.
   */
  public Carousel.Padding padding = null;
}

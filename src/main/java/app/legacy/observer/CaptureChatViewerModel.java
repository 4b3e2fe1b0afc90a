package app.legacy.observer;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

import x0.a.a.d0;
import x0.a.a.e0;
import x0.a.a.j;
import x0.a.a.p;
import x0.a.a.p0;
import x0.a.a.s;
import x0.a.a.t0;
import x0.a.a.u;

/**
 * Model for R.layout.model_capture_chat_viewer. Besides the title, which goes through r0, it holds
 * only two optional listeners.
 */
public class CaptureChatViewerModel extends j implements e0<j.a>, ChatViewerModelBuilder {
    public p0<CaptureChatViewerModel, j.a> boundListener;
    public t0<CaptureChatViewerModel, j.a> visibilityListener;

    public CaptureChatViewerModel() {
    }

    @Override
    public void I0(ViewDataBinding binding, u previousModel) {
        // Only a previous model of this same class is examined. Any other type returns at once.
        if (!(previousModel instanceof CaptureChatViewerModel)) {
            return;
        }
        CaptureChatViewerModel that = (CaptureChatViewerModel) previousModel;
    }

    @Override
    public void H0(ViewDataBinding binding) {
    }

    @Override
    public void f0(d0 controller, j.a holder, int position) {
        this.B0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void h0(p controller) {
        controller.addInternal(this);
        i0(controller);
    }

    @Override
    public void u(j.a object, int position) {
        // The bound listener runs first. B0 then follows, with a message about changes made during
        // the bind call.
        p0<CaptureChatViewerModel, j.a> listener =  this.boundListener;
        if (listener != null) {
            listener.a(this, object, position);
        }

        this.B0("The model was changed during the bind call.", position);
    }

    @Override
    public void A0(j.a object) {
        // super.J0 runs before the visibility listener is told.
        super.J0(object);
        t0<CaptureChatViewerModel, j.a> listener = this.visibilityListener;
        if (listener != null) {
            listener.a(this, object);
        }

    }

    @Override
    public void A0(s object) {
        // The holder must be a j.a, or this cast throws ClassCastException.
        j.a holder = (j.a) object;
        super.J0(holder);
        t0<CaptureChatViewerModel, j.a> listener = this.visibilityListener;
        if (listener != null) {
            listener.a(this, holder);
        }

    }

    @Override
    public int n0() {
        return R.layout.model_capture_chat_viewer;
    }

    @Override
    public ChatViewerModelBuilder setTitle(CharSequence title) {
        this.r0(title);
        return this;
    }

    @Override
    public ChatViewerModelBuilder setOnBoundListener(p0<CaptureChatViewerModel, j.a> listener) {
        // w0 runs before the field changes, as in the other listener setter.
        this.w0();
        this.boundListener = listener;
        return this;
    }

    @Override
    public ChatViewerModelBuilder setOnVisibilityStateChangedListener(t0<CaptureChatViewerModel, j.a> listener) {
        this.w0();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CaptureChatViewerModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            CaptureChatViewerModel that = (CaptureChatViewerModel)o;
            // Listeners count only by presence. Two models with different non-null listeners still
            // compare equal.
            if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // This mirrors equals: each listener adds 1 or 0, so equal models get equal hashes.
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("CaptureChatViewerBindingModel_{}").append(super.toString()).toString();
    }

    @Override
    public u q0(long id) {
        // This returns this instance, whatever super.q0 returns.
        super.q0(id);
        return this;
    }
}

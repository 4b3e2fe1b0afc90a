/*
 * Abstract base for a binding over a detail view with a close button, message text, a "don't ask"
 * check box and a follow button. It keeps those four views as public fields for callers and
 * subclasses.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.chat.terms.ChatTermsViewModel;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.LoadableButtonView;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.StrokeButtonView;

public abstract class BaseDetailBinding extends ViewDataBinding {

    public final StrokeButtonView closeButton;
    public final TextView messageView;
    public final CheckBox dontAskCheckBox;
    public final LoadableButtonView followButton;
    public static final int NONE = 0;

    public ChatTermsViewModel viewModel;

    public BaseDetailBinding(Object bindingComponent, View root, int localFieldCount, StrokeButtonView strokeButtonView, TextView textView, CheckBox checkBox, View view, LoadableButtonView loadableButtonView, NestedScrollView nestedScrollView, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = strokeButtonView;
        this.messageView = textView;
        this.dontAskCheckBox = checkBox;
        this.followButton = loadableButtonView;
    }

    /**
     * Abstract, so each concrete binding decides how a new model reaches the views; the public
     * viewModel field is the place for the current one.
     */
    public abstract void setViewModel(ChatTermsViewModel chatTermsListener);
}

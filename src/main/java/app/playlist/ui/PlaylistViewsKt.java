/*
 * Builds Epoxy rows for playlist screens and wires data-binding layouts to playlist view models.
 * The model builders add rows to a caller-supplied EpoxyController, keying each row by a
 * caller-supplied id plus a fixed suffix or a playlist id. The setup methods attach adapters, drag
 * support, layout listeners, LiveData observers and Flow collectors that are tied to a
 * LifecycleOwner. Several methods turn an item type's ordinal into a string resource: ordinal 0
 * maps to the movie text, ordinal 1 to the capture text, and any other ordinal throws
 * NoWhenBranchMatchedException.
 */
package app.playlist.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyTouchHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.base.AppExtensionsKt;
import app.base.EmptyStateModel;
import app.base.SpacingBindingModel;
import app.playlist2.ItemType;
import app.playlist2.PlaylistSummary;
import app.playlist2.PlaylistWithSpecified;
import app.playlist.databinding.ListBinding;
import app.playlist.databinding.PlaylistEditBinding;
import app.playlist.databinding.SaveFormBinding;
import app.playlist.createupdate.PlaylistCreateViewModel;
import app.playlist.detail.ui.PlaylistDetailViewModel;
import app.playlist.detail.ui.PlaylistReorderCallback;
import app.feature.playlist.manage.DialogCallback;
import app.feature.playlist.manage.PlaylistManageViewModel;
import app.playlist.manage.bind.BindViewsStep2;
import app.playlist.manage.bind.BindViewsStep3;
import app.playlist.manage.bind.BindViewsStep4;
import app.playlist.manage.bind.BindViewsStep5;
import app.playlist.manage.bind.BindViewsStep6;
import app.playlist.manage.bind.BindViewsStep7;
import app.playlist.manage.bind.ClearClickListener;
import app.playlist.manage.bind.DialogCancelClickListener;
import app.playlist.manage.bind.DraggableObserver;
import app.playlist.manage.bind.FocusObserver;
import app.playlist.manage.bind.KeyboardVisibilityListener;
import app.playlist.manage.bind.PlaylistItemCheckListener;
import app.playlist.manage.bind.PlaylistItemClickListener;
import app.playlist.manage.bind.PlaylistManageListener;
import app.playlist.manage.bind.PlaylistSheetCallback;
import app.playlist.manage.bind.RefreshEnabledObserver;
import app.playlist.manage.bind.ResourceStringFlowMapper;
import app.playlist.manage.bind.SheetPeekHeightListener;
import app.playlist.manage.bind.ShowPopupClickListener;
import app.playlist.manage.bind.ShowSnackbarSuspend;
import app.playlist.manage.bind.IdentityLookup;
import app.playlist.manage.bind.StringFlowMapper;
import app.playlist.manage.bind.ToggleSheetHandler;


import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TextButtonView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;


import java.util.List;

public final class PlaylistViewsKt {
    /**
     * Adds one empty-state row whose text depends on the item type. For example, with type ordinal
     * 1 and i = 4, the passed id is ignored, the text comes from R.string.empty_capture, and the
     * row is keyed by the default prefix plus "empty".
     */
    public static void buildPlaylistItemEmptyModel$default(EpoxyController controller, ItemType type, Resources resources, String id, int i) {
        // Bit 2 of the mask selects the default (empty) id.
        String prefix = (i & 4) != 0 ? "" : id;
        int str;
        // This switch fails before any model is built, so an unknown type adds nothing to the
        // controller.
        switch (type.ordinal()) {
            case 0:
                str = R.string.empty_movie;
                break;
            case 1:
                str = R.string.empty_capture;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        EmptyStateModel emptyStateEpoxyModel = new EmptyStateModel();
        emptyStateEpoxyModel.id(prefix, "empty");
        emptyStateEpoxyModel.icon(Integer.valueOf(R.drawable.img_empty_nocontents));
        emptyStateEpoxyModel.text(resources.getString(str));
        // Makes the row's span size come from IdentityLookup instead of the controller's
        // default span size.
        emptyStateEpoxyModel.spanSizeOverride(IdentityLookup.INSTANCE);
        controller.add(emptyStateEpoxyModel);
    }

    /**
     * Fills in the defaulted flag from the mask, then delegates; obj plays no part in the result.
     */
    public static void setSelected$default(PlaylistManageViewModel $this$setSelected, boolean z, int i, Object obj) {
        // Bit 0 of the mask selects the default value (false).
        if ((i & 1) != 0) {
            z = false;
        }
        PlaylistManageViewsKt.setSelected($this$setSelected, z);
    }

    /**
     * Adds a fixed sequence of rows: a header, then an empty row when the list is empty, then one
     * checkbox row per playlist in list order, and always a spacing row last. An empty list
     * therefore yields header, empty row and spacing.
     */
    public static final void buildPlaylistCheckboxModels(EpoxyController controller, List<PlaylistWithSpecified> list, Resources resources, String id, PlaylistManageListener listener) {
        PlaylistHeaderBindingModel headerEpoxyModel = new PlaylistHeaderBindingModel();
        headerEpoxyModel.id(id, "header");
        headerEpoxyModel.title(resources.getString(R.string.add_to_playlist));
        // The header's listener keeps the section id and resources, so the popup it opens can
        // refer back to this section.
        headerEpoxyModel.listener(new ShowPopupClickListener(id, resources, listener));
        controller.add(headerEpoxyModel);
        if (list.isEmpty()) {
            PlaylistManageEmptyBindingModel emptyEpoxyModel = new PlaylistManageEmptyBindingModel();
            emptyEpoxyModel.id(id, "empty");
            emptyEpoxyModel.listener(new ClearClickListener(id, listener));
            controller.add(emptyEpoxyModel);
        }
        // Each row's id pairs the section id with the playlist's id, so two playlists with the
        // same id would produce the same model id.
        for (PlaylistWithSpecified playlist : list) {
            PlaylistCheckboxBindingModel checkboxEpoxyModel = new PlaylistCheckboxBindingModel();
            checkboxEpoxyModel.id(id, playlist.getSummary().getId());
            checkboxEpoxyModel.title(playlist.getSummary().getTitle());
            // checked() is the private mark (the negation of isPublic()); includeSpecified() ticks the box.
            checkboxEpoxyModel.checked(Boolean.valueOf(!playlist.getSummary().isPublic()));
            checkboxEpoxyModel.includeSpecified(playlist.isIncludeSpecified());
            checkboxEpoxyModel.playlist(playlist.getSummary());
            // The listener is given the controller and section id along with the playlist, so a
            // check can act on the rows built here.
            checkboxEpoxyModel.setClickListener(new PlaylistItemCheckListener<>(playlist, controller, id, listener));
            controller.add(checkboxEpoxyModel);
        }
        SpacingBindingModel spacingEpoxyModel = new SpacingBindingModel();
        spacingEpoxyModel.id(id, "spacing");
        // The 8 dp gap is converted to pixels and then passed as a float height.
        spacingEpoxyModel.height(Float.valueOf((float) AppExtensionsKt.dpToPx(8)));
        controller.add(spacingEpoxyModel);
    }

    /**
     * Shows the playlist's item count together with a type label, for example the formatted count
     * followed by the R.string.movie text for type ordinal 0.
     */
    public static final void setPlaylistCount(TextView view, PlaylistSummary playlistSummary) {
        // A null summary clears the text, so a recycled view never keeps a stale count.
        if (playlistSummary == null) {
            view.setText(null);
            return;
        }
        String formatNumber = AppExtensionsKt.formatNumber(playlistSummary.getStats().getCount());
        int i;
        switch (playlistSummary.getType().ordinal()) {
            case 0:
                i = R.string.movie;
                break;
            case 1:
                i = R.string.capture;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // getText keeps any styling in the label before it is passed as a format argument to
        // R.string.playlist_count.
        CharSequence text = view.getResources().getText(i);
        view.setText(view.getResources().getString(R.string.playlist_count, formatNumber, text));
    }

    /**
     * Loads a cover image into the view, or a fixed default cover when there is no URL.
     */
    public static final void setPlaylistCover(ImageView imageView, String url) {
        // A null URL and an empty URL are treated alike and never reach the image loader.
        if (url == null || url.length() == 0) {
            AppExtensionsKt.loadDrawable(imageView, imageView.getContext().getDrawable(R.drawable.default_channel_cover));
        } else {
            // The placeholder is a flat color drawable made from R.color.image_placeholder.
            AppExtensionsKt.loadImage(imageView, url,
                    new ColorDrawable(ContextCompat.getColor(imageView.getContext(), R.color.image_placeholder)), null);
        }
    }

    /**
     * Binds the controller to the list, ties the loading state to the layout, and returns the drag
     * helper built for that list.
     */
    public static final ItemTouchHelper setupPlaylistDragging(ListBinding $this$setupPlaylistDragging, LifecycleOwner lifecycleOwner, PlaylistDetailViewModel viewModel, EpoxyController controller) {
        EpoxyRecyclerView recyclerView = $this$setupPlaylistDragging.recyclerView;
        // The adapter must be set before the drag helper attaches, because the helper acts on this
        // same RecyclerView.
        recyclerView.setAdapter(controller.getAdapter());
        // The observer is bound to lifecycleOwner, so it stops receiving loading updates once that
        // owner is destroyed.
        viewModel.isLoading().observe(lifecycleOwner, new RefreshEnabledObserver<>($this$setupPlaylistDragging));
        // Only rows whose models are MovieEpoxyModel or CaptureEpoxyModel can be dragged, only
        // along a vertical list, and each move is reported to PlaylistReorderCallback, which holds
        // the view model.
        return EpoxyTouchHelper.initDragging(controller)
                .withRecyclerView($this$setupPlaylistDragging.recyclerView)
                .forVerticalList()
                .withTargets(MovieEpoxyModel.class, CaptureEpoxyModel.class)
                .andCallbacks((EpoxyTouchHelper.DragCallbacks) new PlaylistReorderCallback(viewModel));
    }

    /**
     * Connects the edit form to its view model through three channels: a layout listener on the
     * root view, a loading observer, and one snackbar stream.
     */
    public static final void setupPlaylistSelection(PlaylistEditBinding $this$setupPlaylistSelection, Activity activity, PlaylistCreateViewModel viewModel, LifecycleOwner lifecycleOwner) {
        $this$setupPlaylistSelection.setViewModel(viewModel);
        // The listener fires on every global layout of the root and hands the root and a
        // ToggleSheetHandler over the view model to KeyboardVisibilityListener.
        $this$setupPlaylistSelection.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener($this$setupPlaylistSelection.getRoot(), new ToggleSheetHandler(viewModel)));
        viewModel.isLoading().observe(lifecycleOwner, new FocusObserver<>($this$setupPlaylistSelection, activity));
        Resources resources = activity.getResources();
        // Result strings and resource-mapped error strings are merged into one flow, and every
        // item is passed to ShowSnackbarSuspend. Collection runs in the owner's lifecycleScope, so
        // it ends when the owner is destroyed.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(kotlinx.coroutines.flow.FlowKt.merge(new Flow[]{new StringFlowMapper(viewModel.getResults()), new ResourceStringFlowMapper(viewModel.getErrors(), resources)}), new ShowSnackbarSuspend($this$setupPlaylistSelection, null)), LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
    }

    /**
     * Configures the save sheet: its title, peek height, sheet callbacks, click handlers, and six
     * event flows from the view model. Every flow is collected in the owner's lifecycleScope.
     */
    public static final void setupBottomSheet(SaveFormBinding $this$setupBottomSheet, PlaylistManageViewModel viewModel, DialogCallback listener, Activity activity, LifecycleOwner lifecycleOwner) {
        Resources resources = activity.getResources();
        int str;
        switch (viewModel.getType().ordinal()) {
            case 0:
                str = R.string.movie;
                break;
            case 1:
                str = R.string.capture;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The title is R.string.add_to formatted with the type label, for example the movie text
        // for type ordinal 0.
        String string = activity.getResources().getString(R.string.add_to, resources.getString(str));
        BottomSheetBehavior behavior = BottomSheetBehavior.from($this$setupBottomSheet.frameLayout);
        // getDimension returns pixels as a float, and the cast drops the fraction.
        int peekHeight = (int) resources.getDimension(R.dimen.behavior_peekHeight);
        // The peek height is applied from a layout listener on leftRow, so it runs after that row
        // has been laid out rather than now.
        $this$setupBottomSheet.leftRow.getViewTreeObserver().addOnGlobalLayoutListener(new SheetPeekHeightListener($this$setupBottomSheet, behavior, peekHeight));
        behavior.addBottomSheetCallback(new PlaylistSheetCallback($this$setupBottomSheet, viewModel, behavior));
        // A click on the root view outside the sheet's own controls goes to
        // DialogCancelClickListener.
        $this$setupBottomSheet.getRoot().setOnClickListener(new DialogCancelClickListener(viewModel));
        TextView textView = $this$setupBottomSheet.titleView;
        textView.setText(string);
        TextButtonView button = $this$setupBottomSheet.button;
        button.setOnClickListener(new PlaylistItemClickListener(button, viewModel));
        // BottomSheetBehavior.from reads the behavior stored in the view's layout params, so
        // behavior2 is the same object as behavior.
        BottomSheetBehavior behavior2 = BottomSheetBehavior.from($this$setupBottomSheet.frameLayout);
        viewModel.isEmpty().observe(lifecycleOwner, new DraggableObserver<>(behavior2));
        // Each of these six collectors runs independently. An item from one flow creates a fresh
        // step object and runs it at once; nothing orders items across different flows.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(viewModel.getLoginEvents(), (value, continuation) -> { new BindViewsStep2(listener).run(); return Unit.INSTANCE; }), LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(viewModel.getDismissEvents(), (value, continuation) -> { new BindViewsStep3(listener).run(); return Unit.INSTANCE; }), LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(viewModel.getRetryEvents(), (value, continuation) -> { new BindViewsStep4(behavior2).run(); return Unit.INSTANCE; }), LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(viewModel.getItemsFlow(), (viewData, continuation) -> { new BindViewsStep5(viewData, activity).run(); return Unit.INSTANCE; }), LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(viewModel.getNavigationEvents(), (value, continuation) -> { new BindViewsStep6(listener).run(); return Unit.INSTANCE; }), LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
        // The boolean from the loading flow is passed to BindViewsStep7 together with the activity
        // and the dialog callback.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(viewModel.getLoadingFlow(), (premium, continuation) -> { new BindViewsStep7(premium, activity, listener).run(); return Unit.INSTANCE; }), LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
    }

    /**
     * Makes the dialog's window fill the screen.
     */
    public static final void setupFullScreen(Dialog $this$setupFullScreen) {
        Window window = $this$setupFullScreen.getWindow();
        // A dialog without a window is left unchanged.
        if (window != null) {
            // Fullscreen flag with a transparent, match-parent window.
            window.setFlags(1024, 1024);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-1, -1);
        }
    }

    /**
     * Only a hidden sheet is changed: state 5 is BottomSheetBehavior.STATE_HIDDEN and state 4 is
     * STATE_COLLAPSED. Every other state, including expanded, is left as it is.
     */
    public static final void toCollapsedIfHidden(BottomSheetBehavior<?> sheet) {
        if (sheet.getState() == 5) {
            sheet.setState(4);
        }
    }
}

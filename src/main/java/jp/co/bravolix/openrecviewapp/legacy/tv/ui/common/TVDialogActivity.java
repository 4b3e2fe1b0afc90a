/*
 * Shows a leanback guided-step confirmation screen with a title, an optional description and OK
 * and Cancel actions, and reports the choice as an activity result. show and showWithDescription
 * both go through launch, which packs resource ids into a nested Bundle under KEY_BUNDLE and
 * starts the activity for a result with request code 231. onCreate hands that Bundle to
 * DialogFragment as its arguments, and the fragment turns each id into text or an icon, treating
 * zero as absent. Choosing OK sets RESULT_OK before finishing; Cancel finishes without setting a
 * result.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.leanback.app.GuidedStepFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.BaseTvActivity;

public class TVDialogActivity extends BaseTvActivity {
    /**
     * Keys for the argument Bundle; the values are string or drawable resource ids, and 0 means
     * that part is left out.
     */
    public static String KEY_BUNDLE = "key_bundle";
    public static String KEY_TITLE = "key_title";
    public static String KEY_DESCRIPTION = "key_description";
    public static String KEY_BREADCRUMB = "key_breadcrumb";
    public static String KEY_ICON_RES_ID = "key_icon_res_id";

    //---------------------------------------------------------------------
    // static methods
    //---------------------------------------------------------------------
    public static void show(Activity activity, int titleResId) {
        // Passing 0 as the description makes the dialog show the title alone.
        launch(activity, titleResId, 0);
    }

    public static void showWithDescription(Activity activity, int titleResId,
                                           int descriptionResId) {
        launch(activity, titleResId, descriptionResId);
    }

    private static void launch(Activity activity, int titleResId, int descriptionResId) {
        if(activity == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(activity, TVDialogActivity.class);
        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle();

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TITLE, titleResId);
        bundle.putInt(KEY_DESCRIPTION, descriptionResId);
        // Breadcrumb and icon are always sent as 0, so a dialog started through launch never shows
        // them, even though the fragment can display both.
        bundle.putInt(KEY_BREADCRUMB, 0);
        bundle.putInt(KEY_ICON_RES_ID, 0);
        intent.putExtra(KEY_BUNDLE, bundle);

        // Callers match 231 in onActivityResult; TVGameDetailActivity, for one, acts only on
        // RESULT_OK for this code.
        activity.startActivityForResult(intent, 231, options);
    }

    //---------------------------------------------------------------------
    // Activity中のメソッド
    //---------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // When the activity is recreated, the fragment manager restores the existing fragment, so
        // adding a root again would stack a second copy; checking that savedInstanceState is null
        // prevents that.
        if (savedInstanceState == null && intent != null) {
            GuidedStepFragment.addAsRoot(this, DialogFragment.newInstance(intent.getBundleExtra(KEY_BUNDLE)), android.R.id.content);
        }
    }

    @Override
    public final void onInitialized() {
    }

    @Override
    public final String getScreenName() {
        return "tv_dialog";
    }

    //---------------------------------------------------------------------
    // DialogFragment
    //---------------------------------------------------------------------
    public final static class DialogFragment extends GuidedStepFragment {
        //---------------------------------------------------------------------
        // static methods
        //---------------------------------------------------------------------
        public static DialogFragment newInstance(Bundle bundle) {
            DialogFragment fragment = new DialogFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        //---------------------------------------------------------------------
        // DialogFragment中のメソッド
        //---------------------------------------------------------------------
        @Override
        public final GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
            // Each id becomes content only when it is greater than 0, so an unset key, which
            // getInt reads as 0, gives a null title, description, breadcrumb or icon.
            Bundle bundle = this.getArguments();
            int titleResId = bundle.getInt(TVDialogActivity.KEY_TITLE);
            String titleText = (titleResId > 0) ? AppContext.getString(titleResId) : null;
            int descResId = bundle.getInt(TVDialogActivity.KEY_DESCRIPTION);
            String desc = (descResId > 0) ? AppContext.getString(descResId) : null;
            int breadcrumbResId = bundle.getInt(TVDialogActivity.KEY_BREADCRUMB);
            String breadcrumb = (breadcrumbResId > 0) ? AppContext.getString(breadcrumbResId) : null;
            int iconResId = bundle.getInt(TVDialogActivity.KEY_ICON_RES_ID);
            Drawable icon = (iconResId > 0) ? ContextCompat.getDrawable(getActivity(), iconResId) : null;
            return new GuidanceStylist.Guidance(titleText, desc, breadcrumb, icon);
        }

        @Override
        public final void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
            // The action ids matter: onGuidedActionClicked treats id 0 as OK and any other id as
            // Cancel.
            GuidedAction.Builder builder = new GuidedAction.Builder();
            builder.id(0L);
            builder = builder.checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID);
            builder.title(AppContext.getString(ResourceIds.AppString.ok));
            actions.add(builder.build());

            builder = new GuidedAction.Builder();
            builder.id(1L);
            builder = builder.checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID);
            builder.title(AppContext.getString(ResourceIds.AppString.cancel));
            actions.add(builder.build());
        }

        @Override
        public final void onGuidedActionClicked(GuidedAction action) {
            // Only the OK action sets a result; with Cancel the activity finishes with its default
            // result, which the platform reports as RESULT_CANCELED.
            if(action.getId() == 0) {
                getActivity().setResult(Activity.RESULT_OK);
            }
            getActivity().finish();
        }
    }
}

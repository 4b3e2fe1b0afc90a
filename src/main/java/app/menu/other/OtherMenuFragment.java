/*
 * Shows a list of information rows: privacy, terms, cookie guideline, company, licenses and a
 * version footer. onCreate builds the rows once, each carrying a type number from 1 to 6. Tapping
 * a row reads that number back and passes it to openMenuItem. On 10-inch tablets openMenuItem
 * opens web pages in a detail pane beside the list, and the tapped row is marked selected. On
 * other devices it calls the host activity's services instead. dismissLoading rebuilds the list so
 * that selection changes are redrawn.
 */
package app.menu.other;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.account.DisplayUtil;
import app.account.ViewUtil;
import app.chat.viewholder.TextRowHolder;
import app.nav.AppInfo;
import app.legacy.navigation.BaseRecyclerFragment;
import app.legacy.observer.AppContext;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.debug.DebugActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.menu.other.OtherActivity;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class OtherMenuFragment extends BaseRecyclerFragment implements View.OnClickListener {
    /**
     * Resolved through Koin on the first getValue(), which happens when the version footer is
     * bound.
     */
    public final Lazy<AppInfo> appInfo = KoinJavaComponent.inject(AppInfo.class);

    /**
     * Ordinals serve as each row's viewType, and bindViewHolder and createViewHolder map them back
     * with values().
     */
    public enum MenuItemType {
        BADGE_TEXT,
        TEXT,
        FOOTER_VERSION
    }

    public TextRowHolder.TextRow privacyItem;
    public TextRowHolder.TextRow termsItem;
    public TextRowHolder.TextRow cookieItem;
    public TextRowHolder.TextRow companyItem;
    public TextRowHolder.TextRow debugItem;
    public TextRowHolder.TextRow licenseItem;
    public VersionFooterItem versionItem;

    // Overrides
    @Override
    public void dismissLoading() {
        // Clears the list and adds six rows in order: privacy, terms, cookie, company, license and
        // the version footer.
        removeLoadingView();
        adapter.items.clear();

        adapter.items.add(privacyItem);
        adapter.items.add(termsItem);
        adapter.items.add(cookieItem);
        adapter.items.add(companyItem);
        adapter.items.add(licenseItem);
        adapter.items.add(versionItem);

        notifyAdapterChanged();
    }

    @Override
    public void bindViewHolder(BaseRowHolder holder, int position) {
        RowItem item = adapter.items.get(position);
        MenuItemType itemType = MenuItemType.values()[item.viewType];
        switch (itemType) {
            case BADGE_TEXT:
                // Resets the holder to a blank, unselected row with both icons gone, the badge
                // hidden but still taking its space, and a type tag of 0.
                BadgeTextHolder badgeTextHolder = (BadgeTextHolder) holder;
                BadgeTextItem badgeTextItem = ((BadgeTextItem) item);
                badgeTextHolder.textView.setTag(0);
                badgeTextHolder.itemView.setTag(R.id.tag_type, 0);
                badgeTextHolder.textView.setText(null);
                badgeTextHolder.iconView.setVisibility(View.GONE);
                badgeTextHolder.rightIconView.setVisibility(View.GONE);
                badgeTextHolder.badgeView.setVisibility(View.INVISIBLE);
                badgeTextHolder.itemView.setSelected(false);
                break;
            case TEXT:
                TextRowHolder textHolder = (TextRowHolder) holder;
                TextRowHolder.TextRow textRow = ((TextRowHolder.TextRow) item);
                // Tags the right text view with the row's type number before bindTextRow draws the
                // row.
                textHolder.rightText.setTag(textRow.type);
                textHolder.bindTextRow(textRow);
                break;
            case FOOTER_VERSION:
                FooterHolder footerHolder = (FooterHolder) holder;
                String versionText = getString(R.string.app_version);
                // The version name from AppInfo is inserted into the other_version_format pattern.
                String versionDisplayText = String.format(getString(R.string.other_version_format), appInfo.getValue().getVersionName());
                footerHolder.versionTitle.setText(versionText);
                footerHolder.versionText.setText(versionDisplayText);
                break;
        }
        // On 10-inch tablets every row except the footer gets zero horizontal padding, applied
        // after the type-specific bind.
        if ((itemType != MenuItemType.FOOTER_VERSION) && DisplayUtil.isTablet10Inch()) {
            holder.setHorizontalPadding(0, 0);
        }
    }

    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        MenuItemType itemType = MenuItemType.values()[viewType];
        switch (itemType) {
            case BADGE_TEXT:
                BadgeTextHolder holder = new BadgeTextHolder(parent);
                holder.itemView.setOnClickListener(this);
                return holder;
            case TEXT:
                TextRowHolder textRowHolder = new TextRowHolder(parent);
                textRowHolder.itemView.setOnClickListener(this);
                return textRowHolder;
            case FOOTER_VERSION:
                return new FooterHolder(parent);
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        if (ViewUtil.isRapidClick(view)) return;
        switch (view.getId()) {
            case R.id.row_text:
                // Open the tapped menu item
                Object typeObject = view.getTag(R.id.tag_type);
                if (typeObject == null || !(typeObject instanceof Integer)) {
                    break;
                }
                int type = (int) typeObject;
                openMenuItem(type);
                // On 10-inch tablets all four page rows are cleared and the matching one is set,
                // so type 3 selects cookieItem while types 5 and 6 select none; dismissLoading
                // then redraws the highlight.
                if (DisplayUtil.isTablet10Inch()) {
                    privacyItem.selected = false;
                    termsItem.selected = false;
                    companyItem.selected = false;
                    cookieItem.selected = false;
                    switch (type) {
                        case 1:
                            privacyItem.selected = true;
                            break;
                        case 2:
                            termsItem.selected = true;
                            break;
                        case 3:
                            cookieItem.selected = true;
                            break;
                        case 4:
                            companyItem.selected = true;
                            break;
                    }
                    dismissLoading();
                }
                break;
        }
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every menu row uses the TEXT view type; the second argument is the type number that
        // onClick and openMenuItem switch on.
        MenuItemType type = MenuItemType.TEXT;

        // Build menu items.
        privacyItem = new TextRowHolder.TextRow(type.ordinal(),
                1,
                R.drawable.icon_menu_privacy_01,
                R.drawable.bu_nextpage_go_01,
                R.string.privacy_policy);

        termsItem = new TextRowHolder.TextRow(type.ordinal(),
                2,
                R.drawable.icon_menu_terms_01,
                R.drawable.bu_nextpage_go_01,
                R.string.terms_of_use);

        cookieItem = new TextRowHolder.TextRow(type.ordinal(),
                3,
                R.drawable.icon_menu_terms_01,
                R.drawable.bu_nextpage_go_01,
                R.string.cookie_ad_guideline);

        companyItem = new TextRowHolder.TextRow(type.ordinal(),
                4,
                R.drawable.icon_menu_company_01,
                R.drawable.bu_nextpage_go_01,
                R.string.company);
        debugItem = new TextRowHolder.TextRow(type.ordinal(),
                5,
                R.drawable.icon_menu_terms_01,
                R.drawable.bu_nextpage_go_01,
                "デバッグ");

        licenseItem = new TextRowHolder.TextRow(type.ordinal(),
                6,
                R.drawable.icon_menu_terms_01,
                R.drawable.bu_nextpage_go_01,
                R.string.license);
        versionItem = new VersionFooterItem(R.string.app_version);

        // On 10-inch tablets the privacy page opens in the detail pane at once, and its row starts
        // selected.
        if (DisplayUtil.isTablet10Inch()) {
            openMenuItem(1);
            privacyItem.selected = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        dismissLoading();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Does nothing unless hosted by OtherActivity. On 10-inch tablets types 1 to 4 load a fixed
     * web page into other_detail_container; on other devices they call a serviceHolder method.
     * Types 5 and 6 act the same on all devices, and other numbers do nothing.
     */
    public final void openMenuItem(int type) {
        FragmentActivity activity = getActivity();
        if (activity instanceof OtherActivity) {
            OtherActivity otherActivity = ((OtherActivity) activity);
            switch (type) {
                case 1:
                    if (DisplayUtil.isTablet10Inch()) {
                        String url;
                        // DisplayUtil.isJapanese() selects the Japanese or the English address of
                        // the privacy page.
                        if (DisplayUtil.isJapanese()) {
                            url = "https://www.corp.example/privacy/";
                        } else {
                            url = "https://www.corp.example/en/privacy";
                        }
                        otherActivity.replaceFragment(R.id.other_detail_container, WebPageFragment.newInstance(url));
                    } else {
                        OtherActivity.serviceHolder.getValue().showAbout(otherActivity);
                    }
                    break;
                case 2:
                    if (DisplayUtil.isTablet10Inch()) {
                        otherActivity.replaceFragment(R.id.other_detail_container, WebPageFragment.newInstance("https://www.videoapp.example/policy"));
                    } else {
                        OtherActivity.serviceHolder.getValue().showHelp(otherActivity);
                    }
                    break;
                case 3:
                    if (DisplayUtil.isTablet10Inch()) {
                        otherActivity.replaceFragment(R.id.other_detail_container, WebPageFragment.newInstance("https://www.videoapp.example/viewapp/html/cookie_guideline.html"));
                    } else {
                        OtherActivity.serviceHolder.getValue().showTerms(otherActivity);
                    }
                    break;
                case 4:
                    if (DisplayUtil.isTablet10Inch()) {
                        otherActivity.replaceFragment(R.id.other_detail_container, WebPageFragment.newInstance("https://www.corp.example/"));
                    } else {
                        OtherActivity.serviceHolder.getValue().showIntro(otherActivity);
                    }
                    break;
                case 5:
                    // Started from the application context, which is not an activity, so
                    // FLAG_ACTIVITY_NEW_TASK is required.
                    Intent intent = new Intent(AppContext.context, DebugActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("extra_start_type", 0);
                    AppContext.context.startActivity(intent);
                    break;
                case 6:
                    // Show licenses
                    try {
                        // Shows the bundled licenses.html asset in a WebView inside a dialog; any
                        // exception while building or showing it is caught, and no dialog appears.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(otherActivity);
                        LayoutInflater inflater = LayoutInflater.from(otherActivity);
                        View view = inflater.inflate(R.layout.dialog_webview, null);
                        alertDialogBuilder.setView(view);
                        Dialog alertDialog = alertDialogBuilder.create();
                        WebView webView = view.findViewById(R.id.web_view);
                        webView.loadUrl("file:///android_asset/licenses.html");
                        alertDialog.show();
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }

    /**
     * Looks up the icon, text, right icon and badge views of the row_text_badge layout once, for
     * bindViewHolder to reset.
     */
    public static class BadgeTextHolder extends BaseRowHolder {
        public TextView textView;
        public ImageView iconView;
        public ImageView rightIconView;
        public TextView badgeView;

        public BadgeTextHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_text_badge, parent, false));
            LinearLayout textRow = (LinearLayout) itemView.findViewById(R.id.row_text);
            iconView = (ImageView) itemView.findViewById(R.id.text_icon);
            textView = (TextView) itemView.findViewById(R.id.text_text);
            rightIconView = (ImageView) itemView.findViewById(R.id.text_icon_right);
            badgeView = (TextView) itemView.findViewById(R.id.news_badge);
        }
    }

    /**
     * Tied to the BADGE_TEXT view type; its constructor is protected.
     */
    public static class BadgeTextItem extends RowItem {
        protected BadgeTextItem() {
            super(MenuItemType.BADGE_TEXT.ordinal());
        }
    }

    /**
     * Tied to the FOOTER_VERSION view type; the footer text comes from resources and AppInfo at
     * bind time.
     */
    public static class VersionFooterItem extends RowItem {
        public VersionFooterItem(int titleRes) {
            super(MenuItemType.FOOTER_VERSION.ordinal());
        }
    }
}

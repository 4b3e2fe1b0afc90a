/*
 * Shows footer text given as HTML and rewires its links. Each link span produced by Html.fromHtml
 * is swapped for one whose tap is logged and then routed inside the app. The link target is read
 * as a key rather than a web address. The keys password_search, policy and privacy each select a
 * screen on the InfoRouter obtained from RepositoryLocator, and any other key does nothing.
 */
package app.chat.viewholder;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.account.DebugLog;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.bridge.RepositoryLocator;
import app.nav.InfoRouter;
import app.strings.StringHelper;

import kotlin.Lazy;

import jp.co.bravolix.openrecviewapp.R;

public class FooterHtmlTextHolder extends BaseRowHolder {

    public static class FooterHtmlTextItem extends RowItem {
        public String html;

        public FooterHtmlTextItem(int type, String html) {
            super(type);
            this.html = html;
        }
    }

    public TextView htmlText;

    public FooterHtmlTextHolder(@NonNull ViewGroup parent) {
        super(StringHelper.inflateView(parent, R.layout.row_footer_html_text, parent, false));
        this.htmlText = (TextView) itemView.findViewById(R.id.footer_html_text);
    }

    /**
     * Takes the HTML string directly, and a null fragment turns each link tap into a log entry
     * only.
     */
    public void bind(BaseRecyclerFragment fragment,String html) {
        SpannableStringBuilder strBuilder = (SpannableStringBuilder) Html.fromHtml(html);
        // Start and end are captured before removeSpan, because they can no longer be queried once
        // the span is gone. The replacement is then set over the same range, so the visible link
        // text does not change.
        URLSpan[] urls = strBuilder.getSpans(0, strBuilder.length(), URLSpan.class);
        for (URLSpan span : urls) {
            final int start = strBuilder.getSpanStart(span);
            final int end = strBuilder.getSpanEnd(span);
            strBuilder.removeSpan(span);
            span = new URLSpan(span.getURL()){
                @Override
                public void onClick(View widget) {
                    DebugLog.trace("FooterHtmlTextHolder", StringHelper.newBuilderFrom("LinkSpan:")
                                                    .append(getURL()).toString());
                    if(fragment!=null) {
                        FragmentActivity activity = fragment.getActivity();
                        String url = getURL();
                        // Only the Lazy wrapper is fetched here. getValue is called inside a
                        // matching case, so unknown keys never touch the router.
                        Lazy<InfoRouter> infoRouter = RepositoryLocator.INSTANCE.getLazyRepositoryLocator();
                        if (activity != null && url != null) {
                            switch (url) {
                                case "password_search":
                                   infoRouter.getValue().showPrivacy(activity);
                                    break;
                                case "policy":
                                    infoRouter.getValue().showAbout(activity);
                                    break;
                                case "privacy":
                                    infoRouter.getValue().showHelp(activity);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            };
            strBuilder.setSpan(span,start,end, 0);
        }
        htmlText.setText(strBuilder);
        // Without LinkMovementMethod, the TextView would not pass taps to the spans.
        htmlText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

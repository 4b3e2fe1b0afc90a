/*
 * Feeds a TopicItem row from the topics endpoint, giving TopicListItem to the inherited request as
 * the response type.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.home;

import android.app.Activity;

import androidx.leanback.widget.Presenter;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.model.TopicItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.TopicListItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;

/**
 * The news topics (movies, channels or games to look at).
 */
public class TopicsRow extends DetailController<TopicItem, TopicListItem> {

    public TopicsRow(Activity activity, Presenter presenter) {
        super(activity, presenter);
    }

    @Override
    public void load() {
        // ServiceUrls.apiBaseUrl is read on each load, so the URL follows the current base.
        request(ServiceUrls.apiBaseUrl + "api/v3/topics", TopicListItem.class);
    }
}

/*
 * Binds one row of a yell ranking: rank number and color, user icon, name with badges, total
 * yells, an optional recipient and the user's last message. Each bind stores the item and the icon
 * view as tags on the row. It also records in item.highlighted whether the row was shown as muted,
 * so code holding the view or the item can read that state. The YellRankingRowItem flags let each
 * screen choose the recipient, name color, premium and subscription badges, and whether mutes are
 * forced or overridden.
 */
package app.chat.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import app.account.ImageUtil;
import app.account.ColorPalette;
import app.chat.actions.ChannelName;
import app.legacy.observer.CoroutineUtils;
import app.legacy.observer.ResourceUtil;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BadgeItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatSettingItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellRankingItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChannelNameView;

public class YellRankingHolder extends BaseRowHolder {

    public static class YellRankingRowItem extends RowItem {
        public YellRankingItem yell;
        public boolean highlighted;
        public boolean showSubsBadge;

        public boolean showToUser;

        public boolean showUserId;

        public boolean showPremium;
        public boolean hideBadges;
        public boolean forceHighlight;
        public boolean forceMute;
        /** Set by YellTickerView on its league, compact and total-ranking rows. */
        public boolean leagueRanking, compact, totalRanking;

        public YellRankingRowItem(int type, YellRankingItem yell) {
            super(type);
            this.yell = yell;
        }
    }

    public TextView rankText;
    public ImageView userIcon;
    public ChannelNameView channelName;
    public TextView messageText;
    public TextView yellText;
    public View toUserLayout;
    public TextView toUserName;

    public YellRankingHolder(ViewGroup parent) {
        super(StringHelper.inflateView(parent, R.layout.row_yell_ranking_total, parent, false));
        this.rankText = (TextView) itemView.findViewById(R.id.yell_ranking_total_yell_no);
        this.userIcon = (ImageView) itemView.findViewById(R.id.yell_ranking_total_user_icon);
        this.yellText = (TextView) itemView.findViewById(R.id.yell_ranking_total_yell_text);
        this.messageText = (TextView) itemView.findViewById(R.id.yell_ranking_total_message);
        this.toUserLayout = itemView.findViewById(R.id.yell_ranking_total_yell_to_user_name_layout);
        this.toUserName = (TextView) itemView.findViewById(R.id.yell_ranking_total_yell_to_user_name);
        this.channelName = (ChannelNameView) itemView.findViewById(R.id.yell_ranking_total_yell_channel_name);
    }

    public void bind(YellRankingRowItem item) {
        itemView.setTag(R.id.tag_item, item);
        itemView.setTag(R.id.tag_user_icon_view, userIcon);

        UserV5Item user = item.yell.getUser();
        long totalYell = item.yell.getTotalYells();
        ChatSettingItem chatSettingItem = item.yell.getChatSetting();
        @ColorInt int color = ResourceUtil.getColor(R.color.ranking_etc);
        String rankNumStr = null;
        // Ranks are sorted by upper bound. Rank 1 or below shows "1" in ranking_no1, and ranks 2
        // and 3 get their own colors. Ranks 4 to 100 show the number in ranking_etc, and anything
        // above 100 shows "-". For example, rank 57 shows "57" and rank 150 shows "-".
        if (item.yell.getRank() <= 1) {
            color = ResourceUtil.getColor(R.color.ranking_no1);
            rankNumStr = "1";
        } else if (item.yell.getRank() <= 2) {
            color = ResourceUtil.getColor(R.color.ranking_no2);
            rankNumStr = "2";
        } else if (item.yell.getRank() <= 3) {
            color = ResourceUtil.getColor(R.color.ranking_no3);
            rankNumStr = "3";
        } else if (item.yell.getRank() <= 100) {
            rankNumStr = String.valueOf(item.yell.getRank());
        } else {
            rankNumStr = "-";
        }

        rankText.setText(rankNumStr);
        rankText.setTextColor(color);

        // The per-user name color is passed to the name view only when showUserId is set;
        // otherwise null is passed.
        @ColorInt int nameColor = ColorPalette.colorFor(user.getRecxuserId(),chatSettingItem.getNameColor());
        // アイコン
        ImageUtil.loadChannelIcon(userIcon, user.getIconImageUrl());

        yellText.setText(CoroutineUtils.formatTotalYells(totalYell));
        // Reset before the check, so a recycled row hides the recipient unless this item asks for
        // it and has one.
        toUserLayout.setVisibility(View.GONE);
        if(item.showToUser && item.yell.getToUser() != null){
            toUserLayout.setVisibility(View.VISIBLE);
            toUserName.setText(item.yell.getToUser().getNickname());
        }

        messageText.setVisibility(View.GONE);


        // The row counts as muted when the message is muted or the screen forces mute, but a
        // restored yell or forceHighlight cancels that.
        boolean isHighlight = item.yell.isMessageMute() || item.forceMute;
        if (item.yell.isRestore()) {
            isHighlight = false;
        }
        if(item.forceHighlight){
            isHighlight = false;
        }

        BadgeItem subsBadge = item.yell.getSubsBadge();
        // hideBadges suppresses the moderator, premium, fresh and warned flags. Premium also
        // requires that the user's chat setting does not hide it, unless showPremium overrides
        // that setting.
        channelName.measureWidth(new ChannelName(user.getNickname(),item.showUserId?nameColor:null
                ,user.isOfficial()
                ,!item.hideBadges && item.yell.isModerating()
                ,!item.hideBadges && user.isPremium() && (!chatSettingItem.isPremiumHidden() || item.showPremium)
                ,!item.hideBadges && user.isFresh()
                ,!item.hideBadges && user.isWarned()
                ,CoroutineUtils.getSubsBadgeUrl(subsBadge, item.yell,item.showSubsBadge)
                ,CoroutineUtils.isSubsBadgeOutlined(subsBadge, item.yell,item.showSubsBadge)
                ,false));
        String lastMessage = item.yell.getLastMessage();

        // Only the top three show their last message, so from rank 4 down the normal branch hides
        // the message line.
        if(item.yell.getRank()>3){
            lastMessage=null;
        }

        // The line is made visible again before its text is chosen, because the deleted and muted
        // notices must show even when there is no last message.
        messageText.setVisibility(View.VISIBLE);
        // Deleted takes priority over muted. Both fade the row to 20% and replace the message with
        // a system notice, and only the normal branch restores full opacity.
        if (item.yell.isDeleted()) {
            itemView.setAlpha(0.2f);
            messageText.setText(ResourceUtil.getString(R.string.delete_chat_system_message));
        } else if (isHighlight) {
            //非表示
            itemView.setAlpha(0.2f);
            messageText.setText(ResourceUtil.getString(R.string.mute_chat_system_message));
        } else {
            itemView.setAlpha(1.0f);
            messageText.setText(lastMessage);
            if (TextUtils.isEmpty(lastMessage)) {
                messageText.setVisibility(View.GONE);
            }
        }

        item.highlighted = isHighlight;
    }
}

package unnamed;

import android.app.Activity;
import android.view.View;

import app.account.PlayPermissionDialog;
import app.livechat.rows.MemberNoticeHolder;
import app.livechat.rows.MemberNoticeHolder.MemberNoticeItem;
import app.livechat.rows.MemberNoticeHolder.MemberNoticeItem.MemberType;

/**
 * Kind 0 needs extra's member to be a SubscriptionMember, and kind 1 needs a PpvMember.
 */
public final class HeaderActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    public final int kind;
    public HeaderActionClickListener(int kind, Object target, Object extra) {
        this.kind = kind;this.target = target;this.extra = extra;

    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            

          case 0: 
	Activity activity = ((MemberNoticeHolder) target).getActivity();
	MemberNoticeItem ppvMember = (MemberNoticeItem)((MemberNoticeItem) extra);
	// This throws ClassCastException if the member is any other type.
	MemberType.SubscriptionMember subscription = (MemberType. SubscriptionMember)ppvMember.member;

			PlayPermissionDialog.showChannelDialog(activity,subscription.subsChannel , subscription.membership


            );

            break;
          case 1: 
				// This throws ClassCastException unless the member is a PpvMember.
				PlayPermissionDialog.showDialog(((MemberNoticeHolder) target).getActivity(),((MemberType.PpvMember) (( MemberNoticeItem) extra).member).moviePpvEvent


            );

            break;
          default:
            throw null;
        }
    }       
  }

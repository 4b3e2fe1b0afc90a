/*
 * Turns a click on a member-notice row into a permission dialog. The kind picks the dialog, the
 * target is the row's MemberNoticeHolder and extra is its MemberNoticeItem. activityOf gets the
 * activity from the holder, and the item's member supplies the dialog's content.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import app.account.PlayPermissionDialog;
import app.livechat.rows.MemberNoticeHolder;
import app.livechat.rows.MemberNoticeHolder.MemberNoticeItem;

/**
 * Kind 0 needs extra's member to be a Subs member, and kind 1 needs a Ppv member.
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

        // Kind 0 passes the Subs member's channel and membership to showChannelDialog. Kind 1
        // passes the Ppv member's movie event to showDialog.
        switch (kind) {
            

          case 0: 
	// activityOf returns null when the row's context is not an Activity, and that null goes
	// straight to the dialog call.
	Activity activity = activityOf((MemberNoticeHolder) target);
	MemberNoticeItem ppvMember = (MemberNoticeItem)((MemberNoticeItem) extra);
	MemberNoticeItem.MemberType.Subs subscription = (MemberNoticeItem.MemberType.Subs)ppvMember.getMember();

			PlayPermissionDialog.INSTANCE.showChannelDialog(activity,subscription.getSubsChannel() , subscription.getMembership()


            );

            break;
          case 1: 
				PlayPermissionDialog.INSTANCE.showDialog(activityOf((MemberNoticeHolder) target),((MemberNoticeItem.MemberType.Ppv) (( MemberNoticeItem) extra).getMember()).getMoviePpvEvent()


            );

            break;
          default:
            // Any other kind throws a NullPointerException, because throwing null does so.
            throw null;
        }
    }       
  
    /** The activity that shows the holder's row, or null when its context is not one. */
    private static Activity activityOf(MemberNoticeHolder holder) {
        android.content.Context context = holder.itemView.getContext();
        return context instanceof Activity ? (Activity) context : null;
    }
}

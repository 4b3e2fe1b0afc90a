package app.chat.actions;

import java.util.List;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.account.DebugLog;
import app.livechat.rows.HigherPlanMessageHolder;
import app.fenronor.video.listeners.VideoPlayerHelper;
import app.fenronor.video.listeners.VideoPlayerHelper.ApiRequirement;
import app.fenronor.video.listeners.VideoPlayerHelper.ApiRequirement.ApiRequirementAll;
import app.fenronor.video.listeners.VideoPlayerHelper.ApiRequirement.ApiRequirementNone;
import app.fenronor.video.listeners.VideoPlayerHelper.ApiRequirement.RequiredApi;
import app.subscription.SubsProduct;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieV5Item;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel;

/**
 * Applies pushed changes to publicType, chatPublicType and permissions, then decides whether the
 * player and detail data need reloading.
 */
public final class PermissionChangeTask implements Runnable {
  public final VideoChatFragment fragment;

  public final String publicType;

  public final String chatPublicType;

  public final List<String> permissions;

  @Override
  public final void run() {
    VideoChatFragment fragment = this.fragment;
    String publicType = this.publicType;
    String chatPublicType = this.chatPublicType;
    List<String> permissions = this.permissions;
    FragmentActivity activity = fragment.getActivity();
    if (activity != null) {
      boolean isFinished = fragment.finished;
      if (!isFinished) {
        // Skipped when the fragment is detached, finished, or has no movie.
        if (fragment.getMovie() == null) return;
        DebugLog.trace("VideoChatFragment", "onChangedPermissions publicType:" + publicType + ", chatPublicType:" + chatPublicType + ", permissions:" + permissions);
        MoviePlayPage moviePlayPage = fragment.getMoviePage();
        // Final result; stays "none" when a change needs a refresh without a special request
        ApiRequirement apiRequirement1 = ApiRequirementNone.INSTANCE;
        ApiRequirement apiRequirement = ApiRequirementAll.INSTANCE;
        if (moviePlayPage != null) {
          // A null argument means "unchanged", and a value equal to the current one does not count
          // as a change either.
          boolean isPublicTypeChanged = publicType != null;
          isPublicTypeChanged = isPublicTypeChanged && !Intrinsics.areEqual(publicType, moviePlayPage.getMovie().getPublicType());
          boolean isChatPublicTypeChanged = chatPublicType != null;
          isChatPublicTypeChanged = isChatPublicTypeChanged && !Intrinsics.areEqual(chatPublicType, moviePlayPage.getMovie().getChatPublicType());
          boolean isPermissionChanged = permissions != null;
          isPermissionChanged = isPermissionChanged && !Intrinsics.areEqual(permissions, moviePlayPage.getMovie().getPermissions());
          if (isPublicTypeChanged || isChatPublicTypeChanged || isPermissionChanged) {
            MoviePlayPagePermission permission = moviePlayPage.getPermission();
            boolean isOldMemberPublic = moviePlayPage.getMovie().isPublicTypeMember();
            boolean isMemberPublic;
            // With publicType null the member flag is carried over, so a change to chat or
            // permissions alone cannot flip member status.
            if (publicType == null) {
              isMemberPublic = isOldMemberPublic;
            } else {
              isMemberPublic = Intrinsics.areEqual(publicType, "member");
            }
            // The old permission object is captured before it is rebuilt, so that old and new
            // member permission can be compared below.
            List<SubsProduct> productList = permission.getSubsProducts();
            Movie movie = moviePlayPage.getMovie();
            if (movie != null) {
              MovieV5Item movieV5Item = moviePlayPage.getMovieV5Item();
              if (movieV5Item != null) {
                // Null arguments keep the current values, and Movie and MovieV5Item are kept in
                // sync.
                movie.setPublicType(publicType != null ? publicType : movie.getPublicType());
                movie.setChatPublicType(chatPublicType != null ? chatPublicType : movie.getChatPublicType());
                movie.setPermissions(permissions != null ? permissions : movie.getPermissions());
                movieV5Item.setPublicType(publicType == null ? movieV5Item.getPublicType() : publicType);
                movieV5Item.setChatPublicType(chatPublicType == null ? movieV5Item.getChatPublicType() : chatPublicType);
                movieV5Item.setPermissions(permissions == null ? movieV5Item.getPermissions() : permissions);
                // The permission is rebuilt only when both movie and movieV5Item exist; otherwise
                // permission1 is the same object as permission.
                moviePlayPage.setPermission(MoviePlayPagePermission.Companion.createPermission(movie, movieV5Item, moviePlayPage.getMovieDetailV5Item(), productList));
              }
            }
            MoviePlayPagePermission permission1 = moviePlayPage.getPermission();
            // The stream left member-only and the viewer had no member permission, so a refresh is
            // requested with a cache key such as "public_type_public".
            if (isOldMemberPublic && !isMemberPublic) {
              if (!permission.getHasMemberPermission()) {
                apiRequirement = new RequiredApi(true, false, "public_type_" + permission1.getMovie().getPublicType());
              }
            } else if (isOldMemberPublic || !isMemberPublic) {
              // Still member-only: gaining member permission triggers a detail refresh, while
              // losing it results in "none".
              if (isOldMemberPublic && isMemberPublic) {
                if (!permission.getHasMemberPermission() && permission1.getHasMemberPermission()) {
                  apiRequirement = new RequiredApi(false, true, null);
                } else if (permission.getHasMemberPermission() && !permission1.getHasMemberPermission()) {
                  apiRequirement = apiRequirement1;
                }
              }
            } else {
              // The stream became member-only, which also results in "none".
              apiRequirement = apiRequirement1;
            }
            // Any branch that left the sentinel unchanged produces no action at all.
            if (!(apiRequirement instanceof ApiRequirementAll)) {
              apiRequirement1 = apiRequirement;
            }
          } else {
            apiRequirement1 = apiRequirement;
          }
        } else {
          apiRequirement1 = apiRequirement;
        }
        DebugLog.trace("VideoChatFragment", "onChangedPermissions result:" + apiRequirement1);
        // Any outcome other than All refreshes the player and the permission frame and rebuilds
        // the higher-plan notice.
        if (!(apiRequirement1 instanceof ApiRequirementAll)) {
          FragmentActivity activity1 = fragment.getActivity();
          if (activity1 instanceof VideoPlayerActivity) {
            ((VideoPlayerActivity) activity1).refreshPlayer();
          }
          fragment.updatePermissionFrame();
          // The old notice is removed first so that at most one higher-plan item is ever in the
          // list.
          if (fragment.higherPlanItem != null) {
            fragment.removeItem(fragment.higherPlanItem);
            fragment.higherPlanItem = null;
          }
          MoviePlayPagePermission.Subs subs = fragment.getPermission2().getSubs();
          if (subs != null) {
            // The notice is added only when there is no video permission and a higher plan is
            // required.
            if (!subs.getHasVideoPermission() && subs.isRequiredHigherPlan()) {
              VideoChatFragment.ChatMessageType messageType = VideoChatFragment.ChatMessageType.CHAT_HIGHER_PLANS;
              String higherPlansMessage = subs.getHigherPlansString();
              fragment.higherPlanItem = new HigherPlanMessageHolder.HigherPlanMessageItem(14, higherPlansMessage);
              fragment.addItem(fragment.higherPlanItem);
            }
          }
        }
        // Only a RequiredApi also triggers a view-model refresh; "none" stops after the UI
        // refresh.
        RequiredApi requiredApi = (RequiredApi) (apiRequirement1 instanceof RequiredApi ? apiRequirement1 : null);
        if (requiredApi == null) return;
        VideoPlayerViewModel videoPlayerViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(fragment.getActivity(), VideoPlayerViewModel.class);
        VideoPlayerViewModel.RefreshParams refreshParams = new VideoPlayerViewModel.RefreshParams(true, requiredApi.getCacheKey(), requiredApi.isRequestExternal(), requiredApi.isRequestDetail());
        videoPlayerViewModel.refresh(refreshParams);
      }
    }
  }

  public PermissionChangeTask(VideoChatFragment videoChatFragment, String publicType, String chatPublicType, List<String> list) {
    this.fragment = videoChatFragment;
    this.publicType = publicType;
    this.chatPublicType = chatPublicType;
    this.permissions = list;
  }
}

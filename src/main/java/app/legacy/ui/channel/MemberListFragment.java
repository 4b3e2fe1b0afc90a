/*
 * Pages through a team's members and adds them to the inherited user list. onCreate creates the
 * FragmentHostController that loadNextPage later uses to build and enqueue requests, so onCreate
 * must run before any page loads. loadNextPage builds a members URL from the current user and the
 * number of users already loaded. Its callback turns each returned item into a User, sets
 * endReached, and dismisses loading.
 */
package app.legacy.ui.channel;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.api.controller.FragmentHostController;
import app.api.controller.UserListItemParser;
import app.callback.AsyncCallback;
import app.chat.viewholder.EmptyHolder;
import app.endpoints.ServiceUrls;
import app.legacy.observer.AppContext;
import app.listing.UserListFragment;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5ListItem;

public class MemberListFragment
    extends UserListFragment {
  
  public FragmentHostController memberLoader;
  public static final String memberTitle = AppContext.getString(R.string.member);
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    memberLoader = new FragmentHostController(this);
  }
  
  @Override
  public void loadNextPage() {
    User user = getUser();
    if ( user == null ) {
      dismissLoading();
      return;
    }
    
    String id = user.getIdentifyId();
    // A non-empty user key replaces the identify id as the team path segment.
    if(!TextUtils.isEmpty(user.getUserKey()) ) {
      id = user.getUserKey();
    }
    
    // The offset is the count already in the list, so after two full pages of 10 the next request
    // asks for offset 20.
    int offset = users.size();
    AsyncCallback<UserV5ListItem> callback = new AsyncCallback<UserV5ListItem>(new UserV5ListItem[0]) {
      @Override
      public void onSuccess(UserV5ListItem result) {
        
        page++;
        endReached = false;
        // Paging stops on a null result, an empty page, or a page flagged as the last one.
        // Otherwise endReached is reset to false so further pages load.
        if ( result == null || result.getItems().size() <= 0 || result.isLastCount() ) {
          endReached = true;
        }
        if ( result != null && result.getItems().size() > 0 ) {
          for (UserV5Item userItem : result.getItems()) {
            users.add(userItem.toUser(false));
          }
        }
        dismissLoading();
      }
  
      @Override
      public void onError(FenronorErrorException error) {
        onLoadError(error);
      }
    };
    
    // Without an id the members of the own team are requested
    String baseUrl = ServiceUrls.baseUrl;
    String ownTeamUrl = StringHelper.appendTwo(new StringBuilder(), baseUrl, "api/v5/teams/me/members");
    // With id "abc" the URL becomes baseUrl + "api/v5/teams/abc/members", before the query
    // parameters are added.
    Uri.Builder uriBuilder = Uri.parse(!TextUtils.isEmpty(id) ? baseUrl + "api/v5/teams/" + id + "/members"
        : ownTeamUrl).buildUpon();
    uriBuilder.appendQueryParameter("offset", Integer.toString(offset));
    uriBuilder.appendQueryParameter("limit", Integer.toString(10));
    String url = uriBuilder.build().toString();
    callback.resultType = UserV5ListItem.class;
    // The parser gets the same controller that enqueues the request.
    callback.transformer = new UserListItemParser(memberLoader);
    memberLoader.enqueue(memberLoader.createRequest(1, url, callback));
  }
  
  @Override
  public EmptyHolder.EmptyItem createEmptyItem() {
    return new EmptyHolder.EmptyItem(UserListFragment.ItemType.USER_EMPTY.ordinal(), R.drawable.img_empty_detail_mypage_follower_01, R.string.empty_message_member);
  }
  
  @Override
  public boolean isSortNone() {
    return true;
  }
  
  
  
  @Override
  public boolean isSortSelected() {
    return true;
  }
  
  
}

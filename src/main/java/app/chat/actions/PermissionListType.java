/*
 * Gson type token for ArrayList<PermissionItem>; the constructor's LiveSocketCallback argument is
 * ignored.
 */
package app.chat.actions;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import jp.co.bravolix.openrecviewapp.legacy.network.model.PermissionItem;

public class PermissionListType extends TypeToken<ArrayList<PermissionItem>> {
  public PermissionListType(LiveSocketCallback callback) {}
}

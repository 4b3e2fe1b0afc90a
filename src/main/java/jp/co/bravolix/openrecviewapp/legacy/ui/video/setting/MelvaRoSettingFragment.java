/*
 * Loads the user's chat setting from the v5 chat-setting endpoint, shows it in a view built in
 * code, and writes it back with a JSON PUT. load fills savedMelvaRo from the reply, and edits go
 * into a separate object, melvaRo, through the text and box listeners. bind pushes melvaRo into
 * the widgets with those listeners muted. Both requests show the activity's loading indicator and
 * hide it on reply or error.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatSettingItem;

/**
 * The chat rule of the user's channel: its text and the four chat limits (continuous chat,
 * unfollowers, new users, warned users). It edits {@link #melvaRo}, a copy of the setting as
 * loaded ({@link #savedMelvaRo}), and sends it with {@link #save()}; the limits keep the
 * thresholds they were loaded with.
 */
public class MelvaRoSettingFragment extends Fragment {

    /** The setting as the user is editing it; null until loaded. */
    public ChatSettingItem melvaRo;
    /** The setting as last loaded or saved; null until loaded. */
    public ChatSettingItem savedMelvaRo;

    public ApiClient apiClient;
    public EditText ruleText;
    public CheckBox continuousCheck;
    public CheckBox unfollowerCheck;
    public CheckBox freshUserCheck;
    public CheckBox warnedUserCheck;
    public TextView descriptionText;
    /**
     * True while bind writes into the widgets, so their listeners skip the write-back into
     * melvaRo.
     */
    private boolean binding;

    public static MelvaRoSettingFragment newInstance() {
        return new MelvaRoSettingFragment();
    }

    /**
     * GET and PUT both go to this path under the v5 API base.
     */
    private static String url() {
        return ServiceUrls.apiV5Url + "api/v5/users/me/chat-setting";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 16 dp in pixels; at density 2.0 that is 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        ScrollView scroll = new ScrollView(inflater.getContext());
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(padding, padding, padding, padding);
        scroll.addView(column);

        TextView headline = new TextView(inflater.getContext());
        headline.setText(R.string.chat_rule_headline);
        column.addView(headline);

        ruleText = new EditText(inflater.getContext());
        ruleText.setHint(R.string.chat_rule_hint);
        ruleText.setMinLines(3);
        ruleText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing before the load ends changes nothing, since melvaRo is still null.
                if (melvaRo != null && !binding) {
                    melvaRo.setMelvaRo(s.toString());
                }
            }
        });
        column.addView(ruleText);

        continuousCheck = check(column, R.string.chat_rule_detail_continuous);
        unfollowerCheck = check(column, R.string.chat_rule_detail_follower);
        freshUserCheck = check(column, R.string.chat_rule_detail_new_user);
        warnedUserCheck = check(column, R.string.chat_rule_detail_warning_user);

        descriptionText = new TextView(inflater.getContext());
        column.addView(descriptionText);
        return scroll;
    }

    /**
     * Adds a labelled box to the column and wires it so any change copies all four boxes into
     * melvaRo, not just this one, and redraws the description from the result.
     */
    private CheckBox check(LinearLayout column, int labelRes) {
        CheckBox box = new CheckBox(column.getContext());
        box.setText(labelRes);
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (melvaRo == null || binding) {
                    return;
                }
                // All four boxes exist by the time any change fires, since nothing checks a box
                // while onCreateView is still adding them.
                melvaRo.setLimitedContinuousChat(continuousCheck.isChecked());
                melvaRo.setLimitedUnfollowerChat(unfollowerCheck.isChecked());
                melvaRo.setLimitedFreshUserChat(freshUserCheck.isChecked());
                melvaRo.setLimitedWarnedUserChat(warnedUserCheck.isChecked());
                descriptionText.setText(melvaRo.getMelvaRoDescription());
            }
        });
        column.addView(box);
        return box;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new client per view, matching the cancel in onDestroyView.
        apiClient = new ApiClient(requireContext());
        // melvaRo outlives the view as a field, so a recreated view is filled from it instead of
        // fetching again.
        if (melvaRo == null) {
            load();
        } else {
            bind();
        }
    }

    @Override
    public void onDestroyView() {
        // apiClient is null only if the view was destroyed before onViewCreated ran.
        if (apiClient != null) {
            apiClient.cancel();
        }
        super.onDestroyView();
    }

    public void load() {
        // The indicator shown here is hidden in both callbacks, whichever one comes back.
        MelvaRoSettingActivity.setLoadingVisibleOf(getActivity(), true);
        apiClient.enqueue(apiClient.createRequest(ApiClient.GET, url(), new ApiCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                MelvaRoSettingActivity.setLoadingVisibleOf(getActivity(), false);
                // Edits go to the separate object melvaRo, filled by copy from savedMelvaRo, and
                // then the widgets are filled from it.
                savedMelvaRo = fromJson(response);
                melvaRo = new ChatSettingItem();
                melvaRo.copy(savedMelvaRo);
                bind();
            }

            @Override
            public void onError(ApiError error) {
                MelvaRoSettingActivity.setLoadingVisibleOf(getActivity(), false);
                showMessage(error.getMessage());
            }
        }));
    }

    /** Sends the edited rule and limits; on success they become the saved setting. */
    public void save() {
        // Nothing is sent until a load has set melvaRo and a view has created apiClient.
        if (melvaRo == null || apiClient == null) {
            return;
        }
        JsonObject body = new JsonObject();
        // A null rule goes out as an empty string, so the key is always present.
        body.addProperty("chat_rule", melvaRo.getMelvaRo() != null ? melvaRo.getMelvaRo() : "");
        body.addProperty("limited_continuous_chat", melvaRo.isLimitedContinuousChat());
        // Thresholds have no widget on this screen, so they are sent as melvaRo holds them.
        body.addProperty("continuous_chat_threshold", melvaRo.getContinuousChatThreshold());
        body.addProperty("limited_unfollower_chat", melvaRo.isLimitedUnfollowerChat());
        body.addProperty("unfollower_chat_threshold", melvaRo.getUnfollowerChatThreshold());
        body.addProperty("limited_fresh_user_chat", melvaRo.isLimitedFreshUserChat());
        body.addProperty("fresh_user_chat_threshold", melvaRo.getFreshUserChatThreshold());
        body.addProperty("limited_warned_user_chat", melvaRo.isLimitedWarnedUserChat());
        // The callbacks mirror load's, except that a reply only replaces savedMelvaRo: melvaRo and
        // the widgets keep the user's edits.
        ApiClient.Request request = apiClient.createRequest(ApiClient.JSON_PUT, url(), new ApiCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                MelvaRoSettingActivity.setLoadingVisibleOf(getActivity(), false);
                savedMelvaRo = fromJson(response);
                showMessage(getString(R.string.message_notify_update_chat_rule));
            }

            @Override
            public void onError(ApiError error) {
                MelvaRoSettingActivity.setLoadingVisibleOf(getActivity(), false);
                showMessage(error.getMessage());
            }
        });
        // The JSON text becomes the request body; it is set before enqueue so the request goes out
        // with it.
        request.body = body.toString();
        MelvaRoSettingActivity.setLoadingVisibleOf(getActivity(), true);
        apiClient.enqueue(request);
    }

    private void bind() {
        if (ruleText == null || melvaRo == null) {
            return;
        }
        // setText and setChecked fire the listeners; with binding unset, the first setChecked
        // would copy the three boxes not yet updated back into melvaRo and lose their loaded
        // values.
        binding = true;
        ruleText.setText(melvaRo.getMelvaRo());
        continuousCheck.setChecked(melvaRo.isLimitedContinuousChat());
        unfollowerCheck.setChecked(melvaRo.isLimitedUnfollowerChat());
        freshUserCheck.setChecked(melvaRo.isLimitedFreshUserChat());
        warnedUserCheck.setChecked(melvaRo.isLimitedWarnedUserChat());
        descriptionText.setText(melvaRo.getMelvaRoDescription());
        // Reset after the last write, so later user changes reach melvaRo again.
        binding = false;
    }

    private void showMessage(String message) {
        // After the fragment detaches, getContext is null, so late replies show nothing; a null
        // error message is skipped too.
        if (getContext() != null && message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** The setting out of the API's answer (a null answer gives an empty setting). */
    static ChatSettingItem fromJson(JsonObject json) {
        ChatSettingItem item = new ChatSettingItem();
        if (json == null) {
            return item;
        }
        // A missing or JSON-null key yields null, false or 0 by type; for example, {"chat_rule":
        // null, "limited_continuous_chat": true} gives a null rule, only the continuous limit on,
        // and all thresholds 0.
        item.setMelvaRo(string(json, "chat_rule"));
        item.setLimitedContinuousChat(bool(json, "limited_continuous_chat"));
        item.setContinuousChatThreshold(integer(json, "continuous_chat_threshold"));
        item.setLimitedUnfollowerChat(bool(json, "limited_unfollower_chat"));
        item.setUnfollowerChatThreshold(integer(json, "unfollower_chat_threshold"));
        item.setLimitedFreshUserChat(bool(json, "limited_fresh_user_chat"));
        item.setFreshUserChatThreshold(integer(json, "fresh_user_chat_threshold"));
        item.setLimitedWarnedUserChat(bool(json, "limited_warned_user_chat"));
        return item;
    }

    private static JsonElement value(JsonObject json, String key) {
        JsonElement element = json.get(key);
        // Treats an absent key and an explicit JSON null the same.
        return element == null || element.isJsonNull() ? null : element;
    }

    private static String string(JsonObject json, String key) {
        JsonElement element = value(json, key);
        // getAsString on a number gives its text form, so 5 gives "5".
        return element != null ? element.getAsString() : null;
    }

    private static boolean bool(JsonObject json, String key) {
        JsonElement element = value(json, key);
        // An absent or null key reads as false, which leaves the limit off.
        return element != null && element.getAsBoolean();
    }

    private static int integer(JsonObject json, String key) {
        JsonElement element = value(json, key);
        // An absent or null key reads as 0.
        return element != null ? element.getAsInt() : 0;
    }
}

/*
 * Lists the logged API calls held by the shared ApiLogStore, newest first, optionally keeping only
 * those whose URL contains searchText. dismissLoading rebuilds the adapter's items from the
 * store's entries and is also what a refresh runs. bindRow colours each row by HTTP status, by a
 * non-zero "status" field in a JSON body, and by request method. A tap reads the entry stored on
 * the row view and opens the detail screen with it under "extra_api_log".
 */
package app.debug.apilog.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.legacy.observer.AppContext;
import app.account.ViewUtil;
import app.debug.apilog.ApiLogStore;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;

import java.util.ArrayList;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.debug.DebugActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiLogListFragment extends BaseRecyclerFragment implements View.OnClickListener {


    public String searchText;

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public boolean canRefresh() {
        // A refresh only rebuilds the rows from the store and loads nothing, so it reports success
        // straight away.
        dismissLoading();
        return true;
    }


    @Override
    public void dismissLoading() {
        removeLoadingView();
        // The list is cleared first so that repeated calls don't append duplicates of rows already
        // shown.
        adapter.items.clear();
        ArrayList<ApiLogEntry> entries = ApiLogStore.getInstance().entries;
        // The shared list stays locked for the whole copy, so a writer that locks the same list
        // cannot change its size between size() and get(i).
        synchronized (entries) {
            // newest entries first
            for (int i = entries.size() - 1; i >= 0; i--) {

                ApiLogEntry e = entries.get(i);
                // An empty or null searchText keeps every entry. Otherwise the match is a
                // case-sensitive substring test, so "live" keeps a URL containing "/live/" but not
                // one containing "/Live/".
                if (TextUtils.isEmpty(searchText) || e.url.contains(searchText)) {
                    adapter.items.add(new ApiLogItem(e));
                }
            }
        }
        notifyAdapterChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        dismissLoading();

        return view;
    }

    @Override
    public void bindViewHolder(BaseRowHolder baseRowHolder, int position) {
        RowItem rowItem = adapter.items.get(position);
        // viewType is the enum ordinal given in the ApiLogItem constructor. With only API_LOG
        // defined, any value other than 0 throws here.
        switch (ApiLogItemType.values()[rowItem.viewType]) {
            case API_LOG:
                ApiLogItem item = (ApiLogItem) rowItem;
                ApiLogViewHolder holder = (ApiLogViewHolder) baseRowHolder;
                holder.bindRow(item);
                break;
            default:
                break;
        }
    }

    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (ApiLogItemType.values()[viewType]) {
            case API_LOG:
                ApiLogViewHolder holder = new ApiLogViewHolder(parent);
                // The fragment handles taps on every row and finds the entry through the tag that
                // bindRow sets on itemView.
                holder.itemView.setOnClickListener(this);
                return holder;
            default:
                break;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (ViewUtil.isRapidClick(v)) return;
        if (v.getId() == R.id.row_debug_api_log) {
            Object tag = v.getTag(R.id.tag_item);
            if (tag != null && tag instanceof ApiLogEntry) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("extra_api_log", (ApiLogEntry) tag);
                DebugActivity.start(getActivity(), 2, bundle);
            }
        }
    }

    public enum ApiLogItemType {API_LOG}

    public static class ApiLogItem extends RowItem {
        public ApiLogEntry entry;
        /**
         * loaded marks that hasError has already been worked out, so the body is parsed at most
         * once per item even when its row is rebound while scrolling.
         */
        public boolean loaded;
        public boolean hasError;

        public ApiLogItem(ApiLogEntry e) {
            super(ApiLogItemType.API_LOG.ordinal());
            this.entry = e;
        }
    }

    public static class ApiLogViewHolder extends BaseRowHolder {
        public View rowLayout;
        public TextView methodText;
        public TextView dateText;
        public TextView statusText;
        public TextView urlText;
        public TextView responseText;

        public ApiLogViewHolder(ViewGroup group) {
            super(LayoutInflater.from(group.getContext()).inflate(R.layout.row_debug_api_log, group, false));
            View view = this.itemView;
            rowLayout = view.findViewById(R.id.debug_api_log_layout);
            methodText = (TextView) view.findViewById(R.id.debug_api_log_method);
            statusText = (TextView) view.findViewById(R.id.debug_api_log_response_code);
            dateText = (TextView) view.findViewById(R.id.debug_api_log_date);
            urlText = (TextView) view.findViewById(R.id.debug_api_log_url);
            responseText = (TextView) view.findViewById(R.id.debug_api_log_response);
        }


        void bindRow(ApiLogItem logItem) {
            ApiLogEntry e = logItem.entry;
            // a JSON body with a non-zero "status" counts as an error; checked once per item
            if (!logItem.loaded) {
                // Only bodies starting with "{" are parsed. {"status":3} sets hasError, while
                // {"status":0}, a body without "status", a body that fails to parse, or a
                // non-numeric status all leave it false.
                logItem.loaded = true;
                logItem.hasError = false;
                if (!TextUtils.isEmpty(e.responseBody) && e.responseBody.startsWith("{")) {
                    try {
                        JSONObject json = new JSONObject(e.responseBody);
                        if (json.has("status")) {
                            int status = json.getInt("status");
                            if (status != 0) logItem.hasError = true;
                        }
                    } catch (JSONException ex) {
                    }
                }
            }
            itemView.setTag(R.id.tag_item, e);
            // Any code other than 200 turns the row red, including 201 and 204. The else branch
            // clears the background because holders are reused and may still carry red from an
            // earlier row.
            if (e.statusCode != 200 || logItem.hasError) {
                this.rowLayout.setBackgroundResource(R.color.vermillon);
            } else {
                rowLayout.setBackgroundResource(0);
            }
            methodText.setText(e.method);
            // Each branch sets both the text colour and the background, so a recycled holder keeps
            // nothing from its previous method. GET and any other method fall to the last branch.
            if ("POST".equals(e.method)) {
                methodText.setTextColor(AppContext.getColor(R.color.white));
                methodText.setBackgroundResource(R.color.facebook);
            } else if ("PUT".equals(e.method)) {
                methodText.setTextColor(AppContext.getColor(R.color.white));
                methodText.setBackgroundResource(R.color.twitter);
            } else if ("DELETE".equals(e.method)) {
                methodText.setTextColor(AppContext.getColor(R.color.white));
                methodText.setBackgroundResource(R.color.vermillon);
            } else {
                methodText.setTextColor(AppContext.getColor(R.color.black));
                methodText.setBackgroundResource(R.color.press);
            }

            dateText.setText(e.date);
            statusText.setText(new StringBuilder("(").append(e.statusCode).append(")").toString());
            urlText.setText(e.url);
            responseText.setText(e.responseBody);
        }
    }
}

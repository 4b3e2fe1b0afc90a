/*
 * Shows one logged API call as a single block of text. onCreate reads the entry passed in the
 * arguments under "extra_api_log". onCreateView then lays out the date, method, request header,
 * URL, parameter and response status under bracketed headings, followed by the response body. A
 * body that parses as JSON is reprinted with indentation; any other body is kept as it is.
 */
package app.debug.apilog.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import app.legacy.navigation.BaseFragment;

import jp.co.bravolix.openrecviewapp.R;

public class ApiLogDetailFragment extends BaseFragment {

    public ApiLogEntry entry;
    public String renderedText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same key the list screen uses when it opens this screen. onCreate runs
        // before onCreateView, so entry is set before it is read.
        this.entry = (ApiLogEntry) getArguments().getSerializable("extra_api_log");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debug_api_log_detail, container, false);
        TextView textView = view.findViewById(R.id.debug_api_log_detail_text);

        StringBuilder sb = new StringBuilder();
        sb.append(entry.date).append("\n").append("\n").append("<Method>");
        sb.append("\n");
        sb.append(entry.method).append("\n").append("\n").append("<Header>");
        sb.append("\n");
        sb.append(entry.requestHeader).append("\n").append("\n").append("<URL>");
        sb.append("\n");
        sb.append(entry.url).append("\n").append("\n").append("<Parameter>");
        sb.append("\n");
        sb.append(entry.parameter);
        sb.append("\n\n");
        sb.append("<").append("Response (").append(entry.statusCode).append(") >").append("\n");

        String json = entry.responseBody;
        try {
            // The body is parsed and then reprinted with pretty printing, so a compact one-line
            // body comes out with one field per line.
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            JsonParser jp = new JsonParser();
            JsonElement je = jp.parse(json);
            json = gson.toJson(je);
        } catch (Exception e) {
            // not JSON: the body is shown as it is
        }
        sb.append(json);
        this.renderedText = sb.toString();

        textView.setText(renderedText);
        return view;
    }
}

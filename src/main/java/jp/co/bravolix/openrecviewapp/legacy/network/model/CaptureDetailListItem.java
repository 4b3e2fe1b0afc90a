/*
 * Parses a JSON array of capture details with Gson into the list held by ListItem.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Model item for Capture detail list item
 */
public class CaptureDetailListItem  extends ListItem<CaptureDetailItem> {

    @Override
    public void setItems(Gson gson, String json) {
        // The anonymous TypeToken keeps the element type at runtime, so Gson builds
        // CaptureDetailItem objects rather than generic maps.
        Type type = new TypeToken<ArrayList<CaptureDetailItem>>(){}.getType();
        List<CaptureDetailItem> captures = gson.fromJson(json, type);
        setItems(captures);
    }

}

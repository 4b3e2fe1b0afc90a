/*
 * Parses a JSON array of captures with Gson and stores the result through ListItem's
 * setItems(List).
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Model item for Capture item list
 */
public class CaptureListItem extends ListItem<CaptureItem> {

    @Override
    public void setItems(Gson gson, String json) {
        // The full generic type is given, so each element is read as a CaptureItem instead of a
        // map.
        Type type = new TypeToken<ArrayList<CaptureItem>>(){}.getType();
        List<CaptureItem> captures = gson.fromJson(json, type);
        setItems(captures);
    }
}

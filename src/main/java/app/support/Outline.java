/*
 * Static helpers that inflate a row View through its parent's context and assemble a URI in a
 * caller's StringBuilder before parsing it into a Uri.Builder.
 */
package app.support;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small static helpers of the legacy list screens: row inflation and URL building.
 */
public final class Outline {

    private Outline() {
    }

    /** Inflates {@code layoutRes} with the inflater of {@code parent}'s context. */
    public static View inflateView(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    /** Appends base and path to {@code sb} and returns a builder of the resulting URI. */
    public static Uri.Builder buildUri(StringBuilder sb, String base, String path) {
        // sb is appended to and not cleared, so its earlier text leads the URI:
        // newBuilderFrom("a") then buildUri(sb, "b/", "c") parses "ab/c", and sb still holds that
        // text afterwards.
        sb.append(base);
        sb.append(path);
        return Uri.parse(sb.toString()).buildUpon();
    }

    /** A new builder that starts with {@code prefix}. */
    public static StringBuilder newBuilderFrom(String prefix) {
        return new StringBuilder(prefix);
    }
}

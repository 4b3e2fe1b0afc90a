/*
 * Builds a search bar in code: the back, query, clear and voice views are added left to right in
 * the constructor. Edits to the field keep the clear and voice buttons in sync through
 * updateButtons. Submitting trims the text, skips empty queries and hands the rest to
 * queryTextListener, putting the keyboard away when the listener does not handle it. searchOpen is
 * reported to searchViewListener only when it changes. Gaining focus opens the search, and
 * setSearchOpen(false) closes it. Voice input is started on the hosting activity, so its result
 * arrives in that activity's onActivityResult and never in this view.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The search bar of the search screen: a back button that closes the search, the query field
 * (submitted with the keyboard's search key), a clear button and, when enabled, a voice search
 * button that asks the recognizer for the query (request code 9999, handled by the activity).
 */
public class FixSearchView extends LinearLayout {

    /**
     * The request code the hosting activity has to match when it receives the recognizer's result.
     */
    public static final int REQUEST_VOICE = 9999;

    public interface QueryTextListener {
        /** Returns true when the submit was handled; otherwise the keyboard is put away. */
        boolean onQueryTextSubmit(String query);
    }

    public interface SearchViewListener {
        void onSearchViewClosed();

        void onSearchViewToggled(boolean open);
    }

    public final ImageButton backButton;
    public final EditText queryText;
    public final ImageButton clearButton;
    public final ImageButton voiceButton;
    public QueryTextListener queryTextListener;
    public SearchViewListener searchViewListener;
    public boolean voiceSearch;
    /**
     * Starts as true, so the first focus gain reports nothing. A toggle is reported only after a
     * close has been made through setSearchOpen(false).
     */
    public boolean searchOpen = true;

    public FixSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        backButton = new ImageButton(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setBackground(null);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button hides the keyboard and reports the close, but does not change
                // searchOpen.
                hideKeyboard();
                if (searchViewListener != null) {
                    searchViewListener.onSearchViewClosed();
                }
            }
        });
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        queryText = new EditText(context);
        queryText.setSingleLine(true);
        queryText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        queryText.setBackground(null);
        queryText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the keyboard's search action or an Enter key event submits. Returning
                // true keeps the default editor action from also running.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    submit();
                    return true;
                }
                return false;
            }
        });
        queryText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only a focus gain is acted on. Losing focus never closes the search.
                if (hasFocus) {
                    setSearchOpen(true);
                }
            }
        });
        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change to the text, including setText from the clear button and
                // from setQuery, so the button visibility always matches the field.
                updateButtons();
            }
        });
        // Zero width with weight 1 lets the field take whatever width the buttons leave.
        addView(queryText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        clearButton = new ImageButton(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setBackground(null);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptied field fires the watcher, which hides the clear button and shows the
                // voice button if voice search is on. Requesting focus then reopens the search
                // through the focus listener.
                queryText.setText("");
                queryText.requestFocus();
            }
        });
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        voiceButton = new ImageButton(context);
        voiceButton.setImageResource(android.R.drawable.ic_btn_speak_now);
        voiceButton.setBackground(null);
        voiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startVoiceSearch();
            }
        });
        addView(voiceButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // This must come after all the buttons exist, because updateButtons touches both of them.
        // With an empty field and voice search off, both buttons start hidden.
        updateButtons();
    }

    public void setVoiceSearch(boolean voiceSearch) {
        this.voiceSearch = voiceSearch;
        updateButtons();
    }

    public void setOnQueryTextListener(QueryTextListener listener) {
        this.queryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        this.searchViewListener = listener;
    }

    /** Puts the query in the field, and submits it when asked to. */
    public void setQuery(String query, boolean submit) {
        // setText fires the watcher. The selection then puts the cursor after the last character.
        queryText.setText(query);
        if (query != null) {
            queryText.setSelection(query.length());
        }
        if (submit) {
            submit();
        }
    }

    /** Opening the search gives the field the focus; both directions are reported. */
    public void setSearchOpen(boolean open) {
        // Setting the same state again does nothing and reports nothing.
        if (searchOpen == open) {
            return;
        }
        searchOpen = open;
        // Only a close hides the keyboard and drops focus from the field.
        if (!open) {
            hideKeyboard();
            queryText.clearFocus();
        }
        if (searchViewListener != null) {
            searchViewListener.onSearchViewToggled(open);
        }
    }

    @Override
    public void clearFocus() {
        // Also clears the field's own focus and hides the keyboard. submit uses this when no
        // listener takes the query, and it leaves searchOpen unchanged.
        hideKeyboard();
        queryText.clearFocus();
        super.clearFocus();
    }

    public final void submit() {
        // Whitespace around the query is trimmed, so "  cats " submits "cats". Text made only of
        // spaces calls no listener and leaves the keyboard up.
        String query = queryText.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            return;
        }
        // Without a listener the submit counts as unhandled, so the keyboard is put away.
        boolean handled = queryTextListener != null && queryTextListener.onQueryTextSubmit(query);
        if (!handled) {
            clearFocus();
        }
    }

    public final void updateButtons() {
        // Checks the untrimmed text, so a single space already shows the clear button and hides
        // the voice button.
        boolean empty = queryText.getText().length() == 0;
        clearButton.setVisibility(empty ? GONE : VISIBLE);
        // The voice button shows only when voice search is on and the field is empty. Typing "a"
        // hides it again.
        voiceButton.setVisibility(voiceSearch && empty ? VISIBLE : GONE);
    }

    public final void startVoiceSearch() {
        Activity activity = findActivity();
        if (activity == null) {
            return;
        }
        // Asks the recognizer for free-form speech and a single result.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        try {
            activity.startActivityForResult(intent, REQUEST_VOICE);
        } catch (ActivityNotFoundException e) {
            // No recognizer on the device: the button goes away.
            setVoiceSearch(false);
        }
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(queryText.getWindowToken(), 0);
        }
    }

    /**
     * Unwraps the ContextWrapper chain, for example a theme wrapper around the activity, until an
     * Activity turns up. With none in the chain it returns null and startVoiceSearch does nothing.
     */
    public final Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

/*
 * Reacts to the bottom sheet opened from a chat row. Position 0 builds and shows an edit dialog
 * prefilled with the row's time and text, and position 1 asks to confirm a delete. The fragment
 * and item kept here let EditChatClickListener and DeleteChatClickListener reach the fragment's
 * chatApi, movieId and liveStartMsec, and the message id.
 */
package app.norlalia;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.ui.widget.states.MaxLengthFilter;
import app.legacy.core.shared.common.ui.text.SimpleTextWatcher;

import jp.co.bravolix.openrecviewapp.R;

class NorlaLiaItemMenuListener implements DialogInterface.OnClickListener {

    final NorlaLiaFragment fragment;
    final NorlaLiaFragment.ChatViewHolder.ChatItem item;

    NorlaLiaItemMenuListener(NorlaLiaFragment fragment, NorlaLiaFragment.ChatViewHolder.ChatItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // Inflated with the application context and no parent; the dialog takes the view
                // through setView.
                View view = LayoutInflater.from(AppContext.context).inflate(
                        R.layout.dialog_edit_moderator_chat, null);
                final EditText timeInput = view.findViewById(R.id.time);
                final EditText messageInput = view.findViewById(R.id.message);
                final TextView messageCountView = view.findViewById(R.id.message_count);

                // Unlimited lines with horizontal scrolling off let long messages wrap over
                // several lines.
                messageInput.setMaxLines(Integer.MAX_VALUE);
                messageInput.setHorizontallyScrolling(false);

                // The time field shows the row's offset from the live start, which
                // EditChatClickListener parses back when OK is pressed.
                timeInput.setText(CoroutineUtils.formatTime(item.postedAtMsec));
                messageInput.setText(item.chatMessage.getMessage());
                // The filter is set after the current text is placed, so it limits later input to
                // 100; the counter shows the length over 100, e.g. 37/100.
                messageInput.setFilters(new InputFilter[] {
                    new MaxLengthFilter(100)});

                messageInput.requestFocus();
                messageCountView.setText(messageInput.getEditableText().length() + "/100");

                // When the time field loses focus, its text is parsed and written back in
                // normalized form, so the field shows the value that will be sent.
                timeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            String timeText = timeInput.getEditableText().toString();
                            long time = CoroutineUtils.parseTimeText(timeText);
                            String displayTimeText = CoroutineUtils.formatTimeText(time);

                            timeInput.setText(displayTimeText);
                        }
                    }
                });

                // The counter updates after every change, starting from the prefilled length set
                // above.
                messageInput.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        messageCountView.setText(s.length() + "/100");
                    }
                });

                // Cancel just closes the dialog, while OK hands both inputs to
                // EditChatClickListener, which reads them only when it is pressed.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setView(view)
                        .setTitle(R.string.edit_moderator_chat)
                        .setNegativeButton(R.string.no, null)
                        .setPositiveButton(R.string.ok, new EditChatClickListener(
                                this, timeInput, messageInput));
                builder.create().show();
                break;

            case 1:
                // A delete goes through a confirmation dialog that is given
                // DeleteChatClickListener, so no request is sent straight from the sheet.
                CoroutineUtils.showConfirmDialog(fragment.getActivity(),
                        R.string.message_confirm_delete_moderator_chat,
                        new DeleteChatClickListener(this), null);
                break;
        }
    }
}

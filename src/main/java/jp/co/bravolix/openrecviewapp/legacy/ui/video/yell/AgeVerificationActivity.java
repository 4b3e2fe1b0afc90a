/*
 * Runs a two-step age check and an optional parental-consent step as panels inside one activity,
 * switching between them by hiding every panel with hideAllPanels and then showing one. The caller
 * passes a RankingType through start, and onCreate uses its ordinal to choose the description
 * texts. The entered year and month are copied to the confirm panel. Confirming them shows the
 * loading overlay and sends them to ProductRepository.verifyAge with an AdultConsentCallback. The
 * consent panel sends only a consent flag with a ConsentCallback. Back is ignored, so the activity
 * closes only through buttons that call finish.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.yell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.api.controller.ProductRepository;
import app.callbacks.chat.AdultConsentCallback;
import app.callbacks.chat.ConsentCallback;
import app.account.ViewUtil;
import app.legacy.navigation.LegacyBaseActivity;
import app.legacy.navigation.input.SimpleTextWatcher;
import app.ui.widget.states.TouchBlockListener;
import app.nav.InfoRouter;
import app.ranking.RankingType;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

import java.util.Calendar;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Every view field is assigned in onCreate, so the click handler and the text watcher depend on
 * onCreate having run. The fields are public, which lets other code switch the panels.
 */
public class AgeVerificationActivity extends LegacyBaseActivity implements View.OnClickListener {
    public View background;
    public View loading;
    public View inputAgeVerification;
    public View confirmAgeVerification;
    public View confirmedAgeVerification;
    public View notConfirmConsentParent;
    public View confirmConsentParent;
    public EditText yearInput;
    public EditText monthInput;
    public TextView confirmYear;
    public TextView confirmMonth;
    public View inputOkButton;
    /**
     * Koin resolves the router lazily, on the first getValue call, which happens only when the
     * terms-of-use link is clicked.
     */
    public final Lazy<InfoRouter> infoRouterLazy = KoinJavaComponent.inject(InfoRouter.class);

    /**
     * The OK button is enabled only while both the year and the month field hold text. Clearing
     * either field disables it again and dims it to alpha 0.1. The watcher checks only that the
     * fields are non-empty, not that they hold valid numbers; parsing and clamping happen in
     * onClick.
     */
    public TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(yearInput.getEditableText()) && !TextUtils.isEmpty(monthInput.getEditableText())) {
                inputOkButton.setEnabled(true);
                inputOkButton.setAlpha(1.0f);
            } else {
                inputOkButton.setEnabled(false);
                inputOkButton.setAlpha(0.1f);
            }
        }
    };

    public ProductRepository productRepository;

    /**
     * Does nothing when activity is null. The target is sent as a Serializable extra, and passing
     * 0, 0 to overridePendingTransition removes the opening animation; finish does the same for
     * closing.
     */
    public static void start(Activity activity, RankingType purchaseTarget) {
        if (activity == null) return;
        Intent intent = new Intent();
        intent.setClass(activity, AgeVerificationActivity.class);
        intent.putExtra("extra_purchase_target", purchaseTarget);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_vertification);
        // The extra is read back under the same key that start writes.
        RankingType purchaseTarget = (RankingType) getIntent().getSerializableExtra("extra_purchase_target");
        TextView input_description_1 = findViewById(R.id.age_verification_description_1);
        TextView confirm_description_1 = findViewById(R.id.consent_parent_description_1);
        TextView confirm_description_4 = findViewById(R.id.consent_parent_description_4);

        // Ordinal 0 uses the plain description strings. Ordinal 1 uses the subscription variants,
        // and its first description is formatted with the argument "5000". Any other ordinal keeps
        // the text defined in the layout.
        switch (purchaseTarget.ordinal()) {
            case 0:
                input_description_1.setText(R.string.age_verification_description_1);
                confirm_description_1.setText(R.string.consent_parent_description_1);
                confirm_description_4.setText(R.string.consent_parent_description_4);
                break;
            case 1:
                input_description_1.setText(getString(R.string.age_verification_description_1_subs, "5000"));
                confirm_description_1.setText(R.string.consent_parent_description_1_subs);
                confirm_description_4.setText(R.string.consent_parent_description_4_subs);
                break;
        }

        background = findViewById(R.id.background);
        background.setAlpha(0f);
        // Fades the dimmed backdrop from 0 to 0.8 alpha over 100 ms. A ViewPropertyAnimator starts
        // by itself without an explicit start call.
        background.animate().alpha(0.8f).setDuration(100);

        loading = findViewById(R.id.loading);
        // The loading overlay gets a TouchBlockListener and starts hidden. It is shown before each
        // verifyAge call.
        loading.setOnTouchListener(new TouchBlockListener());
        ViewUtil.setVisible(loading, false);

        inputAgeVerification = findViewById(R.id.input_age_verification);
        confirmAgeVerification = findViewById(R.id.confirm_age_verification);
        confirmedAgeVerification = findViewById(R.id.confirmed_age_verification);
        notConfirmConsentParent = findViewById(R.id.not_confirm_consent_parent);
        confirmConsentParent = findViewById(R.id.confirm_consent_parent);

        yearInput = findViewById(R.id.input_age_verification_year);
        monthInput = findViewById(R.id.input_age_verification_month);
        confirmYear = findViewById(R.id.confirm_age_verification_year);
        confirmMonth = findViewById(R.id.confirm_age_verification_month);
        inputOkButton = findViewById(R.id.input_age_verification_ok);
        // Sets the disabled state up front because the watcher runs only after the text first
        // changes.
        inputOkButton.setEnabled(false);
        inputOkButton.setAlpha(0.1f);

        findViewById(R.id.input_age_verification_ok).setOnClickListener(this);
        findViewById(R.id.input_age_verification_cancel).setOnClickListener(this);
        findViewById(R.id.confirm_age_verification_ok).setOnClickListener(this);
        findViewById(R.id.confirm_age_verification_cancel).setOnClickListener(this);
        findViewById(R.id.confirmed_age_verification_ok).setOnClickListener(this);
        findViewById(R.id.not_confirm_consent_parent_ok).setOnClickListener(this);
        findViewById(R.id.confirm_consent_parent_ok).setOnClickListener(this);
        findViewById(R.id.confirm_consent_parent_cancel).setOnClickListener(this);
        findViewById(R.id.confirm_consent_parent_terms_of_use).setOnClickListener(this);

        // The hints are the current year minus 20 and the current month. Calendar.MONTH counts
        // from zero, hence the +1, so in March (MONTH 2) the hint shows 3.
        yearInput.setHint(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 20));
        monthInput.setHint(String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1));
        yearInput.addTextChangedListener(textWatcher);
        monthInput.addTextChangedListener(textWatcher);

        productRepository = new ProductRepository(this);

        // Starts with only the input panel visible.
        hideAllPanels();
        inputAgeVerification.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Because super is not called, the system back action does not finish the activity.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    /**
     * Overridden with an empty body, so this screen reports no screen view.
     */
    @Override
    public void trackScreenView() {}

    public void hideAllPanels() {
        inputAgeVerification.setVisibility(View.GONE);
        confirmAgeVerification.setVisibility(View.GONE);
        confirmedAgeVerification.setVisibility(View.GONE);
        notConfirmConsentParent.setVisibility(View.GONE);
        confirmConsentParent.setVisibility(View.GONE);
    }

    /**
     * Turns the text into a month in the range 1..12. Text that does not parse leaves the value at
     * 0, which clamps to 1. For example, "15" gives 12, "0" gives 1 and "abc" gives 1.
     */
    private int clampMonth(final String monthText) {
        int month = 0;
        try {
            month = Integer.valueOf(monthText);
        } catch (Exception ignored) {
        }
        return Math.min(Math.max(1, month), 12);
    }

    @Override
    public void onClick(View view) {
        // Clicks that ViewUtil.isRapidClick flags are ignored.
        if (ViewUtil.isRapidClick(view)) {
            return;
        }
        int id = view.getId();

        if (id == R.id.input_age_verification_ok) {
            hideAllPanels();
            // A year that does not parse, for example one too large for an int, is shown as 0 on
            // the confirm panel. The month is clamped before it is shown.
            String year = yearInput.getEditableText().toString();
            int yearId = 0;
            try {
                yearId = Integer.valueOf(year);
            } catch (Exception ignored) {
            }
            confirmYear.setText(String.valueOf(yearId));
            confirmMonth.setText(String.valueOf(clampMonth(monthInput.getEditableText().toString())));
            confirmAgeVerification.setVisibility(View.VISIBLE);
        } else if (id == R.id.input_age_verification_cancel) {
            finish();
        } else if (id == R.id.confirm_age_verification_ok) {
            ViewUtil.setVisible(loading, true);
            // Reads the values back from the confirm panel's text, which is what the user saw,
            // rather than from the input fields. A year of 0 is sent unchanged.
            String year = confirmYear.getText().toString();
            int yearId = 0;
            try {
                yearId = Integer.valueOf(year);
            } catch (Exception ignored) {
            }
            // The consent argument is null for the age check. The loading overlay stays visible
            // until something else hides it.
            productRepository.verifyAge(yearId, clampMonth(confirmMonth.getText().toString()), null, new AdultConsentCallback(this));
        } else if (id == R.id.confirm_age_verification_cancel) {
            hideAllPanels();
            inputAgeVerification.setVisibility(View.VISIBLE);
        } else if (id == R.id.confirmed_age_verification_ok) {
            finish();
        } else if (id == R.id.not_confirm_consent_parent_ok) {
            finish();
        } else if (id == R.id.confirm_consent_parent_ok) {
            ViewUtil.setVisible(loading, true);
            // The consent step sends only the flag true, with a null year and month.
            productRepository.verifyAge(null, null, true, new ConsentCallback(this));
        } else if (id == R.id.confirm_consent_parent_cancel) {
            hideAllPanels();
            // Declining consent leads to the panel whose OK button closes the activity.
            notConfirmConsentParent.setVisibility(View.VISIBLE);
        } else if (id == R.id.confirm_consent_parent_terms_of_use) {
            infoRouterLazy.getValue().showTerms(this);
        }
    }
}

/*
 * Language-choice dialog with radio buttons for Arabic, English and Persian. A checked-change
 * listener on the group keeps appLanguage in step with the selection, and setPreferredLanguage()
 * first checks the button for the saved language. Confirm saves the chosen language as a
 * two-letter code through SharedPrefManager, notifies the listener and dismisses. If no listener
 * is set, confirm does nothing and the dialog stays open.
 */
package com.dranotor.bookflight.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.AppLanguage;

public class ChangeAppLanguageDialogBuilder extends AppCompatDialog {

    /**
     * Current selection, written by the radio-group listener and by setPreferredLanguage(), and
     * read when confirm saves it.
     */
    private AppLanguage appLanguage;

    private OnAppLanguageChangedListener onAppLanguageChangedListener;

    public void setOnAppLanguageChangedListener(OnAppLanguageChangedListener onAppLanguageChangedListener) {
        this.onAppLanguageChangedListener = onAppLanguageChangedListener;
    }

    public ChangeAppLanguageDialogBuilder(Context context) {
        super(context);
        init(context);
    }

    private void init(Context mContext) {
        setContentView(R.layout.change_language_dialog);

        RadioGroup rdgLanguages = findViewById(R.id.rdg_languages);
        RadioButton rdbArabic = findViewById(R.id.rdb_arabic);
        RadioButton rdbPersian = findViewById(R.id.rdb_persian);

        rdbArabic.setTypeface(Utils.getFont(getContext()));
        rdbPersian.setTypeface(Utils.getFont(getContext()));

        // Registered before setPreferredLanguage() runs, so checking the saved button also fires
        // the listener; the explicit assignments there produce the same value either way.
        rdgLanguages.setOnCheckedChangeListener(new OnAppLanguagesCheckedChangeListener());

        setPreferredLanguage();

        Button btnConfirmChangeLanguage = findViewById(R.id.btnConfirm);
        btnConfirmChangeLanguage.setTypeface(Utils.getFont(mContext));
        btnConfirmChangeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving and dismissing both sit inside this check, so nothing is stored unless a
                // listener is attached.
                if (onAppLanguageChangedListener != null) {
                    // Saves before notifying, so the preference is already written when the
                    // listener runs.
                    setPreferredLanguage(appLanguage);
                    onAppLanguageChangedListener.onAppLanguageChanged(appLanguage);
                    dismiss();
                }
            }
        });
    }

    public interface OnAppLanguageChangedListener {
        void onAppLanguageChanged(AppLanguage appLanguage);
    }

    private class OnAppLanguagesCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Any id without a case leaves appLanguage unchanged.
            switch (checkedId) {
                case R.id.rdb_arabic:
                    appLanguage = AppLanguage.Arabic;
                    break;
                case R.id.rdb_english:
                    appLanguage = AppLanguage.English;
                    break;
                case R.id.rdb_persian:
                    appLanguage = AppLanguage.Persian;
                    break;
            }
        }
    }

    /**
     * Writes the code for the chosen language; for example, selecting Persian and confirming
     * stores "Fa".
     */
    private void setPreferredLanguage(AppLanguage appLanguage) {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(getContext());
        switch (appLanguage) {
            case Persian:
                sharedPrefManager.setAppPreferredLanguage("Fa");
                break;
            case Arabic:
                sharedPrefManager.setAppPreferredLanguage("Ar");
                break;
            case English:
                sharedPrefManager.setAppPreferredLanguage("En");
                break;
        }
    }

    /**
     * Runs once during init so the dialog opens on the saved language. If the saved value matches
     * none of the cases, no button is checked and appLanguage stays null.
     */
    private void setPreferredLanguage() {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(getContext());
        switch (sharedPrefManager.getAppPreferredLanguage()) {
            case Persian:
                ((RadioButton) findViewById(R.id.rdb_persian)).setChecked(true);
                appLanguage = AppLanguage.Persian;
                break;
            case Arabic:
                ((RadioButton) findViewById(R.id.rdb_arabic)).setChecked(true);
                appLanguage = AppLanguage.Arabic;
                break;
            case English:
                ((RadioButton) findViewById(R.id.rdb_english)).setChecked(true);
                appLanguage = AppLanguage.English;
                break;
        }
    }
}

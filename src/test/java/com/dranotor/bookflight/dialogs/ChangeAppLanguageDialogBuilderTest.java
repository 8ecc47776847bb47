/*
 * Checks the language-choice dialog on a home screen built by Robolectric. Confirming a choice
 * passes it to the listener, saves it in SharedPrefManager and closes the dialog, and a dialog
 * built later starts with the saved choice checked. Without a listener, confirm neither saves nor
 * closes.
 */
package com.dranotor.bookflight.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.models.AppLanguage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import activity.MainActivity;

/**
 * The language dialog, opened over the home screen on its own: the home menu offers it only in
 * multi-lingual flavors, which this one is not. The choice is saved on confirm and shows checked the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeAppLanguageDialogBuilderTest {

    private MainActivity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void confirmedLanguageIsSavedAndCheckedNextTime() {
        ChangeAppLanguageDialogBuilder dialog = new ChangeAppLanguageDialogBuilder(host);
        AtomicReference<AppLanguage> changed = new AtomicReference<>();
        dialog.setOnAppLanguageChangedListener(changed::set);
        dialog.show();
        // With nothing saved yet, Persian is the checked choice.
        assertTrue(((RadioButton) dialog.findViewById(R.id.rdb_persian)).isChecked());

        dialog.findViewById(R.id.rdb_english).performClick();
        dialog.findViewById(R.id.btnConfirm).performClick();

        assertEquals(AppLanguage.English, changed.get());
        assertEquals(AppLanguage.English, new SharedPrefManager(host).getAppPreferredLanguage());
        // Confirm closes the dialog once the choice has been handed on and saved.
        assertFalse(dialog.isShowing());
        // This dialog is built but never shown, so its radio checks are set from the saved
        // language when the dialog is made.
        ChangeAppLanguageDialogBuilder reopened = new ChangeAppLanguageDialogBuilder(host);
        assertTrue(((RadioButton) reopened.findViewById(R.id.rdb_english)).isChecked());
    }

    @Test
    public void withoutListenerConfirmKeepsLanguageAndDialog() {
        ChangeAppLanguageDialogBuilder dialog = new ChangeAppLanguageDialogBuilder(host);
        dialog.show();
        dialog.findViewById(R.id.rdb_arabic).performClick();
        dialog.findViewById(R.id.btnConfirm).performClick();

        // The Arabic choice is neither saved nor acted on, and Persian stays the stored language.
        assertEquals(AppLanguage.Persian, new SharedPrefManager(host).getAppPreferredLanguage());
        assertTrue(dialog.isShowing());
    }
}

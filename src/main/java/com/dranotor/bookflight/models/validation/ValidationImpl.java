/*
 * Validates login, registration and confirmation-code input and reports per-field error text to
 * the Validation callbacks. A screen builds it with a Context, which is used only to load
 * localized messages, registers the matching listener through a setter, then calls the check; the
 * listener must be set first or the check runs no rule. Each check tests its fields in order and
 * stops at the first failure, then calls its field callbacks once each with a message for the
 * failing field and null for the rest, and returns whether everything passed.
 */
package com.dranotor.bookflight.models.validation;

import android.content.Context;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;

public class ValidationImpl {

    private final Context context;

    /**
     * Each listener is optional; a check whose listener is unset runs no rule and calls no
     * callback.
     */
    private Validation.LogInValidation logInValidation;

    private Validation.RegistrationValidation registrationValidation;

    private Validation.RegistrationConfirmValidation registrationConfirmValidation;

    public void setRegistrationConfirmValidation(Validation.RegistrationConfirmValidation registrationConfirmValidation) {
        this.registrationConfirmValidation = registrationConfirmValidation;
    }

    public void setLogInValidation(Validation.LogInValidation logInValidation) {
        this.logInValidation = logInValidation;
    }

    public void setRegistrationValidation(Validation.RegistrationValidation registrationValidation) {
        this.registrationValidation = registrationValidation;
    }

    public ValidationImpl(Context context) {
        this.context = context;
    }

    /**
     * The phone is checked for emptiness then format, and only a valid phone lets the password be
     * checked for emptiness then length; for example an empty phone yields the empty-phone
     * message, a null password error and false.
     */
    public boolean isUserLogInInfoValid(String user_phone_number, String user_password) {
        boolean isValid = false;
        if (logInValidation != null) {
            String phoneNumberError = null;
            String passwordError = null;
            if (!Utils.isStringValid(user_phone_number)) {
                phoneNumberError = context.getString(R.string.empty__phone_number);
            } else if (!Utils.checkPhoneValidation(user_phone_number)) {
                phoneNumberError = context.getString(R.string.wrong_phone_number);
            } else {
                if (!Utils.isStringValid(user_password)) {
                    passwordError = context.getString(R.string.empty_password);
                } else {
                    if (!Utils.checkPasswordValidation(user_password)) {
                        passwordError = context.getString(R.string.too_short_password);
                    } else {
                        isValid = true;
                    }
                }
            }
            // Both callbacks fire even on success, passing null for fields that passed or were
            // never checked, which lets the screen clear earlier errors.
            logInValidation.onValidatePhoneNumber(phoneNumberError);
            logInValidation.onValidatePassword(passwordError);
        }
        return isValid;
    }


    /**
     * Same order as the phone login but with the national ID as the first field; each failing
     * branch clears isValid and sets the one message for that field.
     */
    public boolean isColleagueLogInInfoValid(String user_national_id, String user_password) {
        boolean isValid = true;
        if (logInValidation != null) {
            String nationalIdError = null;
            String passwordError = null;
            if (!Utils.isStringValid(user_national_id)) {
                isValid = false;
                nationalIdError = context.getString(R.string.empty_national_code);
            } else if (!Utils.checkNationalCodeValidation(user_national_id)) {
                isValid = false;
                nationalIdError = context.getString(R.string.error_national_id);
            } else {
                if (!Utils.isStringValid(user_password)) {
                    isValid = false;
                    passwordError = context.getString(R.string.empty_password);
                } else {
                    if (!Utils.checkPasswordValidation(user_password)) {
                        isValid = false;
                        passwordError = context.getString(R.string.too_short_password);
                    }
                }
            }
            // Reports through onValidateNationalId, not onValidatePhoneNumber, so the listener's
            // phone callback is not called here.
            logInValidation.onValidateNationalId(nationalIdError);
            logInValidation.onValidatePassword(passwordError);
        }
        return isValid;
    }


    /**
     * Adds a third step after the length check: the repeat password is compared with
     * Utils.checkPasswordRepeatValidation, and a mismatch is reported in the password slot, since
     * RegistrationValidation has no repeat-password callback.
     */
    public boolean isUserRegistrationInfoValid(String user_phone_number, String user_password, String user_repeat_password) {
        boolean isValid = false;
        if (registrationValidation != null) {
            String phoneNumberError = null;
            String passwordError = null;
            if (!Utils.isStringValid(user_phone_number)) {
                phoneNumberError = context.getString(R.string.empty__phone_number);
            } else if (!Utils.checkPhoneValidation(user_phone_number)) {
                phoneNumberError = context.getString(R.string.wrong_phone_number);
            } else {
                if (!Utils.isStringValid(user_password)) {
                    passwordError = context.getString(R.string.empty_password);
                } else {
                    if (!Utils.checkPasswordValidation(user_password)) {
                        passwordError = context.getString(R.string.too_short_password);
                    } else {
                        if (!Utils.checkPasswordRepeatValidation(user_password, user_repeat_password)) {
                            passwordError = context.getString(R.string.error_same_password);
                        } else {
                            isValid = true;
                        }
                    }

                }
            }
            registrationValidation.onValidatePhoneNumber(phoneNumberError);
            registrationValidation.onValidatePassword(passwordError);
        }
        return isValid;
    }

    /**
     * Rejects an empty code, then any code shorter than six characters; only length is checked
     * here, so "12345" gives the length error while "123456" and "1234567" both pass.
     */
    public boolean isConfirmCodeCorrect(String sentCodeString) {
        boolean isValid = false;
        if (registrationConfirmValidation != null) {
            String sentCodeError = null;
            if (!Utils.isStringValid(sentCodeString)) {
                sentCodeError = context.getString(R.string.fill_confirm_code_field);
            } else {
                if (sentCodeString.length() < 6) {
                    sentCodeError = context.getString(R.string.confirm_code_error);
                } else {
                    isValid = true;
                }
            }
            registrationConfirmValidation.onValidateSentCode(sentCodeError);
        }
        return isValid;
    }
}

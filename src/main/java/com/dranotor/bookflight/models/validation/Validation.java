package com.dranotor.bookflight.models.validation;

/**
 * Callback contracts through which ValidationImpl reports per-field error text to a screen; each
 * method receives a localized message, or null when that field passed or was not checked.
 */
public interface Validation {

    interface LogInValidation {

        void onValidatePhoneNumber(String phoneNumberError);

        void onValidateNationalId(String nationalIdError);

        void onValidatePassword(String passwordError);

    }

    interface RegistrationValidation {

        void onValidatePhoneNumber(String phoneNumberError);

        void onValidatePassword(String passwordError);

    }

    interface RegistrationConfirmValidation {

        void onValidateSentCode(String sentCodeError);

    }
}

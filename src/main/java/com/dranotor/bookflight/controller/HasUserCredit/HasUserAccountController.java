/*
 * Routes the outcome of a user-credit check to the listener kept by HasUserCreditProvider. It
 * turns a parsed response, a response exception or a server error into one of the listener's five
 * callbacks. Each method makes a fresh provider only to read the listener, which works because the
 * provider holds it in a static field. When no listener is set, each method does nothing.
 */
package com.dranotor.bookflight.controller.HasUserCredit;

public class HasUserAccountController {
    public static void analyzeUserCredit(HasUserCreditResponse hasUserCreditResponse) {
        HasUserCreditProvider provider = new HasUserCreditProvider();
        HasUserCreditProvider.OnHasUserCreditListener hasUserCreditListener =
                provider.getOnHasUserCreditListener();
        if (hasUserCreditListener != null) {
            // HasError false means ResultObject holds the answer: true gives onHasUserCredit and
            // false gives onHasNotGotUserCredit. HasError true skips ResultObject and reports
            // failure.
            if (!hasUserCreditResponse.getHasError()) {
                if (hasUserCreditResponse.getResultObject())
                    hasUserCreditListener.onHasUserCredit();
                else
                    hasUserCreditListener.onHasNotGotUserCredit();
            } else {
                hasUserCreditListener.onHasUserCreditFailure();
            }
        }
    }

    public static void hasUserCreditResponseException() {
        HasUserCreditProvider provider = new HasUserCreditProvider();
        HasUserCreditProvider.OnHasUserCreditListener hasUserCreditListener =
                provider.getOnHasUserCreditListener();
        if (hasUserCreditListener != null) {
            hasUserCreditListener.onHasUserCreditResponseException();
        }
    }

    public static void hasUserCreditServerError() {
        HasUserCreditProvider provider = new HasUserCreditProvider();
        HasUserCreditProvider.OnHasUserCreditListener hasUserCreditListener =
                provider.getOnHasUserCreditListener();
        if (hasUserCreditListener != null) {
            hasUserCreditListener.onHasUserCreditServerError();
        }
    }
}

/*
 * Signs the user out and sends them back to the login screen when a server message calls for it.
 * signOut first requires the GET_ACCOUNTS permission. It then blanks the stored credentials and
 * the cached person list, and removes the device account whose name equals the email that was
 * signed in. checkIsUsernameAndPasswordIsChanged chains signOut with launching LogIn.
 */
package com.dranotor.bookflight.essetials;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.LogIn;

public class AccountManagerUtils {

    /**
     * Returns false when the permission is missing or anything throws, and true otherwise, even
     * when no account matched. A non-Activity context makes the cast on the permission request
     * throw, and the catch turns that into false.
     */
    public static boolean signOut(Context mContext) {

        SharedPrefManager sharedPrefManager = new SharedPrefManager(mContext);

        // remember the signed-in email so its account can still be found after the reset
        String signedInEmail = sharedPrefManager.getEmail();

        try {
            AccountManager accountManager = AccountManager.get(mContext);

            // Nothing is reset until the permission is granted. In that case the caller gets false
            // and the permission request is sent with request code 1001.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.GET_ACCOUNTS)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.GET_ACCOUNTS},
                        1001);
                return false;
            }

            sharedPrefManager.setEmail("");
            sharedPrefManager.setPassword("");
            sharedPrefManager.setToken("");
            UserData.getInstance().setPersonList(null);

            // The account type is the app_name string resource, so only accounts registered under
            // that type are searched.
            Account[] accounts = accountManager.getAccountsByType(mContext.getResources().getString(R.string.app_name));

            for (Account account : accounts) {
                if (account.name.equals(signedInEmail)) {

                    // The null callback and handler make the removal asynchronous. clear() then
                    // drops every stored preference, but only when a matching account exists.
                    accountManager.removeAccount(account, null, null);
                    sharedPrefManager.clear();
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A null responseMessage throws here. signOut's result is ignored, so LogIn opens even when
     * the permission was missing and nothing was cleared.
     */
    public static void checkIsUsernameAndPasswordIsChanged(String responseMessage, Activity activity) {
        if (responseMessage.contains("نام کاربری")) {
            signOut(activity);
            Intent intent = new Intent(activity, LogIn.class);
            // The caller's ComponentName travels under the "sender context" extra.
            intent.putExtra("sender context", activity.getComponentName());
            activity.startActivity(intent);
        }
    }
}

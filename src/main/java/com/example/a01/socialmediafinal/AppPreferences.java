/*
 * Caches the service-enabled flag and the password from the default shared preferences. A change
 * listener reloads both whenever any key changes. Setters update the cache and commit
 * synchronously, and getters return the cached values.
 */
package com.example.a01.socialmediafinal;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

// Helper class for reading and writing preferences.
class AppPreferences implements SharedPreferences.OnSharedPreferenceChangeListener {

    private SharedPreferences preferences;
    private boolean serviceEnabled;
    private String password;

    public AppPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Registering before the first load keeps the cached fields current when another instance
        // writes.
        preferences.registerOnSharedPreferenceChangeListener(this);

        loadPreferences();
    }

    @Override
    public void onSharedPreferenceChanged(
            SharedPreferences sharedPreferences, String key) {
        loadPreferences();
    }

    private void loadPreferences() {
        serviceEnabled = preferences.getBoolean("service_enabled", false);
        // When no password is stored, "00000" is returned, and Passwordchange treats that value as
        // meaning no password has been set yet.
        password = preferences.getString("password", "00000");
    }

    public void setServiceEnabled(Boolean enable) {
        // The parameter is a boxed Boolean, so passing null throws NullPointerException when it is
        // unboxed into the primitive field.
        serviceEnabled = enable;
        preferences.edit().putBoolean("service_enabled", enable).commit();
    }

    public Boolean getServiceEnabled() {
        return serviceEnabled;
    }

    public void setPassword(String newPassword) {
        password = newPassword;
        // commit writes synchronously, so an AppPreferences built right afterwards, as
        // Passwordchange builds one per entry, reads the new value.
        preferences.edit().putString("password", newPassword).commit();
    }

    public String getPassword() {
        return password;
    }
}

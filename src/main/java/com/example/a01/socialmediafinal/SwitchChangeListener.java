/*
 * Relays a compound button's checked state to the Setting activity it was built with: it recolors
 * that activity's statusText and passes the new state to applySetting.
 */
package com.example.a01.socialmediafinal;

import android.widget.CompoundButton;

// Listener for switch button changes.
class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {

    final Setting setting;

    SwitchChangeListener(Setting setting) {
        this.setting = setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton button,
                                 boolean isChecked) {

        // Checked sets the greencolor resource and applySetting(true). Unchecked sets the
        // transparent color and applySetting(false).
        if (isChecked) {
            setting.statusText.setTextColor(setting.getResources().getColor(R.color.greencolor));
            setting.applySetting(true);
        } else {
            setting.statusText.setTextColor(setting.getResources().getColor(R.color.transparent));
            setting.applySetting(false);
        }
    }
}

package com.example.a01.socialmediafinal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

// Settings screen with the service switch and the way to change the password.
public class Setting extends Activity implements View.OnClickListener {

    TextView statusText;
    private AppPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        statusText = (TextView) findViewById(R.id.status_text);
        Switch serviceSwitch = (Switch) findViewById(R.id.switch_service);
        Button changePasswordButton = (Button) findViewById(R.id.btn_change_password);

        preferences = new AppPreferences(this);
        // The listener is set first, so restoring a saved "on" also turns the status text green.
        serviceSwitch.setOnCheckedChangeListener(new SwitchChangeListener(this));
        serviceSwitch.setChecked(preferences.getServiceEnabled());
        changePasswordButton.setOnClickListener(this);
    }

    void applySetting(boolean enable) {
        preferences.setServiceEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        // Passwordchange asks for the old password first when this flag is set.
        AppConfig.passwordChangeRequested = true;
        startActivity(new Intent(this, Passwordchange.class));
    }
}

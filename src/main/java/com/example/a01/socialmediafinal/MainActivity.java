/*
 * Runs the screen with two buttons that share one click handler, which picks the site list or the
 * settings screen by view id. A static flag marks the time from onCreate to onDestroy so other
 * screens can check whether this one exists.
 */
package com.example.a01.socialmediafinal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

// Main screen that opens the site list and the settings.
public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * True while the main screen exists. Passwordchange reads it to decide what back does.
     */
    static boolean isActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        isActive = true;

        Button sitesButton = (Button) findViewById(R.id.btn_sites);
        Button settingsButton = (Button) findViewById(R.id.btn_settings);
        sitesButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons match no case and do nothing.
        switch (v.getId()) {
            case R.id.btn_sites:
                startActivity(new Intent(this, Custom.class));
                break;

            case R.id.btn_settings:
                startActivity(new Intent(this, Setting.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is static and so shared by every instance: destroying any one of them clears
        // it.
        isActive = false;
    }
}

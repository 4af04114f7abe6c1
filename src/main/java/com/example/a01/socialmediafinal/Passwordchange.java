package com.example.a01.socialmediafinal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

// Password activity to show password visual component.
public class Passwordchange extends Activity implements View.OnClickListener {

    // Define state for the password screen.
    private enum PasswordStage {OLD, NEW, CONFIRM, CHANGE_PASSWORD}

    // Password slot buttons.
    private Button passwordSlot1;
    private Button passwordSlot2;
    private Button passwordSlot3;
    private Button passwordSlot4;

    // Keypad buttons.
    private Button keypadButton0;
    private Button keypadButton1;
    private Button keypadButton2;
    private Button keypadButton3;
    private Button keypadButton4;
    private Button keypadButton5;
    private Button keypadButton6;
    private Button keypadButton7;
    private Button keypadButton8;
    private Button keypadButton9;
    private Button hintButton;
    private Button deleteButton;
    private Button hashButton;
    private Button dollarButton;
    private Button starButton;

    // Set when the screen was opened to change the password.
    private boolean passwordChangeMode = false;

    private TextView promptView;

    // Other password state.
    private PasswordStage stage;
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;
    /**
     * True when the screen opens to unlock with the saved password. It is checked before stage in
     * onDigitEntered.
     */
    private boolean verifyingExisting = false;

    boolean unusedFlag = false;
    ArrayList<String> digitHistory = new ArrayList<>();
    /**
     * Characters typed into slots 1 to 4. The slot buttons only show "*", and clearPinDisplay
     * empties both.
     */
    String firstDigit = "";
    String secondDigit = "";
    String thirdDigit = "";
    String fourthDigit = "";

    private Object unusedLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passwordchange);

        // Obtain references to the password slot buttons.
        passwordSlot1 = (Button) findViewById(R.id.btn_num1);
        passwordSlot2 = (Button) findViewById(R.id.btn_num2);
        passwordSlot3 = (Button) findViewById(R.id.btn_num3);
        passwordSlot4 = (Button) findViewById(R.id.btn_num4);

        // Obtain references to the keypad buttons.
        keypadButton0 = (Button) findViewById(R.id.btn_num0);
        keypadButton1 = (Button) findViewById(R.id.button1);
        keypadButton2 = (Button) findViewById(R.id.button2);
        keypadButton3 = (Button) findViewById(R.id.button3);
        keypadButton4 = (Button) findViewById(R.id.button4);
        keypadButton5 = (Button) findViewById(R.id.button5);
        keypadButton6 = (Button) findViewById(R.id.button6);
        keypadButton7 = (Button) findViewById(R.id.button7);
        keypadButton8 = (Button) findViewById(R.id.button8);
        keypadButton9 = (Button) findViewById(R.id.button9);
        hashButton = (Button) findViewById(R.id.btn_hax);
        dollarButton = (Button) findViewById(R.id.btn_doller);
        starButton = (Button) findViewById(R.id.btn_star);
        hintButton = (Button) findViewById(R.id.btn_hint);
        deleteButton = (Button) findViewById(R.id.btn_del);


        promptView = (TextView) findViewById(R.id.textview);

        // Set click listener for the keypad buttons.
        keypadButton0.setOnClickListener(this);
        keypadButton1.setOnClickListener(this);
        keypadButton2.setOnClickListener(this);
        keypadButton3.setOnClickListener(this);
        keypadButton4.setOnClickListener(this);
        keypadButton5.setOnClickListener(this);
        keypadButton6.setOnClickListener(this);
        keypadButton7.setOnClickListener(this);
        keypadButton8.setOnClickListener(this);
        keypadButton9.setOnClickListener(this);
        hintButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        hashButton.setOnClickListener(this);
        dollarButton.setOnClickListener(this);
        starButton.setOnClickListener(this);

        // Obtain user preference for the correct password
        final AppPreferences preferences = new AppPreferences(this);
        // Three cases. A change request asks for the old password first. The default "00000" means
        // no password exists yet, so the user picks one. Otherwise the user must unlock with the
        // saved password.
        if (AppConfig.passwordChangeRequested) {
            passwordChangeMode = true;
            // The request is consumed here, so the next open is a normal unlock unless the flag is
            // set again.
            AppConfig.passwordChangeRequested = false;
            stage = PasswordStage.CHANGE_PASSWORD;
            promptView.setText(getResources().getString(
                            R.string.old_password));
        } else if (preferences.getPassword().equals("00000")) {
            //A default password is found so we need enter a new password.
            stage = PasswordStage.NEW;
        } else {
            // Otherwise, there should be a user chosen password.
            initPasswordState();
            // Stage is only consulted once verifyingExisting has been cleared, so NEW here takes
            // effect after a successful unlock.
            stage = PasswordStage.NEW;

            promptView.setText(getResources().getString(
                            R.string.enter_password));
            verifyingExisting = true;
        }
    }

    private void initPasswordState() {

    }

    @Override
    public void onClick(View v) {

        // The hash, dollar and star keys are entered like digits, so a password can contain their
        // labels. The hint button clears every slot.
        switch (v.getId()) {
            // Handle click events for the number keypad buttons.
            case R.id.button1:
                onDigitEntered(keypadButton1.getText().toString());
                break;

            case R.id.button2:
                onDigitEntered(keypadButton2.getText().toString());
                break;

            case R.id.button3:
                onDigitEntered(keypadButton3.getText().toString());
                break;

            case R.id.button4:
                onDigitEntered(keypadButton4.getText().toString());
                break;

            case R.id.button5:
                onDigitEntered(keypadButton5.getText().toString());
                break;

            case R.id.button6:
                onDigitEntered(keypadButton6.getText().toString());
                break;

            case R.id.button7:
                onDigitEntered(keypadButton7.getText().toString());
                break;

            case R.id.button8:
                onDigitEntered(keypadButton8.getText().toString());
                break;

            case R.id.button9:
                onDigitEntered(keypadButton9.getText().toString());
                break;

            case R.id.btn_hax:
                onDigitEntered(hashButton.getText().toString());
                break;

            case R.id.btn_num0:
                onDigitEntered(keypadButton0.getText().toString());
                break;

            case R.id.btn_doller:
                onDigitEntered(dollarButton.getText().toString());
                break;

            case R.id.btn_star:
                onDigitEntered(starButton.getText().toString());
                break;

            case R.id.btn_hint:
                clearPinDisplay();
                break;

            // Blanks only the rightmost filled slot's display. The stored character stays until
            // the next entry into that slot overwrites it.
            case R.id.btn_del:
                if (!passwordSlot4.getText().toString().equalsIgnoreCase("")) {
                    passwordSlot4.setText("");
                } else if (!passwordSlot3.getText().toString()
                        .equalsIgnoreCase("")) {
                    passwordSlot3.setText("");
                } else if (!passwordSlot2.getText().toString()
                        .equalsIgnoreCase("")) {
                    passwordSlot2.setText("");
                } else if (!passwordSlot1.getText().toString()
                        .equalsIgnoreCase("")) {
                    passwordSlot1.setText("");
                }
                break;
        }
    }

    /**
     * Fills the first empty slot from left to right. A press while all four slots are full stores
     * nothing, but it still re-runs the check below.
     */
    void onDigitEntered(String digit) {
        //Fill the password slots first followed by the comparison
        if (passwordSlot1.getText().toString().equalsIgnoreCase("")) {
            firstDigit = digit;
            passwordSlot1.setText("*");
        } else {
            if (passwordSlot2.getText().toString().equalsIgnoreCase("")) {
                secondDigit = digit;
                passwordSlot2.setText("*");
            } else {
                if (passwordSlot3.getText().toString().equalsIgnoreCase("")) {
                    thirdDigit = digit;
                    passwordSlot3.setText("*");
                } else {
                    if (passwordSlot4.getText().toString()
                            .equalsIgnoreCase("")) {
                        fourthDigit = digit;
                        passwordSlot4.setText("*");
                    }
                }
            }
        }

        // Checks run only once slot 4 is filled, so every entry is exactly four key labels, e.g.
        // 1, 2, 3, 4 gives "1234". The five-character default "00000" can never match an entry.
        if (!passwordSlot4.getText().toString().equalsIgnoreCase("")) {
            String passwordText = firstDigit + secondDigit + thirdDigit
                    + fourthDigit;

            // Obtain access to user preferences.
            final AppPreferences preferences = new AppPreferences(this);

            // Unlock takes priority over every stage. After a successful unlock, later entries
            // fall through to the stage checks.
            if (verifyingExisting) {
                //Checks the password entered matches the existing saved password.
                if (preferences.getPassword().equals(passwordText)) {
                    // Set before starting MainActivity. onStop then finishes this screen.
                    AppConfig.passwordVerified = true;
                    startActivity(new Intent(this, MainActivity.class));
                    verifyingExisting = false;
                } else {
                    onWrongPassword();

                    Toaster.showToast(getApplicationContext(),
                            getResources().getString(
                                    R.string.correct_password));
                }
            } else if (stage == PasswordStage.CHANGE_PASSWORD) {
                //Verifies that the user knows the old password before changing it.
                if (preferences.getPassword().equals(passwordText)) {
                    // The old password was confirmed. newPassword is overwritten when the NEW
                    // stage completes.
                    stage = PasswordStage.NEW;
                    promptView.setText(getResources().getString(
                                    R.string.new_password));
                    clearPinDisplay();
                    newPassword = passwordText;
                } else {
                    onWrongPassword();
                    Toaster.showToast(getApplicationContext(),
                            getResources().getString(
                                    R.string.correct_password));
                }
            } else if (stage == PasswordStage.OLD
                    && passwordText.equalsIgnoreCase(preferences.getPassword())) {
                //The user entered the old password correctly.
                clearPinDisplay();
                oldPassword = passwordText;
                promptView.setText(getResources().getString(
                                R.string.new_password));
                stage = PasswordStage.NEW;
            } else if (stage == PasswordStage.NEW) {
                //Asks the user to enter the new password a second time.
                clearPinDisplay();
                // The first entry is held until CONFIRM compares it with the second.
                newPassword = passwordText;
                promptView.setText(getResources().getString(
                        R.string.confirm_password));
                stage = PasswordStage.CONFIRM;
                Toaster.showToast(this,
                        getResources().getString(
                                R.string.enter_confirm_password));
            } else if (stage == PasswordStage.CONFIRM) {
                //Verify that the two newly entered passwords match.
                confirmPassword = passwordText;
                if (newPassword.equalsIgnoreCase(confirmPassword)) {
                    //The two passwords entered match and save the new password to the
                    //system.
                    Toaster.showToast(getApplicationContext(),
                            getResources().getString(
                                    R.string.password_successfully));

                    // Saved only after two matching entries. commit() finishes writing before
                    // MainActivity starts.
                    preferences.setPassword(passwordText);
                    startActivity(new Intent(this, MainActivity.class));

                    // These flags are written in the same step as the new password.
                    SharedPreferences startAppPreferences =
                            getSharedPreferences("STARTAPP", MODE_PRIVATE);
                    SharedPreferences.Editor editor = startAppPreferences.edit();
                    editor.putBoolean("PasswordActivation", true);
                    editor.putBoolean("PassEnable", true);
                    editor.putBoolean("PassEnableToggle", true);
                    editor.commit();
                } else {
                    //The two passwords entered do not match.
                    clearPinDisplay();
                    // The duration is vibrateDurationMs, 500 ms by default.
                    Vibrator vibs = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vibs.vibrate(AppConfig.vibrateDurationMs);

                    Toaster.showToast(getApplicationContext(),
                            getResources().getString(
                                    R.string.password_not_match_any));
                }
            } else {
                //The old password entered does not match.
                clearPinDisplay();
                // Reached only in stage OLD with a mismatch, because every other stage has its own
                // branch.
                Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vib.vibrate(AppConfig.vibrateDurationMs);
                Toaster.showToast(getApplicationContext(),
                        getResources().getString(
                                R.string.password_not_match));
            }
        }
    }

    /**
     * Resetting the stored characters together with the slots makes the next entry start at slot
     * 1.
     */
    private void clearPinDisplay() {
        //Clear the entered digits.
        passwordSlot1.setText("");
        passwordSlot2.setText("");
        passwordSlot3.setText("");
        passwordSlot4.setText("");

        firstDigit = "";
        secondDigit = "";
        thirdDigit = "";
        fourthDigit = "";
    }

    @Override
    public void onBackPressed() {
        // Finishes only when MainActivity reports itself active. Otherwise it opens MainActivity,
        // and onStop then finishes this screen.
        if (MainActivity.isActive) {
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    protected void onStop() {
        // Finishing on every stop discards any partial entry, so the next visit starts again in
        // onCreate.
        super.onStop();
        finish();
    }

    // Called when an incorrect password is entered.
    // Handle vibration, blink and clear display actions here
    private void onWrongPassword() {
        // blink animates all four slots, whatever view is passed.
        blink(passwordSlot3);

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(AppConfig.vibrateDurationMs);

        // The display is cleared right away, while the thread stops the blink on slots 1 to 4 at
        // about 100 to 400 ms.
        clearPinDisplay();
        new AnimationClearThread(this).start();
    }

    // Blink all password slots after a wrong password entry.
    public void blink(View view) {
        final Animation blink = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.blink);
        passwordSlot1.startAnimation(blink);
        passwordSlot2.startAnimation(blink);
        passwordSlot3.startAnimation(blink);
        passwordSlot4.startAnimation(blink);
    }

    // Clear password slot 1 animation after short delay.
    void clearSlot1Animation() {
        try {
            // Runs on AnimationClearThread, so each sleep delays that thread and later slots wait
            // for earlier ones. The clear itself runs on the UI thread. If the sleep is
            // interrupted, the stack trace is printed and this slot keeps blinking.
            Thread.sleep(AppConfig.animationDelayMs);
            runOnUiThread(passwordSlot1::clearAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Clear password slot 2 animation after short delay.
    void clearSlot2Animation() {
        try {
            Thread.sleep(AppConfig.animationDelayMs);
            runOnUiThread(passwordSlot2::clearAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Clear password slot 3 animation after short delay.
    void clearSlot3Animation() {
        try {
            Thread.sleep(AppConfig.animationDelayMs);
            runOnUiThread(passwordSlot3::clearAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Clear password slot 4 animation after short delay.
    public void clearSlot4Animation() {
        try {
            Thread.sleep(AppConfig.animationDelayMs);
            runOnUiThread(passwordSlot4::clearAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

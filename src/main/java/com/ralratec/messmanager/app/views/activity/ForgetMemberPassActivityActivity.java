/*
 * Lets a member request a password-reset email through FirebaseAuth. onCreate sets up the action
 * bar and registers this activity as the click listener of the recover button. onClick checks the
 * trimmed email, shows a progress dialog and sends the request. The result is then passed to
 * ForgetPasswordCompleteListener, and any failure to FailureDispatcher with code 4, both
 * constructed with this activity.
 */
package com.ralratec.messmanager.app.views.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.ralratec.messmanager.app.Helper.Dialog;
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.FailureDispatcher;
import com.ralratec.messmanager.app.R;

public class ForgetMemberPassActivityActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    
    public TextInputEditText emailinpt;
    public Button recoverbtn;
    public FirebaseAuth mAuth;
    /**
     * Stored in a public field, so the listeners constructed with this activity can reach the
     * dialog after onClick returns.
     */
    public ProgressDialog progressDialog;
    public static final int DEFAULT_STATE = 0;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_forget_member_pass_activity);
        if (androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode() != androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES) {
            this.getWindow().getDecorView().setSystemUiVisibility(8192);
        }
        
        this.getSupportActionBar().setTitle(this.getString(R.string.forget_password_str));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().show();
        this.emailinpt = (TextInputEditText) this.findViewById(R.id.manEmail);
        this.recoverbtn = (Button) this.findViewById(R.id.recovermanPass);
        this.mAuth = FirebaseAuth.getInstance();
        this.recoverbtn.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.recovermanPass) {
            String email = this.emailinpt.getText().toString().trim();
            if (!Patterns.EMAIL_ADDRESS.matcher((CharSequence) email).matches() || email.isEmpty()) {
                // if email is  is rong then return
                this.emailinpt.setError(this.getString(R.string.member_s_registered_email));
                this.emailinpt.requestFocus();
                return;
            }
            // send reset  password link
            progressDialog = Dialog.showProgressDialog(this, "Sending Email....");
            // Both listeners attach to the same reset task; the dialog shown just above stays up
            // until something dismisses it.
            this.mAuth.sendPasswordResetEmail(email)
                    .addOnCompleteListener(new ForgetPasswordCompleteListener(this))
                    .addOnFailureListener(new FailureDispatcher(this, 4));
            
        }
        
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // getitem for back button
        if (item.getItemId() == 16908332) {
            // Selecting the item with this id starts LoginMemberActivity; super still handles the
            // event afterwards.
            startActivity(new Intent(getApplicationContext(), LoginMemberActivity.class));
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    
}

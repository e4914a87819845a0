/*
 * Changes the signed-in Firebase user's password. The checkbox switches all three fields between
 * masked and plain text. Focus changes check the new password for length and the confirmation for
 * a match, marking the fields with errors. The button checks the trimmed new password again, calls
 * FirebaseUser.updatePassword with it, and shows a toast with the result. Only the trimmed new
 * password is sent.
 */
package com.example.asifkhan.layout2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class change_password_fragment extends Fragment {
    EditText inputOldPass, inputNewPass, inputConfPass;
    Button btnChangePass;
    ProgressBar progressBar;
    CheckBox checkBox;
    /**
     * newPass is updated only when the new-password field changes focus, so the confirmation check
     * compares against the text it held then.
     */
    String newPass, confPass;
    LinearLayout layout;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.change_password_fragment,container,false);
        // Read once when the view is built; it is null when no one is signed in, and the button
        // checks for that.
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        progressBar=(ProgressBar) view.findViewById(R.id.progressBar);
        checkBox= (CheckBox) view.findViewById(R.id.showPassword);
        layout= (LinearLayout) view.findViewById(R.id.change_pw_layout);
        inputOldPass = (EditText) view.findViewById(R.id.old_password);
        inputNewPass = (EditText) view.findViewById(R.id.new_passwordss);
        inputConfPass = (EditText) view.findViewById(R.id.conf_password);
        btnChangePass = (Button) view.findViewById(R.id.btn_change_pw);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked masks the text with PasswordTransformationMethod, and checked shows it
                // plainly with HideReturnsTransformationMethod.
                if (!isChecked){
                    inputOldPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    inputNewPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    inputConfPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    inputOldPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    inputNewPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    inputConfPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        inputNewPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                newPass = inputNewPass.getText().toString();
                // The error appears only when focus leaves the field, and length counts untrimmed
                // text. Example: "  abcd " has length 7 and passes here, but the button trims it
                // to "abcd", length 4, and rejects it.
                if (!inputNewPass.hasFocus() && newPass.length()<6){
                    inputNewPass.setError("Password must be 6 characters long");
                }
            }
        });

        inputConfPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                confPass = inputConfPass.getText().toString();
                // The match is exact and untrimmed. If the new field has never changed focus,
                // newPass is null, equals returns false, and the error is shown.
                if (!inputConfPass.hasFocus() && !confPass.equals(newPass)){
                    inputConfPass.setError("Password didn't match");
                }
            }
        });

        btnChangePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before validation, so every branch that stops must hide it again.
                progressBar.setVisibility(View.VISIBLE);
                // An entry that is empty after trimming gets an error. Without a user or an entry the
                // progress bar is hidden again.
                if (user == null || inputNewPass.getText().toString().trim().equals("")) {
                    if(inputNewPass.getText().toString().trim().equals("")) {
                        inputNewPass.setError("Enter password");
                    }
                    progressBar.setVisibility(View.GONE);

                } else {
                    // Example: "abc12" trims to length 5, gets the error and is not sent, while
                    // "abc123" goes on to updatePassword.
                    if (inputNewPass.getText().toString().trim().length() < 6) {
                        inputNewPass.setError("Password must be 6 characters long");
                        progressBar.setVisibility(View.GONE);
                    } else {
                        // The update runs asynchronously, and the progress bar stays visible until
                        // onComplete reports the result.
                        user.updatePassword(inputNewPass.getText().toString().trim())
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            Toast.makeText(getActivity(), "Password changed successfully", Toast.LENGTH_LONG).show();
                                            progressBar.setVisibility(View.GONE);
                                        } else {
                                            Toast.makeText(getActivity(), "Failed to update password!", Toast.LENGTH_LONG).show();
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    }
                                });
                    }
                }
            }
        });
        return view;
    }
}
